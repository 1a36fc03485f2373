/*
 * Names four comparison operators for conditions: equal, not equal, below and above.
 */
package app.ui.model2

enum class ConditionOperator {
    Is,
    IsNot,
    IsBelow,
    IsAbove,
}
