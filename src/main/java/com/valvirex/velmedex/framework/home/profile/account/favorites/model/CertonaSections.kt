/*
 * Bundles Scheme sections with a price-visibility flag; the Keep annotation stops shrinkers from
 * removing or renaming the class.
 */
package com.valvirex.velmedex.framework.home.profile.account.favorites.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme

@Keep
data class CertonaSections(
    val sectionsList: List<Scheme>, val isProductPriceVisible: Boolean
)
