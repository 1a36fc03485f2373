/*
 * Runs an action when the keyboard's action key is pressed in a text field; the action's answer
 * tells whether it consumed the key.
 */
package ext

import android.widget.TextView

fun TextView.onEditorAction(action: () -> Boolean) {
    setOnEditorActionListener { _, _, _ -> action() }
}
