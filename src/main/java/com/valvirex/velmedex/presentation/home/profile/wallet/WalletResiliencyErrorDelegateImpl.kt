/*
 * Shows an error state with a retry button in place of the wallet content. showResiliency hides
 * the content, then either inflates the stub on the first call or shows the existing error view
 * again. The retry button reverses this swap and runs the caller's action.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import android.view.View
import android.view.ViewStub
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ViewCustomResiliencyStateBinding
import app.error.ResiliencyStateBinder
import com.valvirex.common.utils.extensions.debounceClick

internal class WalletResiliencyErrorDelegateImpl : WalletResiliencyErrorDelegate {

    override fun showResiliency(viewStub: ViewStub, contentView: View, retryAction: () -> Unit) {
        contentView.visibility = View.GONE
        // A ViewStub loses its parent once it has been inflated
        val isInflated = viewStub.parent == null
        if (!isInflated) {
            inflateStubView(viewStub, contentView, retryAction)
        } else {
            // After inflation, ViewStub passes setVisibility on to the inflated view, so this
            // shows the error layout again after a retry click hid it.
            viewStub.visibility = View.VISIBLE
        }
    }

    private fun inflateStubView(viewStub: ViewStub, contentView: View, retryAction: () -> Unit) {
        val inflatedView = viewStub.inflate()
        val view = ViewCustomResiliencyStateBinding.bind(inflatedView)
        val context = view.root.context
        val resiliencyHandler = ResiliencyStateBinder(view)

        resiliencyHandler.setErrorIcon(R.attr.walletErrorIcon)
        resiliencyHandler.setTitle(R.attr.walletErrorTitle)
        resiliencyHandler.setSubtitle(R.attr.walletErrorSubtitle)

        view.button.apply {
            text = context.getText(R.string.text_error_button_action)
            // The listener is attached only at inflation, so it keeps the contentView and
            // retryAction from the first call. Later calls that pass a different lambda do not
            // replace it.
            debounceClick {
                view.root.visibility = View.GONE
                contentView.visibility = View.VISIBLE
                retryAction()
            }
        }
    }

}
