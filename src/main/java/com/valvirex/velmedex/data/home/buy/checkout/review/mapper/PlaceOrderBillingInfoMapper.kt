/*
 * Turns a billing info response into the domain PlaceOrderBillingInfo by copying first name, last
 * name and zip unchanged; the mapper holds no state, so one instance can serve every call.
 */
package com.valvirex.velmedex.data.home.buy.checkout.review.mapper

import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderBillingInfoResponse
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.PlaceOrderBillingInfo

class PlaceOrderBillingInfoMapper {

    fun toBillingInfo(billingInfo: PlaceOrderBillingInfoResponse) = PlaceOrderBillingInfo(
        firstName = billingInfo.firstName,
        lastName = billingInfo.lastName,
        zip = billingInfo.zip,
    )
}
