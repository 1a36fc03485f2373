package app.featured

import adapter.NotificationsAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsContentBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class NotificationsContentViewHolder(
    private val binding: ItemFeaturedNotificationsContentBinding,
    private val onNotificationClicked: (Notification, dismissNotification: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var adapter: NotificationsAdapter? = null

    fun bind(notificationsContentItem: FeaturedItem.NotificationsContentItem) {

        // The adapter is built once, from a copy of the first bound list; later binds do not hand
        // it a new list.
        if (adapter == null) {
            adapter = NotificationsAdapter(
                ArrayList(notificationsContentItem.notificationList),
                onNotificationClicked
            )
            binding.rvFeaturedNotifications.adapter = adapter
        }
    }
}
