/*
 * Holds a store name and first address line, either of which may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class StoreLocation(
    val name: String?,
    val address1: String?
)
