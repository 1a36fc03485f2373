/*
 * Builds a LoyaltyCardInfoUiModel from a Wallet. It loads the wallet into the LoyaltyWalletReader,
 * reads the name, points text and tier back from it, and then resolves strings, colors and an icon
 * through a weakly held Context. The result is null when that Context has been collected or the
 * wallet's tier cannot be resolved. Because setWallet replaces the reader's stored wallet, any
 * other user of the same reader instance sees this wallet afterwards.
 */
package app.loyalty.wallet

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ext.ContextUtils
import app.ext.capitalizeWords
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.model.LoyaltyCardInfoUiModel
import com.valvirex.mobile.bananarepublic.R
import wallet3.LoyaltyTier
import java.lang.ref.WeakReference

class LoyaltyCardInfoMapper(
    loyaltyInfoUiMapper: LoyaltyWalletReader,
    context: Context
) {

    private val mapper: LoyaltyWalletReader = loyaltyInfoUiMapper
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun toUiModel(wallet: Wallet): LoyaltyCardInfoUiModel? {
        val context = contextRef.get() ?: return null

        // This must run before the reader's getters, because every one of them reads the wallet
        // stored here.
        mapper.setWallet(wallet)

        val name = mapper.getFullName()
        val points = mapper.getActivePointsText()

        val tier = mapper.getTier() ?: return null

        val tierName = context.getString(tier.getTierName())
        // Only wallets that have cards and a tier other than CoreTier count as store cards. For
        // example, hasCards true with CoreTier still gets the rewards-member label.
        val isStoreCard = wallet.hasCards && tier !is LoyaltyTier.CoreTier
        val memberStatus = if (isStoreCard) {
            context.getString(R.string.loyalty_card_member)
        } else {
            context.getString(R.string.loyalty_rewards_member)
        }

        // If the tier icon resource cannot be loaded, a solid black ColorDrawable is used so
        // tierIcon is never null.
        val tierIcon: Drawable = ContextCompat.getDrawable(
            context,
            tier.getTierIcon()
        ) ?: ColorDrawable(
            ContextCompat.getColor(context,com.paypal.pyplcheckout.R.color.colorBlack)
        )

        // The content description uses the raw name, while the display name is capitalized.
        // totalPoints comes from points.activePoints, whereas the points text comes from
        // tierStatus.activePointsAmount.
        return LoyaltyCardInfoUiModel(
            isStoreCard = isStoreCard,
            mainColor = ContextUtils.getColorFromAttr(context, tier.getCardHolderTierColor()),
            themeColor = ContextUtils.getColorFromAttr(context, tier.getBarTierColor()),
            name = capitalizeWords(name),
            tierName = tierName,
            loyaltyCardContentDescription = context.getString(
                R.string.text_accessibility_loyalty_tier_card,
                name,
                tierName,
                points
            ),
            tierIcon = tierIcon,
            points = context.getString(R.string.loyalty_tier_points, points),
            memberStatus = memberStatus,
            totalPoints = wallet.mtl.points.activePoints
        )
    }

}
