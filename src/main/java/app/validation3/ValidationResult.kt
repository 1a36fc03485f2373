/*
 * Represents the outcome of separate checks for length, lower case, upper case, number and special
 * character. Each check is its own subclass with a valid flag, so callers can match on the type to
 * see which rule passed or failed.
 */
package app.validation3

sealed class ValidationResult(open val valid: Boolean) {
    /**
     * toString prints a short name, so LengthResult(true) shows as Length(valid=true).
     */
    data class LengthResult(override val valid: Boolean) : ValidationResult(valid) {
        override fun toString(): String = "Length(valid=$valid)"
    }
    data class LowerCaseResult(override val valid: Boolean) : ValidationResult(valid) {
        override fun toString(): String = "LowerCase(valid=$valid)"
    }
    data class UpperCaseResult(override val valid: Boolean) : ValidationResult(valid) {
        override fun toString(): String = "UpperCase(valid=$valid)"
    }
    data class NumberResult(override val valid: Boolean) : ValidationResult(valid) {
        override fun toString(): String = "Number(valid=$valid)"
    }
    data class SpecialResult(override val valid: Boolean) : ValidationResult(valid) {
        override fun toString(): String = "Special(valid=$valid)"
    }
}
