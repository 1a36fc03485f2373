/*
 * Contract for the guest checkout preview mappers: a section header item, plus a body item built
 * from the cost left until free shipping and the bag type.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper

import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem

interface CheckoutPreviewGuestUiMapperInterface {

    fun getHeaderItem(): CheckoutPreviewItem.CheckoutPreviewHeaderItem
    fun getGuestItem(costUntilFreeShipping: Double, bagType: PickupOrderType): CheckoutPreviewItem
}
