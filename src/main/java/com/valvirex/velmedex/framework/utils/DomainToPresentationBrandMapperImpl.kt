/*
 * Implements the domain-to-presentation brand mapping with ordered type checks.
 */
package com.valvirex.velmedex.framework.utils

import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.framework.utils.Brand as PresentationBrand

class DomainToPresentationBrandMapperImpl : DomainToPresentationBrandMapper {
    override fun getPresentationBrand(brand: Brand): PresentationBrand {
        // Checked top to bottom; any domain brand matching none of the four type checks falls to
        // else and becomes GAP.
        return when {
            (brand is Brand.BananaRepublic) -> PresentationBrand.BananaRepublic
            (brand is Brand.GAP) -> PresentationBrand.GAP
            (brand is Brand.OldNavy) -> PresentationBrand.OldNavy
            (brand is Brand.Athleta) -> PresentationBrand.Athleta
            else -> PresentationBrand.GAP
        }
    }
}
