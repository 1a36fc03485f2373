/*
 * Maps each form field type to an ordered list of validators and runs that list against a field
 * value. ValidationRules holds the shared rule lists, FieldValidationHelper.getRulesFor picks one
 * by FieldType, and validateField walks the chosen list, stopping at the first failure.
 * Implementers supply the fieldValidity map, which validateField updates for each field id so
 * callers can read the latest pass or fail state of every field they have checked.
 */
package app.validation2

import app.navigation.ValidationMessageIds
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType

interface FieldValidations {
    /**
     * Keyed by the fieldId passed to validateField: it holds false after a failing check and true
     * after a passing one, so it must be mutable.
     */
    val fieldValidity: MutableMap<Int, Boolean>

    fun getRulesFor(fieldType: FieldType): List<Validator> =
        FieldValidationHelper.getRulesFor(this, fieldType)

    /**
     * Where RequiredValidator is listed first, an empty value reports the required-field error
     * before any later rule is consulted.
     */
    object ValidationRules {
        val firstNameRules = listOf(
            RequiredValidator(ValidationMessageIds.firstNameRequiredError),
            NameValidator(),
        )

        val lastNameRules = listOf(
            RequiredValidator(),
            MinLengthValidator(2, ValidationMessageIds.lastNameMinLengthError),
            NameValidator(),
        )

        // optional day phone
        val optionalDayPhoneRules = listOf(OptionalPhoneValidator())

        val emailRules = listOf(
            RequiredValidator(),
            EmailValidator(),
        )

        val passwordRules = listOf(
            RequiredValidator(),
            PasswordValidator(),
        )

        // MaxLengthValidator(1) passes only when the trimmed value has more than one character,
        // e.g. "ab" passes and "a" fails.
        val matchPasswordRules = listOf(
            RequiredValidator(),
            MaxLengthValidator(1),
        )

        val addressLine1Rules = listOf(
            RequiredValidator(),
        )

        val paymentCardAddressRules: List<Validator> = listOf(
            RequiredValidator(),
            AlphanumericValidator()
        )

        val cityRules = listOf(
            RequiredValidator(),
            AlphanumericValidator(),
        )

        val stateRules = listOf(
            RequiredValidator(),
        )

        val zipCodeRules = listOf(
            RequiredValidator(),
            ZipCodeValidator(),
        )

        val dayPhoneRules = listOf(
            RequiredValidator(),
            PhoneValidator(),
        )

        val defaultValidator = DefaultValidator()
    }

    object FieldValidationHelper {
        /**
         * Field types without a branch fall back to a list holding only RequiredValidator;
         * FIRST_NAME and FIRST_NAME_REGISTER share one list.
         */
        fun getRulesFor(fieldValidations: FieldValidations, fieldType: FieldType): List<Validator> =
            when (fieldType) {
                FieldType.FIRST_NAME -> fieldValidations.run { ValidationRules.firstNameRules }
                FieldType.FIRST_NAME_REGISTER -> fieldValidations.run { ValidationRules.firstNameRules }
                FieldType.LAST_NAME -> fieldValidations.run { ValidationRules.lastNameRules }
                FieldType.PASSWORD -> fieldValidations.run { ValidationRules.passwordRules }
                FieldType.MATCH_PASSWORD -> fieldValidations.run { ValidationRules.matchPasswordRules }
                FieldType.EMAIL -> fieldValidations.run { ValidationRules.emailRules }
                FieldType.ADDRESS_LINE_1 -> fieldValidations.run { ValidationRules.addressLine1Rules }
                FieldType.CITY -> fieldValidations.run { ValidationRules.cityRules }
                FieldType.STATE -> fieldValidations.run { ValidationRules.stateRules }
                FieldType.ZIP_CODE -> fieldValidations.run { ValidationRules.zipCodeRules }
                FieldType.DAY_PHONE -> fieldValidations.run { ValidationRules.dayPhoneRules }
                FieldType.PAYMENT_CARD_ADDRESS -> fieldValidations.run { ValidationRules.paymentCardAddressRules }
                FieldType.OPTIONAL_DAY_PHONE -> fieldValidations.run { ValidationRules.optionalDayPhoneRules }
                else -> listOf(RequiredValidator())
            }

        fun validateField(
            fieldValidations: FieldValidations,
            fieldValue: String?,
            fieldType: FieldType,
            fieldId: Int
        ): Validation {

            // Goes through the interface method, so an implementer that overrides getRulesFor
            // changes which rules run here.
            val rules = fieldValidations.getRulesFor(fieldType)
            var validationResult: Validation

            // The return inside this inline forEach leaves validateField itself, so later
            // validators never run once one fails. An empty rule list skips the loop, and the
            // field is marked valid.
            rules.forEach { validator ->
                validationResult = validator.validate(fieldValue)
                if (!validationResult.isValid) {
                    fieldValidations.fieldValidity[fieldId] = false
                    return validationResult
                }
            }

            fieldValidations.fieldValidity[fieldId] = true
            return ValidResults.validResult
        }
    }
}
