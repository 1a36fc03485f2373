/*
 * Renders a loyalty card from a LoyaltyCardInfoUiModel: the view inflates its own layout once, and
 * bindCardInfo copies the model's text, colors, icon and accessibility description onto it. It
 * styles the card raised and rounded only for card holders.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.LayoutLoyaltyInfoCardBinding
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.model.LoyaltyCardInfoUiModel
import com.valvirex.mobile.bananarepublic.R

class LoyaltyInfoCardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child at construction and
     * bindCardInfo can be called any time after.
     */
    private val binding =
        LayoutLoyaltyInfoCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindCardInfo(cardInfo: LoyaltyCardInfoUiModel, onClick: (() -> Unit)? = null) {
        // A listener is attached only when onClick is given; a null onClick leaves any listener
        // from an earlier bind in place.
        onClick?.run {
            binding.root.setDebouncedClickListener {
                onClick()
            }
        }

        binding.usernameText.setText(cardInfo.userName)
        binding.tierText.setText(cardInfo.tierName)
        binding.pointsText.setText(cardInfo.rewards)
        binding.memberText.setText(cardInfo.rewardsMemberLegend)
        binding.backgroundCard.setCardBackgroundColor(cardInfo.tierBackgroundColor)
        binding.loyaltyLogo.setImageDrawable(cardInfo.tierIcon)
        binding.container.contentDescription = cardInfo.loyaltyCardDescription
        binding.tierBar.setBackgroundColor(cardInfo.tierBackgroundBarColor)
        // Both branches set radius and elevation, so rebinding a reused view to a non-holder
        // flattens it again instead of keeping holder styling.
        if (cardInfo.isCardHolder) {
            binding.reflectionEffect.showView()
            binding.backgroundCard.radius = context.resources.getDimension(R.dimen.radius_loyalty_info_card)
            binding.backgroundCard.cardElevation =
                context.resources.getDimension(R.dimen.elevation_loyalty_info_card)

        } else {
            binding.reflectionEffect.hideView()
            binding.backgroundCard.radius = 0.0f
            binding.backgroundCard.cardElevation = 0.0f
        }
    }
}
