package app.validation

import form.FieldType2
import form.Validation as ValidationResult
import resources.ErrorCodes
import util.CollectionUtils

/**
 * Implementers own fieldValidity; the default methods here read and write it and hold no other
 * state.
 */
interface FormValidator {

    /**
     * Keyed by field id; each validateField call overwrites that field's entry with its latest
     * outcome.
     */
    val fieldValidity: MutableMap<Int, Boolean>

    /**
     * These lists live in one object, so the same validator instances serve every implementer.
     */
    object ValidatorRegistry {

        // Validation stops at the first failure, so RequiredValidator comes first and blank input
        // reports as required before any format error. Only first name passes its own required
        // message.
        val firstNameValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(ErrorCodes.firstNameRequired),
            NameValidator()
        )

        // Last name must be non-blank and at least two characters after trimming before the name
        // rules run.
        val lastNameValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            MinimumLengthValidator(2, ErrorCodes.lastNameTooShort),
            NameValidator()
        )

        // There is no RequiredValidator here, so blank input passes this field.
        val optionalDayPhoneValidators: List<Validator> = CollectionUtils.singletonList(
            OptionalPhoneValidator()
        )

        val emailValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            EmailValidator()
        )

        val passwordValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            PasswordComplexityValidator()
        )

        // Any non-blank value passes this list.
        val matchPasswordValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            DefaultMinimumLengthValidator(1)
        )

        val addressLineValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            LetterAndDigitValidator()
        )

        // Payment card address and city both reject anything other than letters, digits, hyphens
        // and spaces.
        val paymentCardAddressValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            NoSpecialCharactersValidator()
        )

        val cityValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            NoSpecialCharactersValidator()
        )

        val stateValidators: List<Validator> = CollectionUtils.singletonList(RequiredValidator())

        val zipCodeValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            ZipCodeValidator2()
        )

        // Unlike the optional phone list, blank input fails here.
        val dayPhoneValidators: List<Validator> = CollectionUtils.listOf(
            RequiredValidator(),
            PhoneNumberValidator()
        )

        // Shared password rules
        val passwordRules = PasswordRules()

        // SMS code input: must contain exactly six digits.
        val smsCodeValidators: List<Validator> = CollectionUtils.singletonList(
            SmsCodeValidator()
        )
    }

    /**
     * Returns true if no recorded field is marked invalid.
     * @returns True if all recorded fields are valid.
     */
    fun isAllValid(): Boolean{
        // An empty map counts as valid, and fields never passed to validateField are ignored.
        return !this.fieldValidity.values.contains(false)
    }

    /**
     * Checks if two integer values are equal.
     * @param first First integer.
     * @param second Second integer.
     * @returns True if equal.
     */
    fun isEqual(first: Int, second: Int): Boolean = first == second

    /**
     * Checks if the value is at least the given minimum.
     * @param value The integer value to check.
     * @param minimum Minimum value.
     * @returns True if value >= minimum.
     */
    fun isAtLeast(value: Int, minimum: Int): Boolean = value >= minimum


    /**
     * Checks if the string contains a lowercase character.
     * @param text The string to check.
     * @returns True if contains a lowercase letter.
     */
    fun containsLowercase(text: String): Boolean = ValidatorRegistry.passwordRules.containsLowercase(text)

    /**
     * Checks if the string contains a digit.
     * @param text The string to check.
     * @returns True if contains a digit.
     */
    fun containsDigit(text: String): Boolean = ValidatorRegistry.passwordRules.containsDigit(text)

    /**
     * Checks if the string contains a special character.
     * @param text The string to check.
     * @returns True if contains a special character.
     */
    fun containsSpecialCharacter(text: String): Boolean = ValidatorRegistry.passwordRules.containsSpecialCharacter(text)

    /**
     * Checks if the string contains an uppercase character.
     * @param text The string to check.
     * @returns True if contains an uppercase letter.
     */
    fun containsUppercase(text: String): Boolean = ValidatorRegistry.passwordRules.containsUppercase(text)

    /**
     * Gets the list of Validator implementations for the given FieldType.
     * @param fieldType
     * @returns List of Validator instances.
     */
    fun getValidatorsFor(fieldType: FieldType2): List<Validator> {
        // Both first name types share one list. Unlisted types fall back to a new required-only
        // list on each call.
        return when (fieldType) {
            FieldType2.FIRST_NAME_REGISTER -> ValidatorRegistry.firstNameValidators
            FieldType2.FIRST_NAME -> ValidatorRegistry.firstNameValidators
            FieldType2.LAST_NAME -> ValidatorRegistry.lastNameValidators
            FieldType2.PASSWORD -> ValidatorRegistry.passwordValidators
            FieldType2.MATCH_PASSWORD -> ValidatorRegistry.matchPasswordValidators
            FieldType2.PAYMENT_CARD_ADDRESS -> ValidatorRegistry.paymentCardAddressValidators
            FieldType2.EMAIL -> ValidatorRegistry.emailValidators
            FieldType2.DAY_PHONE -> ValidatorRegistry.dayPhoneValidators
            FieldType2.ADDRESS_LINE_1 -> ValidatorRegistry.addressLineValidators
            FieldType2.CITY -> ValidatorRegistry.cityValidators
            FieldType2.STATE -> ValidatorRegistry.stateValidators
            FieldType2.ZIP_CODE -> ValidatorRegistry.zipCodeValidators
            FieldType2.OPTIONAL_DAY_PHONE -> ValidatorRegistry.optionalDayPhoneValidators
            FieldType2.SMS_CODE          -> ValidatorRegistry.smsCodeValidators
            else -> CollectionUtils.singletonList(RequiredValidator())
        }
    }

    /**
     * Validates a single field value and records whether the field is valid.
     * @param fieldValue string field value
     * @param fieldId Unique identifier for the field.
     * @param fieldType The type of the field.
     * @returns The first failing ValidationResult, or a valid result.
     */
    fun validateField(
        fieldValue: String?,
        fieldType: FieldType2,
        fieldId: Int
    ): ValidationResult {
        // Validators run in list order and stop at the first failure, which is returned unchanged.
        for (validator in getValidatorsFor(fieldType)) {
            val result = validator.validate(fieldValue)
            if (!result.isValid) {
                fieldValidity[fieldId] = false
                return result
            }
        }
        // Reached only after every validator has passed.
        fieldValidity[fieldId] =true
        return ValidResult.valid
    }

    /** Checks if the password length is within allowed range.
     * @param text The password string to check.
     * @returns True if length is valid.
     */
    fun hasValidLength(text: String): Boolean = ValidatorRegistry.passwordRules.hasValidLength(text)


    /**
     * Checks if all characters are allowed (letters, digits, and -!@#$%^&*()_+).
     * @param text The string to check.
     * @returns True if all characters are valid.
     */
    fun hasAllowedCharacters(text: String): Boolean = ValidatorRegistry.passwordRules.hasAllowedCharacters(text)

}
