package com.valvirex.velmedex.presentation.home.profile.account.address

/** An address row, the add-address row and the header of an address list (AddressListAdapter), and the out-of-time screen's address. */
sealed class AddressUIModel {
    data class AddressItemUIModel(
        val id: String,
        val name: String,
        val streetAddress: String,
        val cityNameStateNameZipTownId: String,
        var isSelected: Boolean? = null
    ) : AddressUIModel()

    data class AddAddressItemUIModel(
        val description: String
    ) : AddressUIModel()

    data class AddressHeaderUIModel(
        val description: String
    ) : AddressUIModel()
}
