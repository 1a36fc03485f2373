/*
 * Four operators: the two equality tests plus two ordering comparisons.
 */
package app.layout.model

enum class ComparisonOperator { Is, IsNot, IsBelow, IsAbove }
