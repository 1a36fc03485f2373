/*
 * Validates a trimmed email in two stages: a format pattern first, then a lookup of the domain
 * name and final extension against invalidDomains and invalidDomainExtensions. Either failure
 * produces the same error from createValidationError.
 */
package com.valvirex.common.utils.validations

import com.valvirex.common.R
import com.valvirex.common.utils.validations.models.Validation
import com.valvirex.common.utils.validations.utils.invalidDomainExtensions
import com.valvirex.common.utils.validations.utils.invalidDomains

class EmailWellFormRule : FieldValidationRule {

    override var customErrorMessage: Int? = null

    override fun validateRule(fieldValue: String?): Validation {
        val field = fieldValue?.trim() ?: ""
        return when {
            // Format is checked first because the domain step needs an '@' followed later by a
            // '.'. Without one, substring would receive an end index of -1.
            !isValidEmailFormat(field) -> createValidationError()
            hasInvalidDomainAndExtensions(field) -> createValidationError()
            else -> trueValidation
        }
    }

    private fun isValidEmailFormat(email: String): Boolean {
        return Regex("""^(?!\s)(?!\.)(?!.*\.\.)[a-zA-Z0-9._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,}$""").matches(email)
    }

    private fun hasInvalidDomainAndExtensions(email: String): Boolean {
        val atIndex = email.lastIndexOf("@")
        val dotIndex = email.indexOf(".", atIndex)
        val domainToCheck = email.substring(atIndex + 1, dotIndex).lowercase()
        return (
            // Single-letter domains are only valid for "e", "q", "x" and "z"
            if (domainToCheck.length == 1) {
                domainToCheck != "e" && domainToCheck != "q" && domainToCheck != "x" && domainToCheck != "z"
            } else {
                hasInvalidDomain(domainToCheck) || hasInvalidDomainExtension(email)
            }
            )
    }

    private fun hasInvalidDomain(domain: String): Boolean {
        return invalidDomains.contains(domain)
    }

    private fun hasInvalidDomainExtension(domainExtension: String): Boolean {
        val extension = domainExtension.substringAfterLast('.').lowercase()
        return invalidDomainExtensions.contains(extension)
    }

    private fun createValidationError(): Validation {
        return Validation(
            isValid = false,
            customErrorMessage = customErrorMessage,
            defaultErrorMessage = R.string.field_error_email
        )
    }
}
