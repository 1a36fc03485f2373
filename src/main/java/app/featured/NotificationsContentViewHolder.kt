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
    private var notificationList: List<Notification>? = null

    fun bind(notificationsContentItem: FeaturedItem.NotificationsContentItem) {

        // The adapter is built from a copy of the bound list, and built again when a later bind
        // brings a different list; the same list again keeps the adapter and its dismissals.
        if (adapter == null || notificationsContentItem.notificationList != notificationList) {
            notificationList = notificationsContentItem.notificationList
            adapter = NotificationsAdapter(
                ArrayList(notificationsContentItem.notificationList),
                onNotificationClicked
            )
            binding.rvFeaturedNotifications.adapter = adapter
        }
    }
}
