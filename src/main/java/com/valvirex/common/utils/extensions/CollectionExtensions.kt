/*
 * Small list helpers that join strings with the default ", " separator, run an action only on a
 * non-empty list, and read index 1 safely.
 */
package com.valvirex.common.utils.extensions

fun List<String>.removeBrackets(): String {
    return this.joinToString(prefix = "", postfix = "")
}

inline fun List<String>.onValidMutableList(
    action: (List<String>) -> Unit
) {
    if (isNotEmpty()) {
        action(this)
    }
}

fun <E> List<E>.secondOrNull(): E? {
    return if (this.size > 1) this[1] else null
}
