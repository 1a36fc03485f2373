/*
 * Binds a payment method row by showing the method text and, when the model carries a
 * cardResource, an image for it. When cardResource is null, the image is hidden.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fullstory.FS
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualPaymentMethodBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.visible

class MyOrderDetailsPaymentMethodViewHolder(
    private val binding: ItemMyOrdersVisualPaymentMethodBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(myOrdersDetailsPaymentMethod: MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod) {
        binding.apply {
            val context = root.context
            // Both visible() and gone() are needed because the holder is recycled, and a row that
            // hid the image for an earlier item must show it again.
            myOrdersDetailsPaymentMethod.cardResource?.let { resource ->
                imageVendor.apply {
                    // Vendor images go through FullStory's FS.Resources_setImageResource. Other
                    // resources are loaded as a drawable whose bounds are set to the dimen_all_24
                    // by dimen_all_16 dimensions.
                    if (myOrdersDetailsPaymentMethod.isVendorImage) FS.Resources_setImageResource(
                        this,
                        resource
                    )
                    else {
                        setImageDrawable(
                            ContextCompat.getDrawable(context, resource)?.apply {
                                setBounds(
                                    0,
                                    0,
                                    context.resources.getDimension(R.dimen.dimen_all_24).toInt(),
                                    context.resources.getDimension(R.dimen.dimen_all_16).toInt()
                                )
                            }
                        )
                    }
                }
                imageVendor.visible()
            }
                ?: imageVendor.gone()
            // The method text is set in every case, whether or not an image is shown.
            textCardUsed.setText(myOrdersDetailsPaymentMethod.method)
        }
    }
}
