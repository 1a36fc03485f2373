/*
 * Shows an order's billing address in a list row by copying the person name, address line and city
 * from the model into three text views.
 */
package app.myorders.visual

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualAddressBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress

class AddressViewHolder(private val binding: ItemMyOrdersVisualAddressBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * All three fields are set on every bind, so a recycled row never keeps text from an earlier
     * address.
     */
    fun bindBillingAddress(myOrderDetailsAddress: MyOrderDetailsBillingAddress){
        binding.textNameBillingAddress.text = myOrderDetailsAddress.personName
        binding.textAddressBillingAddress.text = myOrderDetailsAddress.addressInfo
        binding.textCityBillingAddress.text = myOrderDetailsAddress.cityInfo
    }
}
