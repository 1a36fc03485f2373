/*
 * Displays a push notification prompt with a header, a description and a checkbox. Taps on the
 * whole card go to a no-argument callback set once in init. bind decides for each item whether the
 * card reacts and how the checkbox looks.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationPushNotificationsMessageBinding
import orderconfirmation.OrderConfirmationItem2.PushNotificationMessageItem
import app.ext.setDebouncedClickListener

class PushNotificationsViewHolder(
    private val binding: ItemOrderConfirmationPushNotificationsMessageBinding,
    private val onPushNotificationMessageClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setDebouncedClickListener { onPushNotificationMessageClick() }
    }

    fun bind(pushNotificationMessageCard: PushNotificationMessageItem) {
        binding.header.text = pushNotificationMessageCard.header
        binding.description.text = pushNotificationMessageCard.description
        // Written on every bind, after init's listener is in place, so this per-item flag decides
        // whether taps on the card register.
        binding.root.isClickable = pushNotificationMessageCard.isViewClickable
        setCheckBoxState(
            pushNotificationMessageCard.isCheckBoxCheckedDisabled,
            pushNotificationMessageCard.brandedCheckBoxBackground
        )
    }

    private fun setCheckBoxState(
        isCheckBoxCheckedDisabled: Boolean,
        brandedCheckBoxBackground: Int
    ) {
        with(binding.checkBox) {
            // Takes a drawable resource id, swapping the box's graphic for the item's branded one.
            setButtonDrawable(brandedCheckBoxBackground)
            // One flag drives two states: true shows the box checked and disabled so it cannot be
            // unticked, and false leaves it unchecked and enabled.
            isChecked = isCheckBoxCheckedDisabled
            isEnabled = isCheckBoxCheckedDisabled.not()
        }
    }
}
