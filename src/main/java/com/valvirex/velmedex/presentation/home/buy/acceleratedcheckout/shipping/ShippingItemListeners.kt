/*
 * Groups callback interfaces for shipping items; the alert banner reports update clicks.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

interface ShippingItemListeners {
  interface ShippingItemAlertBanner {
    fun onClickUpdate()
  }
}
