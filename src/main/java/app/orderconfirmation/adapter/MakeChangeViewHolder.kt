/*
 * Shows the need-to-make-a-change text and lets users reach the order details. Links inside the
 * text work through the movement method set once in init. bind sets the text and installs an
 * accessibility delegate that exposes a click action labelled with the item's order details text.
 */
package app.orderconfirmation.adapter

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationMakeChangeBinding
import orderconfirmation.OrderConfirmationItem2.MakeChangeItem

class MakeChangeViewHolder(
    private val binding: ItemOrderConfirmationMakeChangeBinding,
    private val onGoToOrderDetails: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.needToMakeAChangeDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(item: MakeChangeItem) {
        binding.needToMakeAChangeDescription.text = item.orderDescription
        // Lets accessibility services open the order details with a click action
        ViewCompat.setAccessibilityDelegate(
            binding.needToMakeAChangeDescription,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Adds the click action with this bind's orderDetailsText as its label.
                    // Because a fresh delegate replaces the old one on every bind, the label
                    // follows the latest item.
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfo.ACTION_CLICK,
                            item.orderDetailsText
                        )
                    )
                }

                override fun performAccessibilityAction(
                    host: View,
                    action: Int,
                    args: Bundle?
                ): Boolean = when (action) {
                    AccessibilityNodeInfo.ACTION_CLICK -> {
                        onGoToOrderDetails()
                        true
                    }

                    else -> super.performAccessibilityAction(host, action, args)
                }
            }
        )
    }
}
