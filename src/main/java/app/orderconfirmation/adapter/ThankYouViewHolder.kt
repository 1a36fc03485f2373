/*
 * Shows a thank-you header, order text, email and an optional icon. LinkMovementMethod is
 * installed once in init so that clickable spans inside the order text respond to taps.
 */
package app.orderconfirmation.adapter

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationThankYouBinding
import orderconfirmation.OrderConfirmationItem2.ThankYouItem
import app.ext.hideView
import app.ext.showView

class ThankYouViewHolder(
    private val binding: ItemOrderConfirmationThankYouBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.thankYouOrder.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(thankYouCard: ThankYouItem) {
        binding.thankYouOrder.text = thankYouCard.orderText
        // The icon is shown before its resource is set, so a holder that hid it for an earlier
        // item shows it again; a null icon hides it.
        thankYouCard.icon?.run {
            binding.ivThankYouIcon.showView()
            binding.ivThankYouIcon.setImageResource(this)
        } ?: run {
            binding.ivThankYouIcon.hideView()
        }
        binding.thankYouEmail.text = thankYouCard.email
        binding.thankYouHeader.text = thankYouCard.header
    }

}
