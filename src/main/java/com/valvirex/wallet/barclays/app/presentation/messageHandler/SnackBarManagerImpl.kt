/*
 * Creates a short-duration Snackbar with the regular app font and the requested line spacing.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import android.view.View
import com.valvirex.common.ui.extensions.setFontAttr
import com.valvirex.common.ui.extensions.setLineSpacing
import com.valvirex.wallet.barclays.R
import com.google.android.material.snackbar.Snackbar

class SnackBarManagerImpl : SnackBarManager {

    override fun makeSnackBar(view: View, message: String, lineSpacing: Float): Snackbar {
        // The same view is used to place the Snackbar and as its anchor, so it appears just above
        // that view.
        return Snackbar.make(
            view,
            message,
            Snackbar.LENGTH_SHORT
        ).setFontAttr(R.attr.appFontRegular)
            .setLineSpacing(lineSpacing)
            .setAnchorView(view)
    }

}
