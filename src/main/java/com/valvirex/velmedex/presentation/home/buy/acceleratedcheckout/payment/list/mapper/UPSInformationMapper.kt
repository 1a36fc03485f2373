/*
 * Builds the UPS shipping request body from the checkout delivery info and the chosen shipping
 * method id. Every address field and the method id fall back to an empty string. A null
 * deliveryInfo, address or id therefore still yields a complete body with blank values, not an
 * exception.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.DeliveryInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingInfoBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.delivery.ShippingMethodUPS

class UPSInformationMapper {

    fun deliveryInfoToShippingInfoUPS(
        deliveryInfo: DeliveryInfo?,
        selectedShippingMethodId: String?
    ): ShippingInfoBody.UPSShippingInfo {
        // Field names differ between the two models, for example addressLine1 becomes address1 and
        // postalCode becomes zip.
        val shippingAddress = CheckoutAddress(
            firstName = deliveryInfo?.deliveryAddress?.firstName ?: "",
            lastName = deliveryInfo?.deliveryAddress?.lastName ?: "",
            address1 = deliveryInfo?.deliveryAddress?.addressLine1 ?: "",
            address2 = deliveryInfo?.deliveryAddress?.addressLine2 ?: "",
            city = deliveryInfo?.deliveryAddress?.city ?: "",
            state = deliveryInfo?.deliveryAddress?.state ?: "",
            zip = deliveryInfo?.deliveryAddress?.postalCode ?: "",
            phone = deliveryInfo?.deliveryAddress?.phone ?: ""
        )

        val shippingMethod = ShippingMethodUPS(selectedShippingMethodId ?: "")

        return ShippingInfoBody.UPSShippingInfo(shippingAddress, shippingMethod)
    }
}
