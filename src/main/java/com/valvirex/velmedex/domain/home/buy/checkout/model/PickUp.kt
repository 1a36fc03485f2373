/*
 * Wraps an optional Person, which may be null.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

data class PickUp(
    val person: Person?
)
