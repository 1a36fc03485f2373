/*
 * Two-valued enum naming a true or false state as constants.
 */
package app.ui.model2

enum class BoolState {
    IsTrue,
    IsFalse
}
