/*
 * Enumerates eight product option kinds, and the order of the constants fixes each ordinal.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

enum class PersonalizationOption {
    MarketingTags,
    Color,
    Fit,
    Size,
    Inseam,
    Quantity,
    PickupOption,
    Image
}
