/*
 * Holds single shared lambda instances for identity, constant and no-op functions.
 */
package app.util

private val identity = { t: Any? -> t }
private val alwaysTrue = { _: Any? -> true }
private val returnNull = { _: Any? -> null }
private val consumeOne = { _: Any? -> }
private val consumeTwo = { _: Any?, _: Any? -> }
val consumeThree: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }

/**
 * Returns the same alwaysTrue instance for every T. The unchecked cast holds because generics are
 * erased and the lambda never reads its argument.
 */
fun <T> getAlwaysTruePredicate(): (T) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    return alwaysTrue as (T) -> Boolean
}
