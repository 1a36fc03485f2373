/*
 * Translates BagType between its domain form and its Parcelable form, in both directions. Amount
 * is always copied, and the ship-to-address and both pickup-store variants also copy their
 * address. Mixed carries only amount, and any unmatched type maps to the undefined variant. The
 * two private address helpers copy the same ten fields by position, so both constructors must keep
 * the same parameter order.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.AddressParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable

class BagTypeParcelableMapper {

    fun toBagTypeParcelable(bagType: BagType): BagTypeParcelable = when (bagType) {
        is BagType.ShipToAddress ->
            BagTypeParcelable.ShipToAddressParcelable(bagType.amount, toAddressParcelable(bagType.address))
        is BagType.DralatixSingleStore ->
            BagTypeParcelable.DralatixSingleStoreParcelable(bagType.amount, toAddressParcelable(bagType.address))
        is BagType.DralatixMultipleStore ->
            BagTypeParcelable.DralatixMultipleStoreParcelable(bagType.amount, toAddressParcelable(bagType.address))
        is BagType.Mixed ->
            BagTypeParcelable.MixedParcelable(bagType.amount)
        else -> BagTypeParcelable.UndefinedParcelable
    }

    /**
     * A null address stays null instead of failing, so bag types without an address still convert.
     */
    private fun toAddressParcelable(address: Address?): AddressParcelable? = address?.run {
        AddressParcelable(id, firstName, lastName, address1, address2, city, state, country, zip, phone)
    }

    fun toBagType(bagTypeParcelable: BagTypeParcelable): BagType = when (bagTypeParcelable) {
        is BagTypeParcelable.ShipToAddressParcelable ->
            BagType.ShipToAddress(bagTypeParcelable.amount, toAddress(bagTypeParcelable.address))
        is BagTypeParcelable.DralatixSingleStoreParcelable ->
            BagType.DralatixSingleStore(bagTypeParcelable.amount, toAddress(bagTypeParcelable.address))
        is BagTypeParcelable.DralatixMultipleStoreParcelable ->
            BagType.DralatixMultipleStore(bagTypeParcelable.amount, toAddress(bagTypeParcelable.address))
        is BagTypeParcelable.MixedParcelable ->
            BagType.Mixed(bagTypeParcelable.amount)
        else -> BagType.Undefined
    }

    /**
     * Positional copy back to the domain Address; a change in field order on either side would
     * silently swap values such as city and state.
     */
    private fun toAddress(addressParcelable: AddressParcelable?): Address? = addressParcelable?.run {
        Address(id, firstName, lastName, address1, address2, city, state, country, zip, phone)
    }
}
