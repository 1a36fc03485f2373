/*
 * Turns applied gift cards into list rows for accelerated checkout and builds the message shown
 * under them. Checkout data is mapped to detail rows with formatted amounts. Then
 * getFullGiftCardList sums their discounts, gives each row a position-based background and puts a
 * header in front. The context is held weakly, so strings needed after it is gone are not
 * resolved.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.velmedex.presentation.home.buy.common.utils.UiMapperUtils
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.removeCommaFormat
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

private const val DOLLAR = "$"
private const val INDEX_ZERO = 0

class GiftCardListUiMapper(mapperContext: Context, private val spannableStringProvider: SpannableStringProvider) {

    private val contextRef = WeakReference(mapperContext)

    fun getFullGiftCardList(giftCardList: MutableList<GiftCardItem.DetailGiftCardItem>): List<GiftCardItem> {
        val totalDiscount = giftCardList.sumOf {
            it.discount.removePrefix(DOLLAR).removeCommaFormat().toDouble()
        }
        // This mutates the passed items in place: each background depends on its index and the
        // list size, so with three cards positions 0, 1 and 2 are each built against size 3.
        giftCardList.forEachIndexed { position, item ->
            item.background = UiMapperUtils(spannableStringProvider).buildBackgroundForListItems(position, giftCardList.size)
        }
        // The header always comes first, even for an empty list, where it carries a formatted zero
        // total and a count of zero.
        return mutableListOf<GiftCardItem>().apply {
            add(GiftCardItem.HeaderGiftCardItem(totalDiscount.dollarFormat(), giftCardList.size))
            addAll(giftCardList)
        }
    }

    fun getFullGiftCardListFromCheckout(giftCardList: List<AppliedGiftCards>?): List<GiftCardItem> {
        // A null list maps to no rows, and if the context is gone the card title falls back to an
        // empty string.
        val gcList = giftCardList?.map {
           GiftCardItem.DetailGiftCardItem(it.id,
               contextRef.get()
                   ?.getString(R.string.text_accelerated_checkout_gift_card_title_item, it.lastFour).orEmpty(),
               it.amount.dollarFormat(),
               it.balance.dollarFormat())
        }

        return getFullGiftCardList(gcList?.toMutableList() ?: mutableListOf())
    }

    fun getGiftCardItemsListFromCheckout(giftCardList: List<AppliedGiftCards>?): List<GiftCardItem.DetailGiftCardItem> {
        val gcList = giftCardList?.map {
            GiftCardItem.DetailGiftCardItem(it.id,
                contextRef.get()
                    ?.getString(R.string.text_accelerated_checkout_gift_card_title_item, it.lastFour).orEmpty(),
                it.amount.dollarFormat(),
                it.balance.dollarFormat())
        }
        return gcList.orEmpty()
    }

    fun getAddOrCoversGiftCardMessage(coversTotal: Boolean): SpannableString {
        var coversGCString: SpannableString = SpannableString(contextRef.get()?.getString(R.string.text_accelerated_checkout_gift_card_balance_covers).orEmpty())
        // Without full coverage the add-a-card prompt replaces the covers text, and it is
        // underlined end to end only for the three listed brand codes.
        if (!coversTotal) {
            coversGCString = SpannableString(contextRef.get()?.getString(R.string.text_accelerated_checkout_gift_card_add_new_one).orEmpty())
            val length = coversGCString.length
            val currentBrand = BrandManager.INSTANCE.currentBrand
            if (currentBrand.brandCode == "BR"
                || currentBrand.brandCode == "AT"
                || currentBrand.brandCode == "GP") {
                coversGCString.setSpan(UnderlineSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return coversGCString
    }
}
