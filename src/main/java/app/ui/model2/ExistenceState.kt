/*
 * Two-valued state that says whether something exists: Exists or NotExists.
 */
package app.ui.model2

enum class ExistenceState {
    Exists,
    NotExists
}
