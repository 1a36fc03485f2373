/*
 * Builds the cardmember-exclusive notice item from two string resources, and can recolour its
 * message from a color resource. The Context is held only weakly, so once it has been collected
 * both lines fall back to empty text and the colour stays at the item default.
 */
package com.valvirex.velmedex.presentation.home.shared.dropship.mapper

import android.content.Context
import android.text.SpannableString
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference

class ProductNotificationCardmemberExclusiveUiMapper(context: Context) {
    /**
     * Weak so this mapper does not keep the Context alive, which means every read must cope with
     * get() returning null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * Uses the NOTIFICATION id (2) and sets isCardmemberExclusiveItem, leaving messageColor at
     * black.
     */
    fun createCardmemberExclusiveItem(): ProductNotificationItem = ProductNotificationItem(
        localId = ProductNotificationUiMapperStrategy.ProductNotificationType.NOTIFICATION.id,
        firstLine = SpannableString(
            contextRef.get()
                ?.getString(R.string.text_my_bag_product_card_notification_cardmember_exclusive_first_line)
                .orEmpty()
        ),
        secondLine = contextRef.get()
            ?.getString(R.string.text_my_bag_product_card_notification_cardmember_exclusive_second_line)
            .orEmpty(),
        isCardmemberExclusiveItem = true
    )

    /**
     * The exclusive notice with its text in the given color resource.
     */
    fun getCardMemberExclusiveNotification(colorRes: Int): ProductNotificationItem =
        createCardmemberExclusiveItem().let { item ->
            contextRef.get()?.getColor(colorRes)?.let { item.copy(messageColor = it) } ?: item
        }
}
