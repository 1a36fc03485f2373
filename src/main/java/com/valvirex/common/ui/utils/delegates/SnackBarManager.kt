/*
 * Contract for building a short Snackbar from a message and a line spacing.
 */
package com.valvirex.common.ui.utils.delegates

import android.view.View
import com.google.android.material.snackbar.Snackbar

interface SnackBarManager {
    fun makeSnackBar(view: View, message: String, lineSpacing: Float): Snackbar
}
