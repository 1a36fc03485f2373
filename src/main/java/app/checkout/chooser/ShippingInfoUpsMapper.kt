package app.checkout.chooser

import com.valvirex.velmedex.domain.home.buy.checkout.model.AddressUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingMethodUPS

/**
 * Maps a [DeliveryInfo] to the [ShippingInfoUPS] domain model.
 */
class ShippingInfoUpsMapper {

    /**
     * Converts the delivery address fields and shipping speed of [deliveryInfo] into a
     * [ShippingInfoUPS], using empty strings for missing values.
     */
    fun toShippingInfoUps(deliveryInfo: DeliveryInfo?): ShippingInfoUPS =
        ShippingInfoUPS(
            address = AddressUPS(
                firstName = deliveryInfo?.deliveryAddress?.firstName ?: "",
                lastName = deliveryInfo?.deliveryAddress?.lastName ?: "",
                addressLine1 = deliveryInfo?.deliveryAddress?.addressLine1 ?: "",
                addressLine2 = deliveryInfo?.deliveryAddress?.addressLine2 ?: "",
                city = deliveryInfo?.deliveryAddress?.city ?: "",
                state = deliveryInfo?.deliveryAddress?.state ?: "",
                zipCode = deliveryInfo?.deliveryAddress?.postalCode ?: "",
                phone = deliveryInfo?.deliveryAddress?.phone ?: ""
            ),
            shippingMethod = ShippingMethodUPS(
                shippingMethodId = deliveryInfo?.shippingSpeedId ?: ""
            )
        )
}
