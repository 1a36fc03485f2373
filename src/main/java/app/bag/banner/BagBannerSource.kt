/*
 * Contract for the bag screen's banner texts and banner models, implemented by
 * BagBannerMessageProvider; the shipping message and banner text are typed as CharSequence so
 * styled spans can pass through.
 */
package app.bag.banner

import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import com.valvirex.velmedex.presentation.home.buy.bag.view.InfoBannerMessage

interface BagBannerSource {
    fun getStoreUpdatedMessage(): String
    fun getShippingUpdatedMessage(itemName: String): CharSequence
    fun createBannerMessage(
        message: CharSequence,
        type: BannerMessageType
    ): InfoBannerMessage.BannerMessage

    fun getSaveForLaterMessage(itemsCount: Int): String
    fun getCardmemberExclusiveMessage(): String
}
