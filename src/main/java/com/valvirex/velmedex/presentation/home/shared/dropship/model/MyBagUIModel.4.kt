package com.valvirex.velmedex.presentation.home.shared.dropship.model

import android.graphics.drawable.Drawable
import android.widget.ArrayAdapter
import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.mobile.bananarepublic.R
import bralevel.BraleVelContract

/**
 * Declares no members, so it only gathers the bag item types under one common type.
 */
interface MyBagUIModel {

    /**
     * Being sealed, every subtype must sit in this package and module, which lets a when over it
     * be exhaustive. Each subtype is both a bag item and a points selector contract; the active
     * item also supplies the selector state.
     */
    sealed class MyBagRewardsItem : MyBagUIModel, BraleVelContract {

        // Dialog texts and the option layout fall back to the default redeem selector resources.
        @Keep
        data class MyBagRewardsActiveItem(
            val pointsTotalActive: Int,
            override val remainingBalancePoints: CharSequence,
            val amountsAdapter: ArrayAdapter<PointsConversionItem>,
            override val isRedeemSelectorEnabled: Boolean,
            override val arePointsApplied: Boolean,
            override val preselection: PointsConversionItem,
            override val selectedItemLabel: CharSequence,
            val redeemingPointsText: String,
            val rewardsRedeemRes: Int,
            override val amountsList: List<PointsConversionItem>,
            override val titleDialog: Int = R.string.text_checkout_payment_rewards_to_redeem_hint,
            override val positiveButtonDialog: Int = R.string.alert_update_button,
            override val negativeButtonDialog: Int = R.string.cancel,
            override val itemPointLayout: Int = R.layout.item_redeem_points_option,
            override val backgroundSelector: Int,
            val brand: Brand,
            override val rewardsCheckboxDrawable: Drawable?
        ) : MyBagRewardsItem(), BraleVelContract.BraleVelState
    }

}
