/*
 * Maps domain checkout values to composite request objects: addresses to shipping requests, people
 * to pickup requests, and strings to gift messages.
 */
@file:JvmName("CompositeDraftOrderRequestBodyKt")

package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person

/**
 * A blank address2 or phone becomes null, and allowSave is true only when id is non-null.
 */
fun CheckoutAddress.toCompositeShippingAddressRequest() = CompositeShippingAddress.CompositeShippingAddressRequest(
    addressId = id,
    firstName = firstName,
    lastName = lastName,
    addressLine1 = address1,
    addressLine2 = address2?.takeIf { it.isNotBlank() },
    city = city,
    state = state,
    country = country,
    postalCode = zip,
    phone = phone?.takeIf { it.isNotBlank() },
    selected = selected,
    default = default,
    allowSave = id != null,
)

/**
 * Null names become empty strings, and phone keeps only digits, so "555-1234" becomes "5551234"; a
 * null phone stays null.
 */
fun Person.toCompositePickupPersonRequest(
    storeNumber: String,
) = CompositePickupPerson.CompositePickupPersonRequest(
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    phone = phone?.filter { it.isDigit() },
    storeNumber = storeNumber,
)

fun String.toCompositeGiftMessage() = CompositeGiftMessage(messageText = this)
