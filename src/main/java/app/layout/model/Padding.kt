/*
 * Four-sided integer inset in which any side left unset defaults to zero.
 */
package app.layout.model

data class Padding(
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
    val start: Int = 0
)
