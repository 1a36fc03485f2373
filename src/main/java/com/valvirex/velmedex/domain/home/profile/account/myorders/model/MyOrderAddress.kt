/*
 * Holds one order address as immutable data; names, first address line, city, country and zip are
 * non-null, while the rest may be null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

/**
 * Each of the three Boolean flags is nullable, so it can be true, false or absent.
 */
data class MyOrderAddress(
        val firstName: String,
        val lastName: String,

        val address1: String,
        val address2: String?,
        val city: String,
        val state: String?,
        val country: String,
        val zip: String,

        val phone: String?,

        val id: String?,
        val save: Boolean?,
        val isPrimary: Boolean?,
        val billingAddress: Boolean?
)
