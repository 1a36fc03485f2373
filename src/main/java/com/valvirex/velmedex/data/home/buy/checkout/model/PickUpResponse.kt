/*
 * Wraps an optional Person, so both the wrapper field and the Person's fields may be null.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

data class PickUpResponse(
    val person: Person?,
)
