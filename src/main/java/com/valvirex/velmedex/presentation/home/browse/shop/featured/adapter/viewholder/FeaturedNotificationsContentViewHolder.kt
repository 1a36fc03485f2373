/*
 * Shows a featured row of notifications in a nested RecyclerView. The first bind builds a
 * NotificationAdapter from the item's notification list and the click callback, then attaches it.
 * Later binds with the same list change nothing; a different list gets a new adapter.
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
    private var notificationList: List<Notification>? = null

    fun bind(notificationsContentItem: FeaturedItem.NotificationsContentItem) {
        // The adapter gets a copy of the bound list (the ArrayList constructor copies it), and is
        // built again when a later bind brings a different list.
        if (notificationAdapter == null || notificationsContentItem.notificationList != notificationList) {
            notificationList = notificationsContentItem.notificationList
            notificationAdapter =
                NotificationAdapter(ArrayList(notificationsContentItem.notificationList),
                    onNotificationClicked)

            binding.rvFeaturedNotifications.adapter = notificationAdapter
        }
    }
}
