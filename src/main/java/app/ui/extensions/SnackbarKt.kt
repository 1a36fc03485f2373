package app.ui.extensions

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.paypal.pyplcheckout.R

/**
 * Allows the snackbar message to span multiple lines.
 */
fun Snackbar.allowMultiLineText(): Snackbar {
    (getView().findViewById<View>(R.id.snackbar_text) as? TextView)?.setSingleLine(false)
    // Returns the same Snackbar for chaining. If no TextView is found, the Snackbar is returned
    // unchanged.
    return this
}
