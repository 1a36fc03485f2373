/*
 * Exposes one order address as a display model. On creation it maps the parcelable through
 * MyOrderDetailsMapper, formats it into text fields, and publishes the result once through
 * address.
 */
package app.shipping2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.extensions.setValueOrPost as setValueSafely
import app.myorders.mapper.MyOrderDetailsMapper
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUiModel.AddressItemUiModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable

class ShippingAddressViewModel(
    addressParcelable: MyOrderAddressParcelable,
    myOrderDetailsParcelableMapper: MyOrderDetailsMapper
) : ViewModel() {

    private val mutableAddress = MutableLiveData<AddressItemUiModel>()

    val address: LiveData<AddressItemUiModel> get() = mutableAddress

    init {
        setValueSafely(
            mutableAddress,
            myOrderDetailsParcelableMapper.toAddress(addressParcelable).toAddressUi()
        )
    }

    /**
     * Joins fields with single spaces. For example, Ann, Lee, 1 Main St, Apt 2, Austin, TX and
     * 78701 give Ann Lee, 1 Main St Apt 2 and Austin, TX 78701. A null id, address2 or state
     * becomes empty.
     */
    private fun MyOrderAddress.toAddressUi(): AddressItemUiModel {
        return AddressItemUiModel(
            id = this.id.orEmpty(),
            names = "${this.firstName} ${this.lastName}",
            addressLines = "${this.address1} ${this.address2.orEmpty()}",
            cityStateZip = "${this.city}, ${this.state.orEmpty()} ${this.zip}"
        )
    }
}
