package app.ext

/**
 * action runs with the list as receiver, and only when the list has at least one element.
 */
fun List<String>.ifNotEmpty(action: List<String>.() -> Unit) {
    return if (isNotEmpty()) {
        this.action()
    } else {
        //do nothing
    }
}

/**
 * Joins the elements with the default ", " separator and no prefix or postfix
 */
fun List<String>.join(): String = this.joinToString(prefix = "", postfix = "")

/**
 * Returning the second element in this list or null if less than two elements present
 */
fun <E> List<E>.second(): E? =
    if (this.size > 1) get(1)
    else null
