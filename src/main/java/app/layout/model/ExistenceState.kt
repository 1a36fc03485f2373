/*
 * Two-valued enum that records whether something exists or does not.
 */
package app.layout.model

enum class ExistenceState {
    Exists,
    NotExists
}
