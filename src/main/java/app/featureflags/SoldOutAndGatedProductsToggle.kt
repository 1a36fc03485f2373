package app.featureflags

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.GatedProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SoldOutProducts

/**
 * Feature flag interface for Sold Out and Gated Products experiences.
 */
interface SoldOutAndGatedProductsToggle {
    /**
     * Returns true if Sold Out Experience (enableSoldOutExperience) is enabled.
     */
    fun isSoldOutExperienceEnabled(): Boolean

    /**
     * Returns true if PDP DRALATIX is enabled (enablePDPDralatix flag).
     */
    fun isPdpDralatixEnabled(): Boolean

    /**
     * Returns SoldOutProducts read from "<brandPrefix>_soldout_pid", or null if experience is disabled.
     */
    fun getSoldOutProducts(brandPrefix: String): SoldOutProducts?

    /**
     * Returns GatedProducts read from "<brandPrefix>_gated_products", or null if experience is disabled.
     */
    fun getGatedProducts(brandPrefix: String): GatedProducts?

    fun isExperienceEnabled(): Boolean
}
