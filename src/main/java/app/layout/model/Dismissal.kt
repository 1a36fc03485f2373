/*
 * Closed set of two dismissal kinds, by tap or by back press.
 */
package app.layout.model

sealed interface Dismissal {
    object ByTap : Dismissal
    object ByBackPress : Dismissal
}
