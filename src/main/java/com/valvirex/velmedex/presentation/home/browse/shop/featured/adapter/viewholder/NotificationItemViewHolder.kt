/*
 * Shows one notification card in the featured feed and reports taps on the card or its close
 * button. The click listeners are set once in init and read the notification and position saved by
 * the latest bind, so a recycled holder reports the item it currently shows. The callback receives
 * the notification, true only for the close button, and the bound position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedNotificationsBinding
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Notification
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.NotificationViewType
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.visible

class NotificationItemViewHolder(
    private val binding: ItemFeaturedNotificationsBinding,
    private val onItemClick: (Notification, Boolean, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is lateinit, so bind must run before any tap. Otherwise the listeners would read an
     * unset property.
     */
    private lateinit var notification: Notification
    /**
     * The position is captured at bind time. It is not read when the click happens.
     */
    private var itemClickedPosition = 0

    init {
        itemView.debounceClick {
            onItemClick.invoke(notification, false, itemClickedPosition)
        }
        binding.buttonCloseNotification.debounceClick {
            onItemClick.invoke(notification, true, itemClickedPosition)
        }
    }

    /**
     * Sets the three texts, rescales all of them to the small text size, and then picks the image
     * from the notification's id.
     */
    fun bind(recommendedItem: Notification, position: Int) {
        this.notification = recommendedItem
        itemClickedPosition = position
        binding.textNotificationTitle.text = recommendedItem.title
        binding.textNotificationDescription.text = recommendedItem.description
        binding.textNotificationDate.text = recommendedItem.bottomContent

        // The id holds the NotificationViewType. The text sizes apply to every type before the
        // when chooses the image.
        recommendedItem.id.let {
            binding.textNotificationDate.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.small_text_size)
            )
            binding.textNotificationTitle.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.small_text_size)
            )
            binding.textNotificationDescription.setTextSizeBasedOnScale(
                binding.root.context.resources.getDimension(R.dimen.small_text_size)
            )
            when (it) {
                // Both cash types show the same bundled drawable. Only the general type loads a
                // remote image.
                NotificationViewType.SuperCashViewType -> {
                    binding.imageNotificationReflectionEffect.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_notification_gap_super_cash
                        )
                    )
                }

                NotificationViewType.GapCashViewType -> {
                    binding.imageNotificationReflectionEffect.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_notification_gap_super_cash
                        )
                    )
                }

                NotificationViewType.GeneralViewType -> {
                    // When imageUrl is null, nothing is loaded and the shimmer is left as it was,
                    // and the image view is left empty.
                    binding.imageNotificationReflectionEffect.setImageDrawable(null)
                    recommendedItem.imageUrl?.let { url ->
                        val shimmerImageView = binding.shimmerImgNotification
                        // The shimmer is made visible and started before the load begins. The load
                        // extension then receives that shimmer view and the carousel corner radius
                        // resource.
                        binding.shimmerImgNotification.visible()
                        binding.shimmerImgNotification.startShimmer()
                        binding.imageNotificationReflectionEffect.loadImageFromUrlWithShimmering(
                            url,
                            shimmerImageView,
                            R.dimen.featured_product_carousel_image_radius
                        )
                    }
                }
            }
        }
    }
}
