/*
 * Formats text as digit groups split by a separator while the user types in the focused view. It
 * first removes misplaced separators, then inserts new ones, then passes the result to the
 * optional callback.
 */
package com.valvirex.velmedex.presentation.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valvirex.wallet.barclays.app.presentation.extensions.isModule

/**
 * Inserts [separator] after every [groupSize] characters while [ownerView] has focus,
 * removing separators that are misplaced or trailing.
 */
class AutoSeparatorTextWatcher(
    private val ownerView: View,
    val separator: Char = '-',
    private val groupSize: Int = 4,
    private val newTextCallback: ((String) -> Unit)? = null
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Set before a delete or an insert, so the re-entrant afterTextChanged call that the edit
     * triggers returns at once.
     */
    private var selfChange = false

    override fun afterTextChanged(s: Editable?) {
        if (s == null || ownerView.hasFocus().not()) return
        if (selfChange) {
            selfChange = false
            return
        }
        var i = 0
        while (i < s.length) {
            if (separator == s[i]) {
                if ((i + 1).isModule(groupSize + 1) && i + 1 != s.length) {
                    i++
                    continue
                }
                // Deleting without advancing i means the character that shifted into position i is
                // checked too.
                selfChange = true
                s.delete(i, i + 1)
                continue
            }
            i++
        }
        // With groupSize 4, "123456789" gets a separator at index 4 and then at index 9, giving
        // "1234-5678-9".
        i = groupSize
        while (i < s.length) {
            if (Character.isDigit(s[i])) {
                selfChange = true
                s.insert(i, separator.toString())
            }
            i += groupSize + ONE_SPACE
        }
        newTextCallback?.invoke(s.toString())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
