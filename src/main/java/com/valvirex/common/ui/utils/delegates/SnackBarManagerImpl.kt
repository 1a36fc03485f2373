/*
 * Builds a short-duration Snackbar on the given view and applies the regular app font and the
 * requested line spacing. It anchors the Snackbar to that same view and returns it without showing
 * it, so the caller decides when to display it.
 */
package com.valvirex.common.ui.utils.delegates

import android.view.View
import com.valvirex.common.ui.R
import com.valvirex.common.ui.extensions.setFontAttr
import com.valvirex.common.ui.extensions.setLineSpacing
import com.google.android.material.snackbar.Snackbar

class SnackBarManagerImpl : SnackBarManager {
    override fun makeSnackBar(
        view: View,
        message: String,
        lineSpacing: Float
    ): Snackbar = Snackbar
        .make(view, message, Snackbar.LENGTH_SHORT)
        .setFontAttr(R.attr.appFontRegular)
        .setLineSpacing(lineSpacing)
        .setAnchorView(view)

}
