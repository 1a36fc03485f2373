package com.raltetia.core.model.placement

/**
 * Slot of a layouts plugin. offerLayout and layoutVariant are null when the slot has no offer or
 * no variant.
 */
data class SlotLayout(
    val instanceGuid: String,
    val token: String,
    val offerLayout: OfferLayout?,
    val layoutVariant: LayoutVariantModel?,
)
