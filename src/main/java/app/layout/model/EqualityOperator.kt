/*
 * Two-way operator set: equality and inequality, without the ordering comparisons.
 */
package app.layout.model

enum class EqualityOperator { Is, IsNot }
