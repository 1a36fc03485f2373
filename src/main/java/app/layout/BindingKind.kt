/*
 * Private enum that pairs each binding kind, DATA and STATE, with its string value.
 */
package app.layout

private enum class BindingKind(val value: String) {
    DATA("DATA"),
    STATE("STATE")
}
