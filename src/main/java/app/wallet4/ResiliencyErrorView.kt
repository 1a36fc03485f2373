/*
 * Swaps a content view for an error state inflated from a ViewStub and swaps back on retry. The
 * stub is inflated and bound on first use only. Later calls just show it again.
 */
package app.wallet4

import android.view.View
import android.view.ViewStub
import app.error.ResiliencyStateBinder
import app.ext.setDebouncedClickListener
import com.valvirex.velmedex.databinding.ViewCustomResiliencyStateBinding
import com.valvirex.mobile.bananarepublic.R

internal class ResiliencyErrorView {

    fun showResiliencyState(viewStub: ViewStub, contentView: View, retryAction: () -> Unit) {
        contentView.visibility = View.GONE
        // A ViewStub has a parent only until inflate() replaces it, so this inflates once;
        // afterwards setting visibility on the stub reaches the inflated view.
        if (viewStub.parent != null) {
            inflateErrorState(viewStub, contentView, retryAction)
        } else {
            viewStub.visibility = View.VISIBLE
        }
    }

    private fun inflateErrorState(
        viewStub: ViewStub,
        contentView: View,
        retryAction: () -> Unit
    ) {
        val binding = ViewCustomResiliencyStateBinding.bind(viewStub.inflate())
        val context = binding.root.context
        ResiliencyStateBinder(binding).apply {
            setErrorIcon(R.attr.walletErrorIcon)
            setTitle(R.attr.walletErrorTitle)
            setSubtitle(R.attr.walletErrorSubtitle)
            binding.button.apply {
                text = context.getText(R.string.text_error_button_action)
                // Hides the error view and restores the content before running retryAction, so the
                // retry starts from the normal screen.
                setDebouncedClickListener {
                    binding.root.visibility = View.GONE
                    contentView.visibility = View.VISIBLE
                    retryAction()
                }
            }
        }
    }
}
