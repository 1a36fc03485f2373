/*
 * Lets a screen validate its fields by running a rule chain per FieldType and storing each field's
 * latest pass or fail in fieldsValidationCache, which the implementer owns. validateField takes
 * the chain from getValidationRules, stops at the first failure and records the outcome under the
 * field id. isFormValid therefore reflects only fields validated at least once. An untouched field
 * counts as valid. The password helpers delegate to one shared PasswordCheckGapSignInRules for
 * separate strength checks, independent of the regex in PasswordWellFormRule.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

/**
 * This interface helps us preparing our classes/fragments
 * to be validatable. By default, it gives the following
 * functions:
 *
 * isFormValid(): checks the current status of the validated fields and it returns a boolean with it.
 *
 * isFullLength(): checks if the field is edit to its maximum length.
 */
interface FormValidatable {

    /**
     * Validation results of the form fields, keyed by field id.
     */
    val fieldsValidationCache: MutableMap<Int, Boolean>

    /**
     * Generate field validations and return it
     *
     * @param fieldValue a field text which needs to be validated
     * @param fieldType an enum to activate a chain-set of validation rules
     * @param fieldId a field id to update the current fieldsValidationCache
     */
    fun validateField(fieldValue: String?, fieldType: FieldType, fieldId: Int): Validation {
        // Rules run in list order, so with EmptyOrNullRule first an empty field reports the
        // required message rather than a format message.
        getValidationRules(fieldType).forEach { validationRule ->
            val fieldValidation = validationRule.validateRule(fieldValue)
            if (!fieldValidation.isValid) {
                fieldsValidationCache[fieldId] = false
                // Returning from inside forEach leaves validateField at the first failing rule,
                // and later rules never run.
                return fieldValidation
            }
        }

        // Reached only when every rule in the chain passed.
        fieldsValidationCache[fieldId] = true

        return trueValidation
    }

    /**
     * Used to validate the length of the password
     *
     * @param text str to be validated
     */
    fun validateLengthPassword(text: String): Boolean {
        // Counts untrimmed length, accepting 8 through 24 characters, unlike the 8 to 20 range in
        // PasswordWellFormRule.
        return passwordSpecificRules.checkLength(text)
    }

    /**
     * Used to a text contains lower case characters
     *
     * @param text str to be validated
     */
    fun validateContainsLower(text: String): Boolean {
        return passwordSpecificRules.checkContainsLower(text)
    }

    /**
     * Used to a text contains upper case characters
     *
     * @param text str to be validated
     */
    fun validateContainsUpper(text: String): Boolean {
        return passwordSpecificRules.checkContainsUpper(text)
    }

    /**
     * Used to a text contains numbers
     *
     * @param text str to be validated
     */
    fun validateContainsNumber(text: String): Boolean {
        return passwordSpecificRules.checkContainsANumber(text)
    }

    /**
     * Used to a text contains special character
     *
     * @param text str to be validated
     */
    fun validateContainsSpecialCharacter(text: String): Boolean {
        return passwordSpecificRules.checkContainsSpecialCharacters(text)
    }

    /**
     * Check if the field matches the maximum length required
     *
     * @param fieldLength the length of the field
     */
    fun isFullLength(fieldLength: Int, fullLength: Int) = fieldLength == fullLength

    /**
     * tell me if the form is valid
     */
    fun isFormValid() = !fieldsValidationCache.values.contains(false)

    /**
     * Returns the chain of validation rules for the given field type.
     */
    fun getValidationRules(fieldType: FieldType) = when (fieldType) {
        FieldType.FIRST_NAME_REGISTER -> firstNameValidationRules
        // FIRST_NAME reuses the registration first-name chain.
        FieldType.FIRST_NAME -> firstNameValidationRules
        FieldType.LAST_NAME -> lastNameValidationRules
        FieldType.PASSWORD -> passwordValidationRules
        FieldType.MATCH_PASSWORD -> passwordMatchValidationRules
        FieldType.EMAIL -> emailValidationRules
        FieldType.ADDRESS_LINE_1 -> addressLine1ValidationRules
        FieldType.CITY -> cityValidationRules
        FieldType.STATE -> stateValidationRules
        FieldType.ZIP_CODE -> zipCodeValidationRules
        FieldType.DAY_PHONE -> dayPhoneValidationRules
        // Unlike ADDRESS_LINE_1, the payment card address also runs the character check of
        // AddressWellFormRule.
        FieldType.PAYMENT_CARD_ADDRESS -> addPaymentCardaddressLine1ValidationRules
        // Types not listed fall to the else branch, which builds a fresh required-only rule on
        // each call.
        FieldType.OPTIONAL_DAY_PHONE -> optionalDayPhone
        else -> listOf(EmptyOrNullRule())
    }

    /**
     * The rule lists are built once and shared by every implementer; customErrorMessage is a var,
     * so setting it on one shared rule changes it for all.
     */
    companion object {

        private const val MINIMUM_LENGTH_LAST_NAME = 2

        private const val MINIMUM_LENGTH_PASSWORD = 1

        private val firstNameValidationRules = listOf(
            EmptyOrNullRule(customErrorMessage = R.string.field_first_name_error_required),
            StringNotContainsSpecialCharacterRule()
        )

        /**
         * Order matters: empty text fails on EmptyOrNullRule, a one-letter name then fails the
         * trimmed minimum of 2, and only longer names reach the special-character check.
         */
        private val lastNameValidationRules = listOf(
            EmptyOrNullRule(),
            MinimumLengthRule(minimumLength = MINIMUM_LENGTH_LAST_NAME,
                customErrorMessage = R.string.field_last_name_error_minimum_length),
            StringNotContainsSpecialCharacterRule()
        )

        /**
         * There is no EmptyOrNullRule here, so a blank phone passes.
         */
        private val optionalDayPhone = listOf(
            OptionalPhoneWellFormRule()
        )

        private val emailValidationRules = listOf(
            EmptyOrNullRule(),
            EmailWellFormRule()
        )

        private val passwordValidationRules = listOf(
            EmptyOrNullRule(),
            PasswordWellFormRule()
        )

        /**
         * PasswordMatchWellFormRule checks only length, needing more than MINIMUM_LENGTH_PASSWORD
         * (1) trimmed characters.
         */
        private val passwordMatchValidationRules = listOf(
            EmptyOrNullRule(),
            PasswordMatchWellFormRule(minimumLength = MINIMUM_LENGTH_PASSWORD)
        )

        private val addressLine1ValidationRules = listOf(EmptyOrNullRule())

        private val addPaymentCardaddressLine1ValidationRules = listOf(
            EmptyOrNullRule(),
            AddressWellFormRule()
        )

        private val cityValidationRules = listOf(
            EmptyOrNullRule(),
            AddressWellFormRule()
        )

        private val stateValidationRules = listOf(EmptyOrNullRule())

        private val zipCodeValidationRules = listOf(
            EmptyOrNullRule(),
            ZipCodeWellFormRule()
        )

        private val dayPhoneValidationRules = listOf(
            EmptyOrNullRule(),
            PhoneWellFormRule()
        )

        /**
         * One instance backs all the validateContains helpers and validateLengthPassword.
         */
        private val passwordSpecificRules = PasswordCheckGapSignInRules()
    }
}
