/*
 * Builds the bag screen's banner texts and banner models from Android string resources, read
 * through a weakly held Context. The shipping message is formatted with the item name and then
 * passed to applyItemNameBold, which returns a spannable with that name in bold.
 * createBannerMessage wraps any such text with a background color chosen from the banner type.
 */
package app.bag.banner

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import com.valvirex.velmedex.presentation.home.buy.bag.view.InfoBannerMessage
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class BagBannerMessageProvider(
    context: Context,
    private val spannableStringProvider: PlainTextSpanner
) : BagBannerSource {

    /**
     * Held weakly so a long-lived provider does not keep an Activity or other Context in memory;
     * every string lookup in this class goes through this reference.
     */
    private val contextRef = WeakReference(context)

    override fun getStoreUpdatedMessage(): String = contextRef.getStringOrEmpty(R.string.text_my_bag_items_successfully_store_updated)

    override fun getShippingUpdatedMessage(itemName: String): CharSequence {
        val successMessage = contextRef.getFormattedStringOrEmpty(R.string.text_successfully_updated_to_shipping, itemName)
        return applyItemNameBold(successMessage, itemName)
    }

    override fun createBannerMessage(
        message: CharSequence,
        type: BannerMessageType
    ) = InfoBannerMessage.BannerMessage(
        message = message,
        type = type,
        backgroundColor = when (type) {
            BannerMessageType.INFORMATIVE_BLUE -> R.color.primary_color
            BannerMessageType.ALERT_RED -> R.color.error_red
        }
    )

    override fun getSaveForLaterMessage(itemsCount: Int): String = contextRef.getFormattedStringOrEmpty(
        R.string.text_my_bag_north_star_save_for_later,
        itemsCount
    )

    override fun getCardmemberExclusiveMessage(): String {
        return contextRef.getStringOrEmpty(R.string.text_my_bag_banner_message_cardmember_exclusive)
    }

    fun applyItemNameBold(message: String, itemName: String): CharSequence {
        val spanText = spannableStringProvider.toSpannableString(message)
        // Only the first occurrence of itemName is bolded: for "Jeans moved to shipping" with
        // itemName "Jeans", indexOf gives 0 and the span covers 0 until 5, exclusive at both ends
        // so text inserted at its edges is not bolded.
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            spanText.indexOf(itemName),
            spanText.indexOf(itemName) + itemName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }
}
