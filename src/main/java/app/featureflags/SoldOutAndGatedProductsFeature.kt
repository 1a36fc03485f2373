/*
 * Reads sold-out and gated product settings for a brand from experiment feature flags. Each getter
 * first checks its own flag, then asks the service for a JSON variable keyed by the brand prefix
 * and parses it with Gson into a model. If the service has been collected, every flag check
 * reports false and both getters return null.
 */
package app.featureflags

import app.experiment.ExperimentService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.GatedProducts
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SoldOutProducts
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference

/**
 * Uses ExperimentService for feature flag checks.
 * Implements [SoldOutAndGatedProductsToggle].
 * The ExperimentService instance is held through a WeakReference.
 */
@Instrumented
class SoldOutAndGatedProductsFeature(featureFlagHelper: ExperimentService) :
    SoldOutAndGatedProductsToggle {

    private val featureFlagHelper = WeakReference(featureFlagHelper)

    override fun isSoldOutExperienceEnabled(): Boolean =
        featureFlagHelper.get()?.hasFeature("enableSoldOutExperience") == true

    /**
     * Returns true if gated products experience is enabled.
     */
    fun isGatedProductsExperienceEnabled(): Boolean =
        featureFlagHelper.get()?.hasFeature("gated_products_experience") == true

    override fun isPdpDralatixEnabled(): Boolean =
        featureFlagHelper.get()?.hasFeature("enablePDPDralatix") == true

    override fun getSoldOutProducts(brandPrefix: String): SoldOutProducts? {
        if (!isSoldOutExperienceEnabled()) return null
        // For brandPrefix "abc" the variable read under enableSoldOutExperience is
        // "abc_soldout_pid".
        val soldOutPath = "${brandPrefix}_soldout_pid"
        val jsonConfig = featureFlagHelper.get()?.getFeatureVariableJsonString(
            "enableSoldOutExperience",
            soldOutPath
        ).orEmpty()
        // A new Gson instance is built per call, and parsing goes through the New Relic wrapper so
        // it is instrumented.
        return GsonInstrumentation.fromJson(Gson(), jsonConfig, SoldOutProducts::class.java)
    }

    /**
     * Returns GatedProducts for the given brand prefix.
     * Returns null when gated products experience is disabled.
     */
    override fun getGatedProducts(brandPrefix: String): GatedProducts? {
        if (!isGatedProductsExperienceEnabled()) return null
        // For brandPrefix "abc" the variable read under gated_products_experience is
        // "abc_gated_products".
        val gatedPath = "${brandPrefix}_gated_products"
        val jsonConfig = featureFlagHelper.get()?.getFeatureVariableJsonString(
            "gated_products_experience",
            gatedPath
        ).orEmpty()
        return GsonInstrumentation.fromJson(Gson(), jsonConfig, GatedProducts::class.java)
    }

    /**
     * Uses the service's banner check rather than a named feature flag, and is false once the
     * service is gone.
     */
    override fun isExperienceEnabled() : Boolean = featureFlagHelper.get()?.isBannerEnabled() == true
}
