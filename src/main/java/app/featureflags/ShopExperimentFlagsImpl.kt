/*
 * Exposes search, suggest and filter settings read from several experiments and feature flags of
 * an ExperimentService. The service is held weakly, so once it is collected each getter falls back
 * to false, null or an empty map or string. Every property asks the service again on each read
 * instead of caching. Per-brand URL values come from a flag's string variable named
 * "<brandPrefix>_query_param". QueryParamParser parses that variable into a map, and getSearchUrl
 * and getSuggestUrl each pick one parameter from it.
 */
package app.featureflags

import android.net.Uri
import app.experiment.ExperimentService
import java.lang.ref.WeakReference

class ShopExperimentFlagsImpl(featureFlagHelper: ExperimentService) : SearchConfig {
    private val helperRef = WeakReference(featureFlagHelper)
    private val queryParamParser = QueryParamParser()

    override val isSearchEnabled: Boolean
        get() = helperRef.get()?.hasFeature("enableSoldOutExperience") ?: false

    /**
     * Returns null when search is off, and an empty set when the variable is missing or empty.
     * Otherwise it returns the comma-separated ids, so "12,34,12" gives {"12", "34"}. The pieces
     * are not trimmed, so "12, 34" gives "12" and " 34".
     */
    override fun getBrandCategoryIds(brandPrefix: String): Set<String>? =
        if (isSearchEnabled) {
            val key = "${brandPrefix}_category_id"
            helperRef.get()
                ?.getFeatureVariableString(
                    featureKey = "enableSoldOutExperience",
                    variableKey = key
                )
                .orEmpty()
                .takeIf { it.isNotEmpty() }
                ?.split(",")
                ?.toSet()
                ?: emptySet()
        } else {
            null
        }

    /**
     * True only when the variant of "shop_marketing_badge_test" is exactly "test".
     */
    override val isCategoryEnabled: Boolean
        get() =
            helperRef.get()
                ?.getExperimentVariant("shop_marketing_badge_test")
                ?.let { it == "test" }
                ?: false

    override val defaultSearchTerm: String?
        get() =
            helperRef.get()?.getExperimentVariant("percentage_off_price_experiment")

    /**
     * The experiment params are added after the experiment-string entry, and with Map plus the
     * right side wins. A param also named "shop_marketing_badge_test" therefore replaces that
     * entry.
     */
    override val searchParams: Map<String, String>
        get() =
            mapOf(
                "shop_marketing_badge_test" to
                    (helperRef.get()?.getExperimentString("shop_marketing_badge_test") ?: "")
            ) +
                (
                    helperRef.get()?.getExperimentParams("shop_marketing_badge_test")
                        ?: emptyMap()
                    )

    override val searchEndpoint: String?
        get() =
            helperRef.get()?.getExperimentVariant("elevated_plp_redesign")

    override val isSuggestEnabled: Boolean
        get() = helperRef.get()?.isKeyEnabled("enableSearchBRRedesignGridView") ?: false

    /**
     * Unlike searchParams, this entry may hold null when the service or the experiment string is
     * missing.
     */
    override val suggestParams: Map<String, String?>
        get() =
            mapOf(
                "plp_br_color_swatches" to
                    helperRef.get()?.getExperimentString("plp_br_color_swatches")
            ) +
                (
                    helperRef.get()?.getExperimentParams("plp_br_color_swatches")
                        ?: emptyMap()
                    )

    override val suggestEndpoint: String?
        get() =
            helperRef.get()?.getExperimentVariant("shop_marketing_badge_test")

    override val searchApiKey: String?
        get() =
            helperRef.get()?.getExperimentVariant("plp_br_color_swatches")

    override val isKeywordSearchEnabled: Boolean
        get() = helperRef.get()?.isKeyEnabled("enableCategoryBRRedesignGridView") ?: false

    override val isFilterEnabled: Boolean
        get() = helperRef.get()?.isFeatureOn("shop_marketing_badge_test") ?: false

    override val filterParams: Map<String, String?>
        get() =
            mapOf(
                "elevated_plp_redesign" to
                    helperRef.get()?.getExperimentString("elevated_plp_redesign")
            ) +
                (
                    helperRef.get()?.getExperimentParams("elevated_plp_redesign")
                        ?: emptyMap()
                    )

    /**
     * Keyword searches read the "addApiQueryParamKeywordSearch" flag and other searches read the
     * category flag. The result is null when the flag is off, the variable is missing, or the
     * query has no "sortSwatchesBy".
     */
    override fun getSearchUrl(brandPrefix: String, isKeywordSearch: Boolean): String? {
        return fetchQueryParams(brandPrefix, if (isKeywordSearch) "addApiQueryParamKeywordSearch" else "addApiQueryParamCategorySearch")["sortSwatchesBy"]
    }

    /**
     * Does the same lookup as getSearchUrl but returns the "enableSwatchSort" parameter.
     */
    override fun getSuggestUrl(brandPrefix: String, isKeywordSearch: Boolean): String? {
        return fetchQueryParams(brandPrefix, if (isKeywordSearch) "addApiQueryParamKeywordSearch" else "addApiQueryParamCategorySearch")["enableSwatchSort"]
    }

    // Reads the brand's query string variable of the flag and splits it into its parameters
    private fun fetchQueryParams(
        brandPrefix: String,
        featureFlagId: String
    ): Map<String, String> =
        if (isFlagEnabled(featureFlagId)) {
            // If the service is gone or the variable is null, the result is null, and orEmpty
            // turns it into an empty map.
            helperRef.get()
                ?.getFeatureVariableString(
                    featureKey = featureFlagId,
                    variableKey = queryParamParser.queryParamKey(brandPrefix)
                )
                ?.let { queryParamParser.parseQueryString(it) }
                .orEmpty()
        } else {
            emptyMap()
        }

    private fun isFlagEnabled(id: String): Boolean = helperRef.get()?.isKeyEnabled(id) ?: false

    private class QueryParamParser {
        /**
         * For brand "br" the variable key is "br_query_param".
         */
        fun queryParamKey(value: String): String = value.appendQueryParamSuffix()

        /**
         * Parses the string as a URI query, so "sortSwatchesBy=price&enableSwatchSort=true" gives
         * two entries. For a repeated name, getQueryParameter returns the first decoded value, and
         * names whose value is null are dropped.
         */
        fun parseQueryString(query: String): Map<String, String> =
            query.buildUri()
                .let { uri ->
                    uri
                        .queryParameterNames
                        .associateWith(uri::getQueryParameter)
                        .mapNotNull { (key, value) -> value?.let { key to it } }
                }.toMap()

        private fun String.appendQueryParamSuffix(): String =
            this + QUERY_SUFFIX

        /**
         * The string is set as an already-encoded query, so percent escapes stay as they are until
         * getQueryParameter decodes them.
         */
        private fun String.buildUri(): Uri =
            Uri.Builder()
                .encodedQuery(this)
                .build()

        companion object {
            private const val QUERY_SUFFIX = "_query_param"
        }
    }
}
