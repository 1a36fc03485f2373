package app.ui.model2

/**
 * Enum representing comparison or equality operators.
 */
enum class ComparisonOperator {
    /**
     * Represents an equality comparison where two values must be identical
     */
    Is,

    /**
     * Represents an inequality comparison where two values must be different
     */
    IsNot,
}
