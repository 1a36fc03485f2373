/*
 * Two-valued option whose enum constants name true and false.
 */
package app.layout.model

enum class BooleanOption {
    IsTrue,
    IsFalse
}
