/*
 * Bundles a price range with the page style it is shown under.
 */
package com.valvirex.velmedex.presentation.shared.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange

data class CertonaProductPrice(
    val pageStyle: PageStyle,
    val priceRange: PriceRange,
)
