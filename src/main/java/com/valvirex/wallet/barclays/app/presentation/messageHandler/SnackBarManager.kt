/*
 * Builds a Snackbar for a view and message with given line spacing.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import android.view.View
import com.google.android.material.snackbar.Snackbar

interface SnackBarManager {
    fun makeSnackBar(view: View, message: String, lineSpacing: Float): Snackbar

}
