/*
 * Runs the given action with the receiver string only when that string contains a non-whitespace
 * character.
 */
package app.experiments

fun String.ifNotBlank(action: (String) -> Unit) {
  if (isNotBlank()) {
    action(this)
  }
}
