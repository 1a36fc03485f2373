/*
 * Binds one notification row and reports clicks on the row or on its close button. Each click
 * passes the bound notification, whether close was pressed, and the bound position. The listeners
 * are set once in init and read the fields that bindNotification refreshes, so bindNotification
 * must run before any click.
 */
package app.featured

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.loadImageWithShimmer
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.NotificationViewType
import com.valvirex.mobile.bananarepublic.R

class NotificationViewHolder(
    private val binding: ItemFeaturedNotificationsBinding,
    private val onItemClick: (Notification, Boolean, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var notification: Notification
    /**
     * Holds the position captured at bind time, which is passed back unchanged on click.
     */
    private var position: Int = 0

    init {
        itemView.setDebouncedClickListener {
            onItemClick(notification, false, position)
        }

        binding.buttonCloseNotification.setDebouncedClickListener {
            onItemClick(notification, true, position)
        }
    }

    fun bindNotification(recommendedItem: Notification, position: Int) {
        notification = recommendedItem

        // Stored in a field because the click listeners set in init outlive this call.
        this.position = position

        with(binding) {
            textNotificationTitle.text = recommendedItem.title
            textNotificationDescription.text = recommendedItem.description
            textNotificationDate.text = recommendedItem.bottomContent

            // The image depends on the notification's type: both cash types share one bundled
            // drawable, while the general type clears the image and loads it from a URL.
            when (notification.id) {
                NotificationViewType.SuperCashViewType,
                NotificationViewType.GapCashViewType,
                -> {
                    imageNotificationReflectionEffect.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_notification_gap_super_cash),
                    )
                }
                NotificationViewType.GeneralViewType -> {
                    // The shimmer is made visible and started before the load so it covers the
                    // wait. Nothing loads when imageUrl is null, and the image is left empty.
                    imageNotificationReflectionEffect.setImageDrawable(null)
                    recommendedItem.imageUrl?.let {
                        shimmerImgNotification.showView()
                        shimmerImgNotification.startShimmer()
                        imageNotificationReflectionEffect.loadImageWithShimmer(
                            it,
                            shimmerImgNotification,
                            cornerRadius = R.dimen.featured_product_carousel_image_radius,
                        )
                    }
                }
            }
        }
    }
}
