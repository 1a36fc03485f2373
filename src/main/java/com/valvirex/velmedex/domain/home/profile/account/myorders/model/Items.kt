/*
 * One ItemCancelBody entry: an item id paired with a reason string.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class Items(val id: String, val reason: String)
