/*
 * Models the rows of an address list as a sealed hierarchy, so a when over AddressUiModel can
 * exhaustively cover address, add-address and header rows.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

sealed class AddressUiModel {
    data class AddressItemUIModel(
        val id: String,
        val name: String,
        val addressLines: String,
        val cityStateZip: String,
        var isSelected: Boolean? = null
    ) : AddressUiModel()

    data class AddAddressItemUIModel(
        val description: String
    ) : AddressUiModel()

    data class AddressHeaderUIModel(
        val description: String
    ) : AddressUiModel()
}
