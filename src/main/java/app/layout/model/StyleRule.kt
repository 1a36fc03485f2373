/*
 * Subclasses differ by condition and value type; none is a data class, so equality compares
 * references, not fields.
 */
package app.layout.model

/**
 * Style rule pairing a condition with the value it yields.
 */
sealed class StyleRule {
    class ValueRule(
        val condition: ComparisonOperator,
        val value: String
    ) : StyleRule()

    class ObjectRule(
        val condition: ExistenceState,
        val value: String
    ) : StyleRule()

    /**
     * Pairs a key with an integer value under a comparison condition.
     */
    class KeyedIntRule(
        val condition: ComparisonOperator,
        val key: String,
        val value: Int
    ) : StyleRule()

    class BooleanRule(
        val condition: EqualityOperator,
        val value: Boolean
    ) : StyleRule()

    /**
     * Same shape as ValueRule, except that the value may be null.
     */
    class NullableValueRule(
        val condition: ComparisonOperator,
        val value: String?
    ) : StyleRule()

    class StringRule(
        val condition: ComparisonOperator,
        val value: String
    ) : StyleRule()

    class EnumRule(
        val condition: BooleanOption,
        val value: Boolean
    ) : StyleRule()

    /**
     * Carries an input string beside its value under an equality condition.
     */
    class PairRule(
        val condition: EqualityOperator,
        val input: String,
        val value: String
    ) : StyleRule()
}
