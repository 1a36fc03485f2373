/*
 * Declares the product detail page flag lookups: Boolean switches, brand-prefixed lookups that
 * return GatedProducts or SoldOutProducts, and String values for shipping and returns details, the
 * MVG response type and the video position.
 */
package com.valvirex.velmedex.framework.home.browse

import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.GatedProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SoldOutProducts
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * Feature flag helper for the product detail page.
 */
interface ProductDetailFeatureFlagHelper {

    fun isCapiLookupServiceEnabled(): Boolean
    /**
     * Shop gated products and gated products are separate lookups, and each has its own enabled
     * switch declared beside it.
     */
    fun getShopGatedProducts(brandPrefix: String): GatedProducts?
    fun isShopGatedProductsEnabled(): Boolean
    fun isSoldOutCategoryIdEnabled(): Boolean
    fun getGatedProducts(brandPrefix: String): GatedProducts?
    fun isGatedProductsEnabled(): Boolean
    fun getBrandSoldOutProducts(brandPrefix: String): SoldOutProducts?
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
    fun getPDPMvgResponseType(): String?
    fun isPDPMvgMigrationEnabled(): Boolean
    fun isPDPMvgUiEnabled(): Boolean
    fun isGenIAEnabled(): Boolean
    fun getPDPVideoPosition(): String?
}
/*
 * Answers product-detail-page feature and experiment questions by delegating every call to a
 * shared FeatureFlagHelper held only through a weak reference. Once that helper is gone, every
 * query falls back to false, null or an empty string. Boolean checks use either attribute-aware
 * evaluation or plain isFeatureEnabled. Brand-specific product lists are JSON variables, keyed by
 * a brand prefix and parsed with Gson. The MVG UI and gen-AI experiments are read only when the
 * MVG migration flag is on, and the MVG response type is derived from those checks in a fixed
 * order.
 */

private const val ENABLE_PDP_DRALATIX = "enablePDPDralatix"
private const val QUERY_PARAM_PID_SUFFIX = "soldout_pid"
private const val GATED_PRODUCTS_EXPERIENCE = "gated_products_experience"
private const val SHOP_GATED_PRODUCTS_EXPERIENCE = "shop_gated_products_experience"
private const val GATED_PRODUCTS_SUFFIX = "gated_products"
private const val PDP_VIDEO_POSITION_FF = "pdpVideoPosition"
private const val PDP_VIDEO_POSITION_VARIABLE = "position"
private const val PDP_SHIPPING_AND_RETURNS_DETAILS = "pdp_shipping_and_returns_details"
private const val PDP_SHIPPING_AND_RETURNS_VARIABLE = "shipping_and_returns"
private const val PDP_SHIPPING_AND_RETURNS_DROPSHIP_VARIABLE = "dropship_shipping_and_returns"
private const val USE_NEW_PDP_STICKY_ADD_TO_BAG_DESIGN = "use_new_pdp_sticky_atb_design"
private const val MVG_UI_EXPERIMENT = "mvg_ui_experiment"
private const val MVG_UI_EXPERIMENT_CHALLENGER = "mvg_ui_experiment_challenger"
private const val MVG_UI_EXPERIMENT_CONTROL = "mvg_ui_experiment_control"
private const val MVG_UI_RESPONSE_TYPE_CHALLENGER = "GROUP"
private const val MVG_UI_RESPONSE_TYPE_CONTROL = "MERGE"
private const val NEW_MVG_SERVICE_MIGRATION = "new_mvg_service_migration"
private const val ENABLE_CAPI_LOOKUP_SERVICE = "enable_capis_lookup_service"
private const val CMS_SERVICE_PDP_BANNER = "cms_service_pdp_banner"
private const val AMPLIENCE_IS_ACTIVE = "is_active"
private const val AMPLIENCE_IS_NOT_ACTIVE = "is_not_active"
private const val GEN_IA_EXPERIMENT = "gen_ai_summary_exp"
private const val GEN_IA_EXPERIMENT_CHALLENGER = "gen_ai_summary_challenger"
private const val GEN_IA_EXPERIMENT_CONTROL = "gen_ai_summary_control"

class ProductDetailFeatureFlagHelperImpl(featureFlagHelper: FeatureFlagHelper) : ProductDetailFeatureFlagHelper {
    /**
     * The weak reference does not keep the FeatureFlagHelper alive, so something else must hold
     * it; otherwise get() returns null and each method below takes its fallback value.
     */
    private val featureFlagHelperRef = WeakReference(featureFlagHelper)

    override fun isSoldOutCategoryIdEnabled() = isFeatureEnabledForCurrentAttributes(ENABLE_SOLD_OUT_CATEGORY_ID)

    /**
     * Shared path for the attribute-aware checks, so a collected helper reads as disabled rather
     * than throwing.
     */
    private fun isFeatureEnabledForCurrentAttributes(featureKey: String) =
        featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(featureKey) ?: false

    /**
     * Parses the brand's sold-out products from the "<brandPrefix>_soldout_pid" variable;
     * null when the feature is disabled.
     */
    override fun getBrandSoldOutProducts(brandPrefix: String): SoldOutProducts? {
        // The flag gate runs first, so the variable is never fetched or parsed while the feature
        // is off.
        if (!isSoldOutCategoryIdEnabled()) return null
        // For a brand prefix of "abc" this builds the variable name "abc_soldout_pid".
        val key = "${brandPrefix}_$QUERY_PARAM_PID_SUFFIX"
        val featureVariable = featureFlagHelperRef.get()?.getFeatureVariableJsonString(ENABLE_SOLD_OUT_CATEGORY_ID, variableKey = key).orEmpty()
        // A new Gson instance is created on every call, and the parsed result is not cached.
        return Gson().fromJson(featureVariable, SoldOutProducts::class.java)
    }

    override fun isGatedProductsEnabled() = isFeatureEnabledForCurrentAttributes(GATED_PRODUCTS_EXPERIENCE)

    override fun isShopGatedProductsEnabled() = isFeatureEnabledForCurrentAttributes(SHOP_GATED_PRODUCTS_EXPERIENCE)

    override fun isObrezaEnabledOnPDP(): Boolean = featureFlagHelperRef.get()?.isObrezaABTestingEnabled() ?: false

    /**
     * Parses the brand's gated products from the "<brandPrefix>_gated_products" variable;
     * null when the feature is disabled.
     */
    override fun getGatedProducts(brandPrefix: String): GatedProducts? {
        if (!isGatedProductsEnabled()) return null
        // Uses the same "<prefix>_gated_products" naming as the sold-out lookup, but reads it from
        // the gated products experience feature.
        val key = "${brandPrefix}_$GATED_PRODUCTS_SUFFIX"
        val featureVariable = featureFlagHelperRef.get()?.getFeatureVariableJsonString(GATED_PRODUCTS_EXPERIENCE, variableKey = key).orEmpty()
        return Gson().fromJson(featureVariable, GatedProducts::class.java)
    }

    /**
     * Reads the same variable name as getGatedProducts, but from the shop feature and behind its
     * own flag, so the two lists can differ for the same brand.
     */
    override fun getShopGatedProducts(brandPrefix: String): GatedProducts? {
        if (!isShopGatedProductsEnabled()) return null
        val key = "${brandPrefix}_$GATED_PRODUCTS_SUFFIX"
        val featureVariable = featureFlagHelperRef.get()?.getFeatureVariableJsonString(SHOP_GATED_PRODUCTS_EXPERIENCE, variableKey = key).orEmpty()
        return Gson().fromJson(featureVariable, GatedProducts::class.java)
    }

    override fun isDralatixOnPDPEnabled() = isFeatureEnabledForCurrentAttributes(ENABLE_PDP_DRALATIX)

    /**
     * Uses plain isFeatureEnabled rather than the attribute-aware check, as the sticky add-to-bag
     * and CAPI lookup flags also do.
     */
    override fun isModelToggleEnabled(): Boolean = featureFlagHelperRef.get()?.isFeatureEnabled(ENABLE_MODEL_TOGGLE_ON_PDP) ?: false

    override fun isPDPStickyAddToBagRedesignEnabled(): Boolean = featureFlagHelperRef.get()?.isFeatureEnabled(USE_NEW_PDP_STICKY_ADD_TO_BAG_DESIGN) ?: false

    /**
     * Has no default value, so null reaches the caller when the helper is gone or the variable is
     * unset.
     */
    override fun getPDPVideoPosition(): String? = featureFlagHelperRef.get()?.getFeatureVariableString(PDP_VIDEO_POSITION_FF, PDP_VIDEO_POSITION_VARIABLE)

    override fun isPDPMvgMigrationEnabled() = featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(NEW_MVG_SERVICE_MIGRATION) ?: false

    /**
     * With migration off, the experiment is never read and the result is false. With migration on,
     * only the "mvg_ui_experiment_challenger" variation gives true, while control, any other key
     * or null gives false.
     */
    override fun isPDPMvgUiEnabled() = if (isPDPMvgMigrationEnabled()) {
            featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(MVG_UI_EXPERIMENT) == MVG_UI_EXPERIMENT_CHALLENGER
    } else {
        false
    }

    private fun getExperimentVariationWithAttrs(featureKey: String) = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(featureKey)

    /**
     * isDropship chooses which variable of the same feature is read, and a missing helper or
     * variable yields an empty string.
     */
    override fun getPDPShippingAndReturnsDetails(isDropship: Boolean): String =
        featureFlagHelperRef.get()?.getFeatureVariableJsonString(
            featureKey = PDP_SHIPPING_AND_RETURNS_DETAILS,
            variableKey = if (isDropship)
                PDP_SHIPPING_AND_RETURNS_DROPSHIP_VARIABLE
            else
                PDP_SHIPPING_AND_RETURNS_VARIABLE
        ).orEmpty()

    override fun isCapiLookupServiceEnabled(): Boolean = featureFlagHelperRef.get()?.isFeatureEnabled(ENABLE_CAPI_LOOKUP_SERVICE) ?: false

    /**
     * The order of these checks matters, because the UI check already requires migration. With
     * migration on and the challenger variation, the result is "GROUP". With migration on and any
     * other variation, it is "MERGE". With migration off, it is null.
     */
    override fun getPDPMvgResponseType() =
        when {
            isPDPMvgUiEnabled() -> MVG_UI_RESPONSE_TYPE_CHALLENGER
            isPDPMvgMigrationEnabled() -> MVG_UI_RESPONSE_TYPE_CONTROL
            else -> null
        }

    override fun isPdpServiceAmplienceVariation(): Boolean {
        // Only "is_active" yields true. A null variation from a missing helper falls into the else
        // branch, just as "is_not_active" does.
        return when (getExperimentVariationWithAttrs(CMS_SERVICE_PDP_BANNER)) {
            AMPLIENCE_IS_ACTIVE -> true
            AMPLIENCE_IS_NOT_ACTIVE -> false
            else -> false
        }
    }

    override fun isGenIAEnabled(): Boolean {
        // Uses the same migration gate as isPDPMvgUiEnabled, so the gen-AI challenger variation
        // has no effect while migration is off.
        return if (isPDPMvgMigrationEnabled()) {
            featureFlagHelperRef.get()
                ?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(GEN_IA_EXPERIMENT) == GEN_IA_EXPERIMENT_CHALLENGER
        } else {
            false
        }
    }
}
