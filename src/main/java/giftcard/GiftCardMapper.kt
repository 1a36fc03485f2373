/*
 * Turns applied gift cards into the rows of a gift card list and builds the balance message shown
 * beside it. The applied cards are mapped to detail items with formatted amounts, and each item's
 * background is set from its position. A header holding the summed discount and the card count
 * goes first. The Context is held weakly, so any string read after it has been collected comes out
 * empty.
 */
package giftcard

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import app.ext.formatCurrency
import app.ext.removeCommas
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.models.GiftCardItem
import com.valvirex.mobile.bananarepublic.R
import item.background.ItemBackgroundResolver
import java.lang.ref.WeakReference

class GiftCardMapper(mapperContext: Context) {

    private val contextRef = WeakReference(mapperContext)

    /**
     * Picks the "covers total" or the "add new one" message; the underline is only added to the
     * second.
     */
    fun buildBalanceText(coversTotal: Boolean) =
        SpannableString(
            contextRef.get()?.getString(
                if (coversTotal)
                    R.string.text_accelerated_checkout_gift_card_balance_covers
                else
                    R.string.text_accelerated_checkout_gift_card_add_new_one
            ).orEmpty()
        ).apply {
            if (!coversTotal) {
                val length = length
                val brand = BrandConfig.instance.getBrand()
                // The underline spans the whole text and applies only to these three brand codes;
                // other brands get plain text.
                if (brand.brandCode == "BR" ||
                    brand.brandCode == "AT" ||
                    brand.brandCode == "GP"
                ) {
                    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

    fun buildDetailList(
        giftCardList: List<GiftCardItem.DetailGiftCardItem>
    ): List<GiftCardItem> = mutableListOf<GiftCardItem>().apply {
        val totalDiscount = giftCardList.sumOf {
            it.discount
                .substringAfter("$")
                .removeCommas()
                .toDouble()
        }
        // This changes the caller's items in place, giving each a background from its index and
        // the list size.
        giftCardList.forEachIndexed { index, item ->
            item.background = ItemBackgroundResolver().getItemBackground(
                index,
                giftCardList.size
            )
        }
        // The header always comes first, so the result holds one more entry than the input; an
        // empty input yields only a header with count 0.
        add(
            GiftCardItem.HeaderGiftCardItem(
                totalDiscount.formatCurrency(),
                giftCardList.size
            )
        )
        addAll(giftCardList)
    }

    /**
     * A null list is treated as empty, so the result is a header alone; each card's title is built
     * from its last four digits.
     */
    fun mapAppliedGiftCards(
        giftCardList: List<AppliedGiftCards>?
    ) = buildDetailList(
        giftCardList
            ?.map { cards ->
                GiftCardItem.DetailGiftCardItem(
                    cards.id,
                    contextRef.get()?.getString(
                        R.string.text_accelerated_checkout_gift_card_title_item,
                        cards.lastFour
                    ).orEmpty(),
                    cards.amount.formatCurrency(),
                    cards.balance.formatCurrency()
                )
            }?.toList()
            ?: arrayListOf()
    )
}
