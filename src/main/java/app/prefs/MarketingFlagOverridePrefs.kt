/*
 * Keeps marketing-flag overrides as one JSON string under AMS_MARKETING_FLAG_OVERRIDE in the
 * default shared preferences. Gson reads and writes that string through the New Relic
 * GsonInstrumentation wrappers.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.MarketingFlagOverride
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Holds overrides for marketing flags.
 */
@Instrumented
class MarketingFlagOverridePrefs(context: Context) {
    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val prefs =
        context.getSharedPreferences("AMS_MARKETING_FLAG_OVERRIDE_PREFERENCE", Context.MODE_PRIVATE)

    fun getOverrides(): List<MarketingFlagOverride>? {
        // The default here is an empty string, not null.
        val overrides = defaultPrefs.getString("AMS_MARKETING_FLAG_OVERRIDE", "")
        // MarketingFlagOverrideListType gives Gson the element type, and the parsed value is cast
        // to a nullable list.
        return GsonInstrumentation.fromJson(Gson(), overrides, MarketingFlagOverrideListType().type) as List<MarketingFlagOverride>?
    }

    fun setOverrides(listMarketingFlagOverride: List<MarketingFlagOverride>) {
        // Each call replaces the entire stored list rather than adding to it.
        val overridesJson = GsonInstrumentation.toJson(Gson(), listMarketingFlagOverride)
        // commit writes synchronously, so the overrides are persisted before setOverrides returns.
        defaultPrefs.edit()
            .putString("AMS_MARKETING_FLAG_OVERRIDE", overridesJson)
            .commit()
    }
}
