/*
 * Builds a loading dialog with a Lottie animation when context and inflater are attached, then
 * shows or dismisses that same dialog. The context and inflater are held weakly. If they have been
 * collected before the build, no dialog is made, and show does nothing until a later attach
 * succeeds.
 */
package com.valvirex.wallet.barclays.app.presentation.utils.delegates

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.databinding.LottieLoaderDialogBinding
import java.lang.ref.WeakReference

class BrandDialogLoaderControllerImpl : BrandDialogLoaderController {

    /**
     * Weak references let the controller outlive a screen without keeping its context alive.
     */
    private lateinit var contextRef: WeakReference<Context>
    private lateinit var layoutInflaterRef: WeakReference<LayoutInflater>
    private var loaderDialog: AlertDialog? = null
    private var loaderBinding: LottieLoaderDialogBinding? = null
    /**
     * Zero until initLoaderDialog reads the dimension. It is used for both width and height, so
     * the window is square.
     */
    private var loaderSize: Int = 0

    override fun attachContextVarsToLoaderDialog(context: Context, layoutInflater: LayoutInflater) {
        contextRef = WeakReference(context)
        layoutInflaterRef = WeakReference(layoutInflater)
        // The dialog is built eagerly here; showLoaderDialog rebuilds it after a dismiss released it.
        initLoaderDialog()
    }

    private fun initLoaderDialog() {
        val layoutInflater = layoutInflaterRef.get()
        val context = contextRef.get()
        // If either reference has been cleared, earlier fields are left as they were and nothing
        // new is built.
        if (layoutInflater != null && context != null) {
            loaderSize = context.resources.getDimensionPixelSize(R.dimen.loader_dialog_size)
            loaderBinding = LottieLoaderDialogBinding.inflate(layoutInflater)
            // Not cancelable, so back or an outside tap cannot close it. Only dismissLoaderDialog
            // does.
            loaderDialog = AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(loaderBinding?.root)
                .create()
        }
    }

    override fun showLoaderDialog() {
        if (loaderDialog == null && ::contextRef.isInitialized) {
            initLoaderDialog()
        }
        val alertDialog = loaderDialog
        val binding = loaderBinding
        if (alertDialog != null && binding != null) {
            alertDialog.show()
            // The square size and transparent background are set on the window after show(),
            // leaving only the animation visible.
            alertDialog.window?.setLayout(loaderSize, loaderSize)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.animationView.playAnimation()
        }
    }

    override fun dismissLoaderDialog() {
        // Safe calls make dismissing before any attach a no-op.
        loaderBinding?.animationView?.cancelAnimation()
        loaderDialog?.dismiss()
        loaderDialog = null
        loaderBinding = null
    }
}
