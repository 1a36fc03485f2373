/*
 * Shows notification cards backed by a mutable list that the caller passes in. On a holder click,
 * the adapter removes that entry, tells the RecyclerView about the removal and the shifted
 * positions, and then forwards the notification and its dismissed flag to the caller.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder.NotificationItemViewHolder
import com.valvirex.common.ui.extensions.inflater

/**
 * A holder is narrowed only when more than this many items exist.
 */
private const val ONE_ITEM = 1

/**
 * The fraction of the screen width given to each card when several are shown.
 */
private const val NOTIFICATION_PER_WIDTH = 0.9

class NotificationAdapter(
    private var notificationItems: ArrayList<Notification>,
    private val onNotificationClickedCallBack: (Notification, Boolean) -> Unit
) : RecyclerView.Adapter<NotificationItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemViewHolder {
        val binding = ItemFeaturedNotificationsBinding.inflate(parent.inflater, parent, false)
        val viewHolder = NotificationItemViewHolder(binding, ::onNotificationClicked)

        // Width is decided once, when the holder is created, from the count at that time; a single
        // card keeps its layout width. On a 1080px screen a card gets 972px.
        if (itemCount > ONE_ITEM) {
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            viewHolder.itemView.layoutParams.width = (screenWidth * NOTIFICATION_PER_WIDTH).toInt()
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: NotificationItemViewHolder, position: Int) {
        // The position is passed so the holder can report which index to remove.
        holder.bind(notificationItems[position], position)
    }

    override fun getItemCount(): Int = notificationItems.size

    private fun onNotificationClicked(notification: Notification, isDismissed: Boolean, position: Int) {
        // This removes from the caller's own list object, so the caller also sees the shorter
        // list.
        notificationItems.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows after the removed one so each holder gets its new position. After
        // removing index 1 of 4, the old rows 2 and 3 rebind as 1 and 2.
        notifyItemRangeChanged(position, itemCount - position)
        return onNotificationClickedCallBack(notification, isDismissed)
    }
}
