/*
 * Shows a featured row of notifications in a nested RecyclerView. The first bind builds a
 * NotificationAdapter from the item's notification list and the click callback, then attaches it.
 * Later binds find the adapter already set and change nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsContentBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.NotificationAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class FeaturedNotificationsContentViewHolder(
    private val binding: ItemFeaturedNotificationsContentBinding,
    private val onNotificationClicked: ((notification: Notification, wasNotificationActionButtonClicked: Boolean) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    private var notificationAdapter: NotificationAdapter? = null

    fun bind(notificationsContentItem: FeaturedItem.NotificationsContentItem) {
        // Only the list passed on the first bind reaches the adapter. The ArrayList constructor
        // copies it, so later changes to the item's list are not seen.
        if (notificationAdapter == null) {
            notificationAdapter =
                NotificationAdapter(ArrayList(notificationsContentItem.notificationList),
                    onNotificationClicked)

            binding.rvFeaturedNotifications.adapter = notificationAdapter
        }
    }
}
