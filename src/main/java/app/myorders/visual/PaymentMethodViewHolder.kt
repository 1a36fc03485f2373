/*
 * Shows a payment method row: an optional card image sits at the start of the text, followed by
 * the method's text. Binding looks up the card drawable, sizes it, then places it, so the image
 * size comes from dimension resources rather than from the image itself.
 */
package app.myorders.visual

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualPaymentMethodBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod
import com.valvirex.mobile.bananarepublic.R

class PaymentMethodViewHolder(private val binding: ItemMyOrdersVisualPaymentMethodBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindPaymentMethod(myOrdersDetailsPaymentMethod: MyOrderDetailsPaymentMethod) {
        val context = binding.root.context
        myOrdersDetailsPaymentMethod.cardResource?.let { cardDrawableResourceId ->
            ContextCompat.getDrawable(context, cardDrawableResourceId)?.apply {
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // fixed here to the 24 by 16 dimension values before the drawable is placed.
                setBounds(
                    0, 0,
                    context.resources.getDimension(R.dimen.dimen_all_24).toInt(),
                    context.resources.getDimension(R.dimen.dimen_all_16).toInt()
                )
            }.apply {
                // Also runs when getDrawable returns null, which clears the start drawable. With
                // no cardResource the start drawable is cleared as well.
                binding.text.setCompoundDrawables(this, null, null, null)
            }
        } ?: binding.text.setCompoundDrawables(null, null, null, null)
        // The text is set after the drawable, whichever branch ran above.
        binding.text.text = myOrdersDetailsPaymentMethod.method
    }
}
