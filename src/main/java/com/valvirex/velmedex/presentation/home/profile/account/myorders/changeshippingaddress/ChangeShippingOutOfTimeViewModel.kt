/*
 * Turns the order address passed in as a parcelable into a UI address item and publishes it once
 * through LiveData when the ViewModel is created. The mapper first converts the parcelable to a
 * domain MyOrderAddress. A private extension then formats that address for display.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAddress
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUIModel
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import com.valvirex.common.utils.extensions.safeSetValue

class ChangeShippingOutOfTimeViewModel(
    addressParcelable: MyOrderAddressParcelable,
    myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper,
) : ViewModel() {

    private val _onShippingAddress = MutableLiveData<AddressUIModel.AddressItemUIModel>()
    val onShippingAddress: LiveData<AddressUIModel.AddressItemUIModel> = _onShippingAddress

    init {
        _onShippingAddress.safeSetValue(myOrderDetailsParcelableMapper.toMyOrderAddress(addressParcelable).toAddressUiModel())
    }

    /**
     * A null id, address2 or state becomes an empty string, and firstName and lastName are joined
     * unchanged. For example, address1 "1 Main St" with a null address2 gives "1 Main St " with a
     * trailing space.
     */
    private fun MyOrderAddress.toAddressUiModel(): AddressUIModel.AddressItemUIModel =
        AddressUIModel.AddressItemUIModel(
            id = id ?: "",
            name = "$firstName $lastName",
            streetAddress = "$address1 ${address2 ?: ""}",
            cityNameStateNameZipTownId = "$city, ${state ?: ""} $zip", // TODO: CAN ZIP BE NULL?
        )
}
