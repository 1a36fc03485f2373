/*
 * Wraps a list of Items, each an id with a reason.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

data class ItemCancelBody(
    val items: List<Items>)
