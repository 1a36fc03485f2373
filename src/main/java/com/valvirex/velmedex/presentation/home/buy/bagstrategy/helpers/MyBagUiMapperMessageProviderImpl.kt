/*
 * Supplies the bag mappers' messages from string resources through a weakly held context. Messages
 * that name an item are formatted with that name and then passed to getPartialBoldSpannableText,
 * which wraps them in a spannable from the provider and bolds the first occurrence of the name.
 * getBannerMessage attaches a colour resource chosen by the banner type.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import com.valvirex.velmedex.presentation.home.buy.bag.view.InfoBannerMessage
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

/**
 * Class that holds all the logic related to messaging from resource files
 * for the bag ui mappers.
 */
class MyBagUiMapperMessageProviderImpl(context: Context, private val spannableStringProvider: SpannableStringProvider) :
    MyBagUiMapperMessageProvider {
    /**
     * Holding the context weakly lets it be released while this provider is still alive; every
     * lookup goes through getStringOrEmpty with this reference.
     */
    private val contextRef = WeakReference(context)

    override fun getPartialBoldSpannableText(message: String, itemName: String): CharSequence {
        val spannableString = spannableStringProvider.getSpannableString(message).apply {
            // Only the first occurrence is bolded, and if the formatted text lacks the name, start
            // is -1 and the text comes back unstyled; for "Jeans moved to bag" with "Jeans",
            // indices 0 to 5 are bolded.
            val start = indexOf(itemName)
            if (start >= 0) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + itemName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    override fun getMoveToBagItemMessage(itemName: String): CharSequence =
        getPartialBoldSpannableText(
            contextRef.getStringOrEmpty(R.string.text_save_for_later_info_banner_message_text, itemName),
            itemName
        )

    override fun getSaveForLaterItemMessage(itemName: String): CharSequence =
        getPartialBoldSpannableText(
            contextRef.getStringOrEmpty(R.string.text_my_bag_info_banner_message_text, itemName),
            itemName
        )

    override fun getItemsSuccessfullyUpdatedMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_my_bag_items_successfully_updated_to_shipping)

    override fun getItemsSuccessfullyStoreUpdatedMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_my_bag_items_successfully_store_updated)

    override fun getBannerMessage(message: CharSequence, type: BannerMessageType) = InfoBannerMessage.BannerMessage(
        message,
        type,
        when (type) {
            BannerMessageType.INFORMATIVE_BLUE -> R.color.primary_color
            BannerMessageType.ALERT_RED -> R.color.error_red
        }
    )

    override fun getShippingBannerMessage(itemName: String) =
        getPartialBoldSpannableText(
            contextRef.getStringOrEmpty(R.string.text_successfully_updated_to_shipping, itemName),
            itemName
        )

    /**
     * The count is passed as a format argument into the header string.
     */
    override fun getSaveForLaterHeaderText(itemsCount: Int): String =
        contextRef.getStringOrEmpty(R.string.text_my_bag_north_star_save_for_later, itemsCount)

    override fun getNumberOfItems(itemsCount: Int): String =
        contextRef.getStringOrEmpty(R.string.text_my_bag_north_star_items_quantity, itemsCount)

    override fun getCardMemberExclusiveItemsMessage(): String =
        contextRef.getStringOrEmpty(R.string.text_my_bag_banner_message_cardmember_exclusive)
}
