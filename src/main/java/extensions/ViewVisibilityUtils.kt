/*
 * Shows a text view while it holds text and hides it when its text is empty.
 */
package extensions

import android.widget.TextView
import androidx.core.view.isVisible

fun TextView.showOrHide() {
    isVisible = !text.isNullOrEmpty()
}
