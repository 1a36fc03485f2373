/*
 * Shows notification cards in a RecyclerView and removes a card in place when its holder reports a
 * click or a dismissal. The notification and the dismissed flag are then passed to the caller's
 * callback. The adapter keeps the constructor list as its own backing list and calls removeAt on
 * it, so the caller's list shrinks as well.
 */
package adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.featured.NotificationViewHolder
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification

internal class NotificationsAdapter(
    notificationItems: ArrayList<Notification>,
    private val onNotificationClickedCallBack: (Notification, Boolean) -> Unit
) : RecyclerView.Adapter<NotificationViewHolder>() {

    private var notifications: ArrayList<Notification> = notificationItems

    private fun removeNotification(notification: Notification, isDismissed: Boolean, position: Int) {
        notifications.removeAt(position)
        notifyItemRemoved(position)
        // Rows from the removed position to the end are rebound so their holders receive new
        // positions. For example, with 5 items and a removal at 1, itemCount becomes 4 and rows 1
        // to 3 are rebound.
        notifyItemRangeChanged(position, itemCount - position)
        onNotificationClickedCallBack(notification, isDismissed)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindNotification(notifications[position], position)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemFeaturedNotificationsBinding.inflate(parent.getInflater(), parent, false)
        val notificationViewHolder = NotificationViewHolder(binding) { notification, isDismissed, position ->
            this.removeNotification(notification, isDismissed, position)
        }
        // itemCount is read when each holder is created. With more than one card, each card is set
        // to 90% of the screen width, so a 1080 px display gives 972 px. A single card keeps the
        // width from its layout.
        val count = itemCount
        if (count > 1) {
            val scale = 0.9
            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            notificationViewHolder.itemView.layoutParams.width = (displayWidth * scale).toInt()
        }
        return notificationViewHolder
    }
}
