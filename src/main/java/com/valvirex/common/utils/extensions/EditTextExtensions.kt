/*
 * Wraps TextWatcher and editor-action callbacks for EditText, so callers pass one lambda for the
 * phase they care about. Each text helper calls addTextChangedListener, so repeated calls stack
 * watchers and every one fires. The performActionDone variants use setOnEditorActionListener, so a
 * later call replaces the earlier listener.
 */
package com.valvirex.common.utils.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Kotlin extension function to observe changes in edit text
 */
fun EditText.onTextChanged(action: (() -> Unit)?) {
    // The watcher is never removed here, so it stays attached for the life of this EditText.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A null action makes the watcher a no-op instead of failing.
            action?.invoke()
        }
    })
}

fun EditText.onTextChanged(action: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            action(charSequence, start, before, count)
        }
    })
}

fun EditText.afterTextChanged(action: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // Runs after each change, once the Editable already holds the new text.
        override fun afterTextChanged(s: Editable?) {
            action.invoke()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

fun EditText.afterTextChangedExtension(action: (editable: Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            action(editable)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

fun EditText.beforeTextChanged(action: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
        }

        // Runs before the old text is replaced, so reading the field here sees the previous
        // content.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            action.invoke()
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

fun EditText.beforeTextChangedExtension(action: (s: CharSequence, start: Int, count: Int, after: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            action(charSequence, start, count, after)
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

fun <T : View> EditText.performActionDone(
    view: T,
    action: () -> Unit
) {
    // The lambda's result tells the framework whether the editor action was consumed; it is true
    // only for IME_ACTION_DONE while view is enabled.
    this.setOnEditorActionListener { _, actionId, _ ->
        actionId == EditorInfo.IME_ACTION_DONE && view.isEnabled
            .also { isActionDone ->
                if (isActionDone) {
                    action.invoke()
                }
            }
    }
}

fun EditText.performActionDone(action: () -> Boolean) {
    this.setOnEditorActionListener { _, actionId, _ ->
        when (actionId == EditorInfo.IME_ACTION_DONE) {
            // For Done, action decides whether the event counts as handled; any other action
            // returns false, so the default handling still runs.
            true -> action.invoke()
            false -> false
        }
    }
}
