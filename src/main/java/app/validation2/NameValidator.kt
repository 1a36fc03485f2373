/*
 * Rejects names whose trimmed text contains any digit or any of the listed punctuation and symbol
 * characters.
 */
package app.validation2

import app.navigation.ValidationMessageIds

class NameValidator : Validator {

    override fun validate(fieldValue: String?): Validation {
        val specialCharactersAndEmojisRegex = Regex(".*[-!@#\$%\\^&*()_+÷×=/€£¿¡'\":;,?.`~<>{}\\[\\]\\°•○●□■♤♡◇♧☆▪\uFE0E¤《》¥₩].*")
        val numbersRegex = Regex(".*[0-9].*")

        // For null, the first check tests "" and the second tests the text "null"; neither
        // matches, so a null name passes.
        if (specialCharactersAndEmojisRegex.matches(fieldValue?.trim() ?: "") ||
            numbersRegex.matches(fieldValue?.trim().toString())) {
            return Validation(
                isValid = false,
                defaultErrorMessage = ValidationMessageIds.invalidNameError
            )
        }

        return ValidResults.validResult
    }
}
