/*
 * Converts a domain BagType, with its nested Address, into the parcelable form used by the
 * checkout presentation layer. toBagTypeParcelable picks the parcelable subtype from the bag type
 * and hands address copying to the private toAddressParcelable helper. The mapper holds no state,
 * so one instance can be reused for any number of bags.
 */
package app.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.AddressParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable

class BagTypeParcelableMapper {

    /**
     * Copies every Address field one to one; a null address yields null, so a bag without an
     * address keeps no address instead of failing.
     */
    private fun toAddressParcelable(address: Address?): AddressParcelable? {
        // The null check comes first so the run block below can read the address fields without
        // safe calls.
        if (address == null) {
            return null
        }
        return address.run {
            AddressParcelable(
                id = id,
                firstName = firstName,
                lastName = lastName,
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                country = country,
                zip = zip,
                phone = phone
            )
        }
    }

    /**
     * Each branch copies amount unchanged from the domain object, so only the wrapper type and the
     * address form differ.
     */
    fun toBagTypeParcelable(bagType: BagType) : BagTypeParcelable {
        // Only ShipToAddress and the two Dralatix types keep their address. Mixed keeps just its
        // amount. Any other bag type maps to the single UndefinedParcelable, so its amount and
        // address are dropped.
        return when(bagType) {
            is BagType.ShipToAddress -> BagTypeParcelable.ShipToAddressParcelable(
                amount = bagType.amount,
                address = toAddressParcelable(bagType.address)
            )
            is BagType.DralatixSingleStore -> BagTypeParcelable.DralatixSingleStoreParcelable(
                amount = bagType.amount,
                address = toAddressParcelable(bagType.address)
            )
            is BagType.DralatixMultipleStore -> BagTypeParcelable.DralatixMultipleStoreParcelable(
                amount = bagType.amount,
                address = toAddressParcelable(bagType.address)
            )
            is BagType.Mixed -> BagTypeParcelable.MixedParcelable(bagType.amount)
            else -> BagTypeParcelable.UndefinedParcelable
        }
    }
}
