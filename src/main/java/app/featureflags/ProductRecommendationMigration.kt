/*
 * Answers, from the "product_recommendation_service_migration" experiment, whether the migrated
 * recommendation service applies to a screen, and builds the PDP product id list. The experiment
 * service is held through a WeakReference. Once it is gone, the flag checks return false and
 * getVariation returns "control". isEnabledForScreen first needs the key enabled and the "inhouse"
 * variation before it reads the per-screen boolean.
 */
package app.featureflags

import app.experiment.ExperimentService
import app.ext.valueOrDefault
import java.lang.ref.WeakReference

class ProductRecommendationMigration(
    featureFlagHelper: ExperimentService,
    private val brandPrefix: String
) : RecommendationMigration {
    private val helperRef = WeakReference(featureFlagHelper)

    private val isMigrationEnabled: Boolean
        get() = helperRef.get()?.isKeyEnabled("product_recommendation_service_migration") ?: false

    override fun isVariationActive(variationKey: String): Boolean =
        isMigrationEnabled && getVariation() == variationKey

    override fun isEnabledForScreen(fromScreen: String): Boolean =
        if (isVariationActive("inhouse")) {
            helperRef.get()
                ?.getFeatureVariableBoolean(
                    featureKey = "product_recommendation_service_migration",
                    variableKey = "enable_${brandPrefix}$fromScreen"
                ).valueOrDefault(false)
        } else {
            false
        }

    /*
     * Falls back to the control variation when the variation is null or empty
     */
    fun getVariation(): String =
        helperRef.get()
            ?.getExperimentVariant("product_recommendation_service_migration")
            .let { experiment ->
                if (experiment.isNullOrEmpty()) "control" else experiment
            }

    /**
     * Returns the recommendation product ids for the PDP screen, null for other screens.
     */
    override fun buildRecommendationProductIds(comesFromScreen: String): String? =
        StringBuilder().apply {
            // With prefix "br" the result is "brproduct1test1_rr;brproduct2test1_rr". Any other
            // screen makes the function return null.
            if (comesFromScreen == "COMES_FROM_PDP") {
                append(brandPrefix)
                append("product1test1_rr")
                append(";")
                append(brandPrefix)
                append("product2test1_rr")
            }
        }.toString().takeIf { comesFromScreen == "COMES_FROM_PDP" }
}
