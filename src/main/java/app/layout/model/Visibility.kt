/*
 * Four singleton visibility states: visible, hidden, gone and pending.
 */
package app.layout.model

sealed interface Visibility {
    object VisibleState : Visibility

    object HiddenState : Visibility

    object GoneState : Visibility

    object PendingState : Visibility
}
