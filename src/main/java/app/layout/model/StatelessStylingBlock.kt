/*
 * Wraps one default value, for styling without per-state variants. It is covariant in T.
 */
package app.layout.model

data class StatelessStylingBlock<out T>(val default: T)
