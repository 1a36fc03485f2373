package app.validation

/**
 * Every check except hasValidLength trims first. So " Abcdef1! " is ten characters for the length
 * check, while the content checks see "Abcdef1!".
 */
class PasswordRules {
    /**
     * Each character check uses a fresh regex on every call. Lowercase means ASCII a-z only, so
     * accented letters do not count.
     */
    fun containsLowercase(text: String): Boolean = """.*[a-z].*""".toRegex()
        .matches(text.trim())

    /**
     * Checks if the string contains an uppercase character.
     * @param text The string to check.
     * @returns True if contains an uppercase letter.
     */
    fun containsUppercase(text: String): Boolean = """.*[A-Z].*""".toRegex()
        .matches(text.trim())

    /**
     * Checks if the string contains a digit.
     * @param text The string to check.
     * @returns True if contains a digit.
     */
    fun containsDigit(text: String): Boolean = """.*[0-9].*""".toRegex()
        .matches(text.trim())

    /**
     * Checks if the string contains a special character.
     * @param text The string to check.
     * @returns True if contains a special character.
     */
    fun containsSpecialCharacter(text: String): Boolean = """.*[-!@#$%^&*()_+].*""".toRegex()
        .matches(text.trim())

    /** Checks if the password length is within allowed range.
     * @param text The password string to check.
     * @returns True if length is valid.
     */
    fun hasValidLength(text: String): Boolean = text.length in 8..24

    /** Checks if all characters are allowed (letters, digits, and -!@#$%^&*()_+).
     * @param text The password string to check.
     * @returns True if all characters are valid.
     */
    fun hasAllowedCharacters(text: String): Boolean = !""".*[^a-zA-Z0-9-!@#$%^&*()_+].*""".toRegex()
        .matches(text.trim())
}
