package account.barclays

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.setDebouncedClickListener
import app.ext.underline
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.AccountCardComponentBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OnBarclaysDeepLinkNavStatus

class BarclaysSignInViewHolder(
    private val binding: AccountCardComponentBinding,
    private val onSignInClick: (OnBarclaysDeepLinkNavStatus) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read when the click fires, not when the listener is set, so a user tap sends Failed until a
     * Dismissed bind switches it to Pending; each bind resets it to Failed first.
     */
    private var navStatus: OnBarclaysDeepLinkNavStatus = OnBarclaysDeepLinkNavStatus.Failed

    init {
        binding.callToAction.setDebouncedClickListener {
            onSignInClick(navStatus)
        }
    }

    fun bind(barclaysSignIn: AccountWalletUiModel.BarclaysSignIn) {
        with(binding) {
            if (BrandConfig.current.brand != Brand.OldNavy) {
                callToAction.text = callToAction.text.underline()
            }

            card.cardElevation = barclaysSignIn.cardUiModel.cardElevation
            card.strokeWidth = barclaysSignIn.cardUiModel.cardStrokeWidth
            card.setCardBackgroundColor(barclaysSignIn.cardUiModel.cardBackgroundColor)

            navStatus = OnBarclaysDeepLinkNavStatus.Failed
            // A dismissed deep link re-triggers the sign-in flow as pending
            if (barclaysSignIn.onBarclaysDeepLinkNavStatus == OnBarclaysDeepLinkNavStatus.Dismissed) {
                // Must be set before performClick, because the listener reads navStatus during
                // that click.
                navStatus = OnBarclaysDeepLinkNavStatus.Pending
                callToAction.performClick()
            }
        }
    }
}
