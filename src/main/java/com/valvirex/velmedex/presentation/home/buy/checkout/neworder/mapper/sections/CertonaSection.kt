/*
 * Declares a single mapping from a recommendation data subtype to exactly one confirmation screen
 * item, so callers can switch between the Compose and XML implementations without changing how
 * they call it.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections

import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem

/**
 * This interface defines a contract for the UI layer to have access to all certona related information
 * and transform all data from the domain layer into stuff the UI uses
 *
 * This interface has 2 implementations:
 *  -Compose, which wraps the recommendations request params into a Compose carousel item
 *  -XML, which maps the products into a carousel item rendered through XML views, while
 *   still implementing the interface so the ViewModel is agnostic to which
 *   implementation is being used.
 * */

fun interface CertonaSection<T : CertonaData> {
    /**
     * Returns one item, not a list, for the whole section.
     */
    fun mapCertonaSection(input: T): NewOrderConfirmationItem
}
