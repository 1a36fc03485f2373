/*
 * Builds the snackbars that screens show over a view: the text with the given line spacing.
 */
package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.valvirex.common.ui.extensions.setLineSpacing

class SnackbarBuilder {

    fun build(view: View, text: String, lineSpacingMultiplier: Float): Snackbar =
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).setLineSpacing(lineSpacingMultiplier)
}
