package app.ui.model2

/**
 * A sealed class representing different types of predicates used in logic flows.
 * Each predicate holds a condition and the values it is tested with.
 */
sealed class UiPredicate {

    /**
     * Represents a predicate that operates on [ConditionOperator] and a String value.
     *
     * @param condition The condition operator.
     * @param value The string value to compare against.
     */
    class StringValuePredicate(
        val condition: ConditionOperator,
        val value: String,
    ) : UiPredicate()

    /**
     * Represents a predicate that operates on [ExistenceState] and a String value.
     *
     * @param condition The existence state.
     * @param value The string value to be checked.
     */
    class TypedStringPredicate(
        val condition: ExistenceState,
        val value: String,
    ) : UiPredicate()

    /**
     * Represents a predicate that operates on [ConditionOperator], a key (String), and an Int value.
     *
     * @param condition The condition operator.
     * @param key The key to check against.
     * @param value The numeric value for the key.
     */
    class KeyLimitPredicate(
        val condition: ConditionOperator,
        val key: String,
        val value: Int,
    ) : UiPredicate()

    /**
     * Represents a predicate that operates on [ComparisonOperator] and a boolean value.
     *
     * @param condition The comparison operator.
     * @param value The expected boolean value.
     */
    class BooleanConditionPredicate(
        val condition: ComparisonOperator,
        val value: Boolean,
    ) : UiPredicate()

    /**
     * Represents a predicate that operates on [ConditionOperator] and a nullable String value.
     *
     * @param condition The condition operator.
     * @param value The nullable string value to compare.
     */
    class NullableStringPredicate(
        val condition: ConditionOperator,
        val value: String?,
    ) : UiPredicate()

    /**
     * Represents a predicate that operates on [ConditionOperator] and a String value.
     *
     * @param condition The condition operator.
     * @param value The string value to check the condition against.
     */
    class StringConditionPredicate(
        val condition: ConditionOperator,
        val value: String,
    ) : UiPredicate()

    /**
     * Represents a predicate that operates on [BoolState] and a boolean value.
     *
     * @param condition The boolean state operator.
     * @param value The expected boolean value for the condition.
     */
    class FlagPredicate(
        val condition: BoolState,
        val value: Boolean,
    ) : UiPredicate()

    /**
     * Represents a predicate that compares two values using a comparison operator.
     *
     * @param condition The comparison operator.
     * @param input The first input value.
     * @param value The second input value to compare against.
     */
    class InputValuePredicate(
        val condition: ComparisonOperator,
        val input: String,
        val value: String,
    ) : UiPredicate()
}
