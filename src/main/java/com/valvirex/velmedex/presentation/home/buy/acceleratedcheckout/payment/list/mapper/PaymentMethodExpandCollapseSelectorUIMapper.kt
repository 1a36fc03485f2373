/*
 * Builds the toggle row of the card list. When the list is expanded, it offers to show fewer
 * cards. Otherwise it offers to show all of them, with the card count in the text. Each branch
 * pairs its string with a matching icon, and strings are read through a weakly held Context.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.uimodel.PaymentMethodSelectorItem
import java.lang.ref.WeakReference

class PaymentMethodExpandCollapseSelectorUIMapper(context: Context) {

    private val contextRef = WeakReference(context)

    fun getExpandCollapseItem(
        isExpanded: Boolean,
        cardsCount: Int
    ): PaymentMethodSelectorItem.ExpandCollapseItem =
        if (isExpanded) {
            getShowLessItem()
        } else {
            getShowAllItem(cardsCount)
        }

    private fun getShowLessItem(): PaymentMethodSelectorItem.ExpandCollapseItem {
        val expandCollapseText = getStringOrEmpty(
            contextRef,
            R.string.text_checkout_payment_accelerated_payment_method_show_less_cards
        )
        return PaymentMethodSelectorItem.ExpandCollapseItem(
            R.drawable.ic_show_less_expanded,
            expandCollapseText
        )
    }

    /**
     * cardsCount is passed as the format argument, so for 5 cards the text carries 5; the count is
     * not checked, and zero or negative values pass through as they are.
     */
    private fun getShowAllItem(cardsCount: Int): PaymentMethodSelectorItem.ExpandCollapseItem {
        val expandCollapseText = getStringOrEmpty(
            contextRef,
            R.string.text_checkout_payment_accelerated_payment_method_show_all_cards,
            cardsCount
        )
        return PaymentMethodSelectorItem.ExpandCollapseItem(
            R.drawable.ic_show_all_collapsed,
            expandCollapseText
        )
    }
}
