/*
 * Builds short snackbars in the app's snackbar font and a given line spacing, anchored to the
 * given view.
 */
package app.barclays.errors

import android.view.View
import app.navigation.AttrIds
import app.ui.extensions2.setFontFromAttr
import app.ui.extensions2.setLineSpacing
import com.google.android.material.snackbar.Snackbar

class SnackbarFactory {

    /**
     * Returns the snackbar without showing it; the caller must call show().
     */
    fun makeSnackbar(view: View, message: String, lineSpacing: Float): Snackbar =
        Snackbar.make(
            view,
            message,
            Snackbar.LENGTH_SHORT
        )
            .setFontFromAttr(AttrIds.snackbarFont)
            .setLineSpacing(lineSpacing)
            .setAnchorView(view)

}
