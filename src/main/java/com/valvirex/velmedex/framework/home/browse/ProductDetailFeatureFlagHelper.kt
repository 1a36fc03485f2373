/*
 * Declares the product detail page flag lookups: Boolean switches, brand-prefixed lookups that
 * return GatedProducts or SoldOutProducts, and String values for shipping and returns details, the
 * MVG response type and the video position.
 */
package com.valvirex.velmedex.framework.home.browse

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.GatedProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SoldOutProducts

/**
 * Feature flag helper for the product detail page.
 */
interface ProductDetailFeatureFlagHelper {

    fun isCapiLookupServiceEnabled(): Boolean
    /**
     * Shop gated products and gated products are separate lookups, and each has its own enabled
     * switch declared beside it.
     */
    fun getShopGatedProducts(brandPrefix: String): GatedProducts
    fun isShopGatedProductsEnabled(): Boolean
    fun isSoldOutCategoryIdEnabled(): Boolean
    fun getGatedProducts(brandPrefix: String): GatedProducts
    fun isGatedProductsEnabled(): Boolean
    fun getBrandSoldOutProducts(brandPrefix: String): SoldOutProducts
    fun isObrezaEnabledOnPDP(): Boolean
    fun isDralatixOnPDPEnabled(): Boolean
    fun isPdpServiceAmplienceVariation(): Boolean
    fun isPDPStickyAddToBagRedesignEnabled(): Boolean

    fun isModelToggleEnabled(): Boolean

    /**
     * This is the only lookup that takes a Boolean argument, so its result can differ with
     * isDropship.
     */
    fun getPDPShippingAndReturnsDetails(isDropship: Boolean): String
    fun getPDPMvgResponseType(): String
    fun isPDPMvgMigrationEnabled(): Boolean
    fun isPDPMvgUiEnabled(): Boolean
    fun isGenIAEnabled(): Boolean
    fun getPDPVideoPosition():String
}
