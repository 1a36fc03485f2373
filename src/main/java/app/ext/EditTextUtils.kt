/*
 * Wrappers that attach a text-change callback or a Done-key handler to an EditText, with the
 * unused TextWatcher methods left as no-ops. addTextChangedListener adds rather than replaces, so
 * calling either watcher helper twice runs both callbacks.
 */
package app.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.addAfterTextChanged(action: () -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = action.invoke()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.addOnTextChanged(action: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action.invoke(s, start, before, count)
        }
    })
}

fun EditText.setOnEditorDone(action: () -> Boolean) {
    setOnEditorActionListener { view, actionId, event ->
        when (actionId) {
            // The action's result tells the framework whether the event was consumed. Other
            // actions return false so default handling still runs, and this replaces any earlier
            // editor action listener.
            EditorInfo.IME_ACTION_DONE -> action.invoke()
            else -> false
        }
    }
}
