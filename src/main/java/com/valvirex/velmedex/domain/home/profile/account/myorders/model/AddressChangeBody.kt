/*
 * Pairs an Address with an optional deviceId that defaults to null.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class AddressChangeBody(
    val address: Address,
    val deviceId: String ?= null)
