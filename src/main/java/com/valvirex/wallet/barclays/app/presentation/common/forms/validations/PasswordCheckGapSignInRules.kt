/*
 * Independent true-or-false password strength checks; each one tests a single property of the
 * text.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

class PasswordCheckGapSignInRules {

    /**
     * Length counts untrimmed characters from 8 through 24 inclusive, while the contains checks
     * trim first.
     */
    fun checkLength(text: String) = text.length in 8..24

    fun checkContainsLower(text: String): Boolean {
        val wellFormRegEx = ".*[a-z].*".toRegex()
        return wellFormRegEx.matches(text.trim())
    }

    fun checkContainsUpper(text: String): Boolean {
        val wellFormRegEx = ".*[A-Z].*".toRegex()
        return wellFormRegEx.matches(text.trim())
    }

    fun checkContainsANumber(text: String): Boolean {
        val wellFormRegEx = ".*[0-9].*".toRegex()
        return wellFormRegEx.matches(text.trim())
    }

    fun checkContainsSpecialCharacters(text: String): Boolean {
        // Passes if any one listed symbol appears anywhere, a wider set than the symbols
        // PasswordWellFormRule accepts.
        val wellFormRegEx = ".*[-!@#\$%^&*()_+÷×=/€£¿¡'\":;,?.`~<>{}\\[\\]\\°•○●□■♤♡◇♧☆▪\uFE0E¤《》¥₩].*".toRegex()
        return wellFormRegEx.matches(text.trim())
    }
}
