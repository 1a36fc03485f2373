/*
 * Plain value holder for a store's name and address fields, all non-null strings.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class MyOrderDetailsStoreAddress(
    val name: String,
    val address1: String,
    val city: String,
    val state: String,
    val zip: String
)
