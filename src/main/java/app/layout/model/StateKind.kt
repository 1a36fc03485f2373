/*
 * Singleton markers for nine states, a superset of the five in BasicStateBlockModel.
 */
package app.layout.model

sealed interface StateKind {
    object DefaultState : StateKind
    object PressedState : StateKind
    object HoveredState : StateKind
    object FocussedState : StateKind
    object DisabledState : StateKind
    object SelectedState : StateKind
    object CheckedState : StateKind
    object ActiveState : StateKind
    object InactiveState : StateKind
}
