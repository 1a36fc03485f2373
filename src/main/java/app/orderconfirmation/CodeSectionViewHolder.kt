/*
 * Shows the order confirmation code text in one row. Its TextView gets a link movement method once
 * at construction, so link spans in orderText can respond to taps.
 */
package app.orderconfirmation

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationCodeBinding
import com.valvirex.velmedex.presentation.home.buy.checkout.order.model.OrderConfirmationItem

class CodeSectionViewHolder(
    private val binding: ItemOrderConfirmationCodeBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.textviewOrderConfirmCode.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindCodeSection(item: OrderConfirmationItem.OrderConfirmationCodeSection) {
        // Only the text changes on rebind; the movement method set in init stays when the holder
        // is recycled.
        binding.textviewOrderConfirmCode.text = item.orderText
    }
}
