/*
 * A two-valued mode, either Normal or Transition, with no behaviour of its own.
 */
package uicomponent

internal enum class TransitionMode {
    Normal,
    Transition
}
