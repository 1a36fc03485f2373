/*
 * Converts in both directions between BrandParcelable and Brand with one branch per brand, so any
 * brand survives a round trip unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.model

import brand.Brand

/**
 * The when is an expression with no else branch, so a new BrandParcelable constant breaks
 * compilation until it gets a branch here.
 */
fun BrandParcelable.toBrand(): Brand =
    when (this) {
        BrandParcelable.ATHLETA_BRAND -> Brand.AthletaBrand
        BrandParcelable.BANANA_REPUBLIC_BRAND -> Brand.BananaRepublicBrand
        BrandParcelable.GAP_BRAND -> Brand.GapBrand
        BrandParcelable.OLD_NAVY_BRAND -> Brand.OldNavyBrand
        BrandParcelable.GAP_FACTORY_BRAND -> Brand.GapFactoryBrand
        BrandParcelable.BANANA_REPUBLIC_FACTORY_BRAND -> Brand.BananaRepublicFactoryBrand
    }

/**
 * Must stay the inverse of toBrand; for example, GapFactoryBrand maps to GAP_FACTORY_BRAND and
 * back, and branch order does not matter.
 */
fun Brand.toBrandParcelable(): BrandParcelable =
    when (this) {
        Brand.AthletaBrand -> BrandParcelable.ATHLETA_BRAND
        Brand.BananaRepublicBrand -> BrandParcelable.BANANA_REPUBLIC_BRAND
        Brand.GapBrand -> BrandParcelable.GAP_BRAND
        Brand.OldNavyBrand -> BrandParcelable.OLD_NAVY_BRAND
        Brand.BananaRepublicFactoryBrand -> BrandParcelable.BANANA_REPUBLIC_FACTORY_BRAND
        Brand.GapFactoryBrand -> BrandParcelable.GAP_FACTORY_BRAND
    }
