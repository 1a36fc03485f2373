package app.ui.model2

/**
 * Names the two outcomes of a boolean condition as enum cases.
 */
internal enum class BoolState {
    IsTrue,
    IsFalse
}
