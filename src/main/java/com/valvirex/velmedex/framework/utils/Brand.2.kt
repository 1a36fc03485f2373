/*
 * Converts between the domain brand type and this package's presentation Brand, and maps brands,
 * numeric ids, two-letter codes and business-unit ids to drawables and short labels. The domain
 * type has factory-store variants the presentation type lacks, so going to presentation folds each
 * one onto its parent brand, and going back never yields a factory variant. Lookups from raw ids
 * or codes fall back to GAP rather than failing.
 */
package com.valvirex.velmedex.framework.utils

import com.valvirex.velmedex.domain.Brand as DomainBrand
import com.valvirex.velmedex.framework.utils.Brand as VelmedexBrand
import com.valvirex.velmedex.framework.BuildConfig
import com.valvirex.velmedex.framework.R

/**
 * Exhaustive with no else branch, so a new domain subtype must be mapped here before this
 * compiles; BananaRepublicFactory becomes BananaRepublic and GapFactory becomes GAP.
 */
fun getPresentationBrand(brand: DomainBrand) = when (brand) {
    is DomainBrand.BananaRepublic -> VelmedexBrand.BananaRepublic
    is DomainBrand.GAP -> VelmedexBrand.GAP
    is DomainBrand.OldNavy -> VelmedexBrand.OldNavy
    is DomainBrand.Athleta -> VelmedexBrand.Athleta
    is DomainBrand.BananaRepublicFactory -> VelmedexBrand.BananaRepublic
    is DomainBrand.GapFactory -> VelmedexBrand.GAP
}

fun getDomainBrand(brand: VelmedexBrand) = when (brand) {
    VelmedexBrand.BananaRepublic -> DomainBrand.BananaRepublic
    VelmedexBrand.GAP -> DomainBrand.GAP
    VelmedexBrand.OldNavy -> DomainBrand.OldNavy
    VelmedexBrand.Athleta -> DomainBrand.Athleta
}

fun getBrandIconConsideringFactoryStores(brand: DomainBrand) = when (brand) {
    DomainBrand.BananaRepublic -> R.drawable.ic_logo_banana_republic
    DomainBrand.GAP -> R.drawable.ic_logo_gap_primary
    DomainBrand.OldNavy -> R.drawable.ic_old_navy_logo_white
    DomainBrand.Athleta -> R.drawable.ic_logo_athleta_gray
    DomainBrand.BananaRepublicFactory -> R.drawable.ic_logo_brfs
    DomainBrand.GapFactory -> R.drawable.ic_logo_gpfs
}

fun getSquareBrandIconIncludingFactory(brand: DomainBrand) = when (brand) {
    DomainBrand.BananaRepublic -> R.drawable.ic_banana_republic_square_logo
    DomainBrand.GAP -> R.drawable.ic_logo_gap_primary
    DomainBrand.OldNavy -> R.drawable.ic_old_navy_square_logo
    DomainBrand.Athleta -> R.drawable.ic_athleta_square_logo
    DomainBrand.BananaRepublicFactory -> R.drawable.ic_logo_brfs
    DomainBrand.GapFactory -> R.drawable.ic_logo_gpfs
}

/**
 * Compares against the build-time ids in order; null or any unmatched id returns GAP, so callers
 * cannot tell an unknown id from GAP's own.
 */
fun getBrandFromId(brandId: Int?): VelmedexBrand {
    return when (brandId) {
        BuildConfig.BANANA_REPUBLIC_BRAND_ID -> VelmedexBrand.BananaRepublic
        BuildConfig.GAP_BRAND_ID -> VelmedexBrand.GAP
        BuildConfig.ATHLETA_BRAND_ID -> VelmedexBrand.Athleta
        BuildConfig.OLD_NAVY_BRAND_ID -> VelmedexBrand.OldNavy
        else -> VelmedexBrand.GAP
    }
}

fun getBrandFromCode(brandCode: String?): VelmedexBrand {
    return when (brandCode) {
        "BR" -> VelmedexBrand.BananaRepublic
        "GP" -> VelmedexBrand.GAP
        "AT" -> VelmedexBrand.Athleta
        "ON" -> VelmedexBrand.OldNavy
        else -> VelmedexBrand.GAP
    }
}

/**
 * GAP yields "GAP", not the "GP" that getBrandFromCode matches, though passing "GAP" back still
 * lands on GAP through its else branch.
 */
fun getBrandShortNameFromBrand(brand: VelmedexBrand): String {
    return when (brand) {
        VelmedexBrand.BananaRepublic -> "BR"
        VelmedexBrand.GAP -> "GAP"
        VelmedexBrand.OldNavy -> "ON"
        VelmedexBrand.Athleta -> "AT"
    }
}

fun VelmedexBrand.isBR(): Boolean {
    return this == VelmedexBrand.BananaRepublic
}

fun VelmedexBrand.isGP(): Boolean {
    return this == VelmedexBrand.GAP
}

fun VelmedexBrand.isAT(): Boolean {
    return this == VelmedexBrand.Athleta
}

fun VelmedexBrand.isON(): Boolean {
    return this == VelmedexBrand.OldNavy
}

/**
 * Matches raw business-unit id strings; the BananaRepublicFactory id maps to the Banana Republic
 * square logo, and any other string gets ic_close.
 */
fun getSquareBrandIconFromIdBrand(brandId: String): Int {
    return when (brandId) {
        DomainBrand.BananaRepublicFactory.businessUnitId -> R.drawable.ic_banana_republic_square_logo
        DomainBrand.GAP.businessUnitId -> R.drawable.ic_gap_square_logo
        DomainBrand.OldNavy.businessUnitId -> R.drawable.ic_old_navy_square_logo
        else -> R.drawable.ic_close
    }
}

fun getSoldOutBrandImage(brand: VelmedexBrand): Int {
    return when (brand) {
        VelmedexBrand.BananaRepublic -> R.drawable.ic_sold_out_brand_br
        VelmedexBrand.GAP -> R.drawable.ic_sold_out_brand_gap
        VelmedexBrand.OldNavy -> R.drawable.ic_sold_out_brand_on
        VelmedexBrand.Athleta -> R.drawable.ic_sold_out_brand_at
    }
}
