/*
 * Holds one shipping address for a checkout request; country is private and defaults to US, so
 * callers cannot read it.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.ups

data class AddressBodyUPS(
    val firstName: String,
    val lastName: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String,
    private val country: String = "US"
)
