/*
 * Groups stateless password checks that each return a Boolean, so callers can report each
 * requirement separately. Every check except checkLength tests the trimmed text.
 */
package com.valvirex.common.utils.validations

class PasswordCheckGapSignInRules {

    /**
     * Counts the untrimmed text, so surrounding spaces add to the length; lengths of 8 and 24 both
     * pass.
     */
    fun checkLength(text: String) = text.length in 8..24

    fun checkContainsLower(text: String) = ".*[a-z].*".toRegex().matches(text.trim())

    fun checkContainsUpper(text: String) = ".*[A-Z].*".toRegex().matches(text.trim())

    fun checkContainsANumber(text: String) = ".*[0-9].*".toRegex().matches(text.trim())

    fun checkContainsSpecialCharacters(text: String) = ".*[-!@#$%^&*()_+].*".toRegex().matches(text.trim())

    /**
     * True when no character of the trimmed text falls in the negated class; an empty string
     * passes.
     */
    fun checkNotContainsForbiddenCharacters(text: String) = !".*[^a-zA-Z0-9-!@#$%^&*()_+].*".toRegex().matches(text.trim())

}
