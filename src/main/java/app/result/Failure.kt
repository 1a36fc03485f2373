/*
 * Wraps an error value as a Result2 whose success type is Nothing.
 */
package app.result

data class Failure<out E>(val reason: E) : Result2<Nothing, E>()
