/*
 * Mixin for forms in which the implementer supplies fieldsValidationCache. validateField picks the
 * rule list for a FieldType, runs it and records each field's pass or fail under its id.
 * isFormValid reads that cache, so it reflects only fields validated so far. The password helpers
 * delegate to one shared PasswordCheckGapSignInRules and never touch the cache.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.FieldType
import com.valvirex.common.utils.validations.models.Validation

interface FormValidatable {

    /**
     * Holds the latest result per field id; each validateField call overwrites that field's entry.
     */
    val fieldsValidationCache: MutableMap<Int, Boolean>

    /**
     * Rules run in list order and stop at the first failure, whose Validation is returned. For
     * EMAIL, "  " fails on EmptyOrNullRule, the cache records false and EmailWellFormRule is never
     * called.
     */
    fun validateField(fieldValue: String?, fieldType: FieldType, fieldId: Int): Validation {
        for (rule in getValidationRules(fieldType)) {
            val validation = rule.validateRule(fieldValue)
            if (!validation.isValid) {
                fieldsValidationCache[fieldId] = false
                return validation
            }
        }
        fieldsValidationCache[fieldId] = true
        return trueValidation
    }

    /**
     * Independent boolean checks for individual password requirements; their results are never
     * stored in fieldsValidationCache.
     */
    fun validateLengthPassword(text: String): Boolean {
        return passwordSpecificRules.checkLength(text)
    }

    fun validateContainsLower(text: String): Boolean {
        return passwordSpecificRules.checkContainsLower(text)
    }

    fun validateContainsUpper(text: String): Boolean {
        return passwordSpecificRules.checkContainsUpper(text)
    }

    fun validateContainsNumber(text: String): Boolean {
        return passwordSpecificRules.checkContainsANumber(text)
    }

    fun validateContainsSpecialCharacter(text: String): Boolean {
        return passwordSpecificRules.checkContainsSpecialCharacters(text)
    }

    fun validateNotContainsForbiddenCharacters(text: String): Boolean {
        return passwordSpecificRules.checkNotContainsForbiddenCharacters(text)
    }

    /**
     * FIRST_NAME_REGISTER and FIRST_NAME share one list. Any other unlisted FieldType gets a new
     * single EmptyOrNullRule, so such a field is only required to be non-blank.
     */
    fun getValidationRules(fieldType: FieldType): List<FieldValidationRule> {
        return when (fieldType) {
            FieldType.FIRST_NAME_REGISTER -> firstNameValidationRules
            FieldType.FIRST_NAME -> firstNameValidationRules
            FieldType.LAST_NAME -> lastNameValidationRules
            FieldType.PASSWORD -> passwordValidationRules
            FieldType.MATCH_PASSWORD -> passwordMatchValidationRules
            FieldType.EMAIL -> emailValidationRules
            FieldType.ADDRESS_LINE_1 -> addressLine1ValidationRules
            FieldType.CITY -> cityValidationRules
            FieldType.STATE -> stateValidationRules
            FieldType.ZIP_CODE -> zipCodeValidationRules
            FieldType.CANADA_ZIP_CODE -> canadZipcodeValidationRule
            FieldType.DAY_PHONE -> dayPhoneValidationRules
            FieldType.PAYMENT_CARD_ADDRESS -> addPaymentCardaddressLine1ValidationRules
            FieldType.OPTIONAL_DAY_PHONE -> optionalDayPhone
            FieldType.SMS_CODE -> smsCodeValidationRules
            else -> listOf(EmptyOrNullRule())
        }
    }

    /**
     * True when no cached entry is false, including when the cache is empty; {1: true, 2: false}
     * gives false.
     */
    fun isFormValid(): Boolean {
        return !fieldsValidationCache.values.contains(false)
    }

    fun isFullLength(
        fieldLength: Int,
        fullLength: Int
    ): Boolean {
        // Exact match only, so a value one character short or one over is not full length.
        return fieldLength == fullLength
    }

    fun isSynchronyLength(fieldLength: Int, synchronyLength: Int): Boolean {
        // At least synchronyLength, so longer values also pass.
        return fieldLength >= synchronyLength
    }

    /**
     * Each list holds single rule instances shared by every implementer. Because
     * customErrorMessage is a var, setting it on one rule changes it for all forms.
     */
    companion object {
        /**
         * With 2, "Li" passes, while " J " trims to "J" and fails with the last-name
         * minimum-length message.
         */
        private const val MINIMUM_LENGTH_LAST_NAME = 2
        private const val MINIMUM_LENGTH_PASSWORD = 1

        /**
         * Only the required check gets a first-name message; the special-character rule is built
         * without a custom message.
         */
        private val firstNameValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(
                R.string.field_first_name_error_required
            ),
            StringNotContainsSpecialCharacterRule()
        )

        private val lastNameValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            MinimumLengthRule(MINIMUM_LENGTH_LAST_NAME, R.string.field_last_name_error_minimum_length),
            StringNotContainsSpecialCharacterRule()
        )

        /**
         * There is no EmptyOrNullRule in front, so blank input reaches OptionalPhoneWellFormRule
         * directly; the same holds for smsCodeValidationRules.
         */
        private val optionalDayPhone: List<OptionalPhoneWellFormRule> = listOf (
            OptionalPhoneWellFormRule()
        )

        private val emailValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            EmailWellFormRule()
        )

        private val passwordValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            PasswordWellFormRule()
        )

        private val passwordMatchValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            PasswordMatchWellFormRule(MINIMUM_LENGTH_PASSWORD)
        )

        private val addressLine1ValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            AddressContainsAtLeastOneNumberOneLetterRule()
        )

        private val addPaymentCardaddressLine1ValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            AddressWellFormRule()
        )

        private val cityValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            AddressWellFormRule()
        )

        private val stateValidationRules: List<EmptyOrNullRule> = listOf(
            EmptyOrNullRule(),
        )

        private val zipCodeValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            ZipCodeWellFormRule()
        )

        private val canadZipcodeValidationRule: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            CanadaZipCodeWellFormRule()
        )

        private val dayPhoneValidationRules: List<FieldValidationRule> = listOf(
            EmptyOrNullRule(),
            PhoneWellFormRule()
        )

        /**
         * A single checker instance backs all the validateContains and length helpers.
         */
        private val passwordSpecificRules: PasswordCheckGapSignInRules = PasswordCheckGapSignInRules()

        private val smsCodeValidationRules: List<SmsCodeFormRule> = listOf(
            SmsCodeFormRule()
        )
    }
}
