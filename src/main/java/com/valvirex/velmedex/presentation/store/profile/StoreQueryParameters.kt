/*
 * Two singleton keys that choose which store query map to use, Serializable so they can go
 * wherever Serializable values are required.
 */
package com.valvirex.velmedex.presentation.store.profile

import java.io.Serializable

sealed class StoreQueryParameters : Serializable {
    object PickupQueryParameters : StoreQueryParameters()

    object StoreLocatorQueryParameters : StoreQueryParameters()
}
