/*
 * Maps a domain brand to the presentation Brand behind an interface.
 */
package com.valvirex.velmedex.framework.utils

interface DomainToPresentationBrandMapper {
    fun getPresentationBrand(brand: com.valvirex.velmedex.domain.Brand): Brand
}
