/*
 * Sealed result type, covariant in both success T and error E.
 */
package app.result

sealed class Result2<out T, out E>
