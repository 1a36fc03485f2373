/*
 * Trims the input, then rejects it if it fails a basic address pattern or if the domain checks
 * flag it, returning the same invalid-email error either way. The domain checks run only after the
 * pattern passes, which ensures an '@' and a later '.', keeping the substring indices in range.
 */
package app.validation

import app.email.EmailTypoDomains
import form.Validation as ValidationResult
import resources.ErrorCodes

class EmailValidator : Validator {

    /**
     * Fixed at null, so errors carry only the default code.
     */
    val customErrorMessage: Int? = null

    override fun validate(fieldValue: String?): ValidationResult {
        val normalized = fieldValue?.trim().orEmpty()

        return when {
            !matchesEmailPattern(normalized) -> buildError()
            isValidDomainExtension(normalized) -> buildError()
            else -> ValidResult.valid
        }
    }

    private fun buildError(): ValidationResult = ValidationResult(
        customErrorMessage = customErrorMessage,
        defaultErrorMessage = ErrorCodes.invalidEmail
    )

    // Returns true when the domain label after '@' or the extension should be rejected.
    private fun isValidDomainExtension(email: String): Boolean {
        val atIndex = email.indexOf("@")
        val dotIndex = email.indexOf(".", atIndex)
        val domain = email.substring(atIndex + 1, dotIndex).lowercase()

        when {
            domain.length == 1 -> {
                if ("e" == domain || "q" == domain || "x" == domain || "z" == domain)  return false
                else return true
            }
            // Exact match of that first label against the list of TLD typos.
            isBlockedDomain(domain) -> { // Checks for exact domain match
                return true
            }
            isKnownExtension(email) -> return true
            else -> return false
        }
    }

    /**
     * Checks if the extension after the last dot is listed in [EmailTypoDomains.domainTypos].
     * @param domainExtension String
     * @returns Boolean
     */
    private fun isKnownExtension(domainExtension: String): Boolean {
        // Lowercased so the comparison ignores case.
        val extension = domainExtension.substringAfterLast('.').lowercase()
        val domainRegexList = EmailTypoDomains.getDomainTypos()

        // Plain equality against each entry, not pattern matching.
        return domainRegexList.any { it == extension }
    }

    private fun isBlockedDomain(domain: String): Boolean = domain in EmailTypoDomains.getTldTypos()

    private fun matchesEmailPattern(email: String): Boolean {
        // Requires a local part of letters, digits and ._%+- with no leading dot or space, no
        // consecutive dots anywhere, then a domain ending in a dot and at least two letters.
        val emailPattern = "^(?!\\s)(?!\\.)(?!.*\\.\\.)[a-zA-Z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$".toRegex()
        return emailPattern.matches(email)
    }
}
