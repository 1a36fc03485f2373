/*
 * Declares a blocking loader dialog. Context and inflater are attached first, then the dialog is
 * shown or dismissed.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.delegates

import android.content.Context
import android.view.LayoutInflater

interface BrandDialogLoaderController {
    fun showLoaderDialog()
    fun dismissLoaderDialog()
    fun attachContextVarsToLoaderDialog(context: Context, layoutInflater: LayoutInflater)
}
