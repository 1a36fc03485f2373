/*
 * Keeps the AMS divisions as one JSON string under AMS_DIVISIONS in the default shared
 * preferences. Gson serializes and parses that string through the New Relic GsonInstrumentation
 * wrappers.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.domain.preferences.AmsDivisionPreference
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Preferences for storing AMS divisions.
 */
@Instrumented
class DivisionsPrefs(context: Context) : AmsDivisionPreference {

    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val prefs =
        context.getSharedPreferences("AMS_DIVISIONS_PREFERENCE", Context.MODE_PRIVATE)

    override fun getAmsDivisions(): List<Division>? {
        // The default here is an empty string, not null.
        val divisions = defaultPrefs.getString("AMS_DIVISIONS", "")
        // DivisionListType supplies List<Division> as the target type, because a plain List class
        // token would lose the element type. The result is cast to a nullable list.
        return GsonInstrumentation.fromJson(
            Gson(),
            divisions,
            DivisionListType().type
        ) as List<Division>?
    }

    override fun saveAmsDivisions(amsDivisions: List<Division>) {
        // The whole list is replaced on each save, so stored entries are never merged with new
        // ones.
        val amsDivisionsJson = GsonInstrumentation.toJson(Gson(), amsDivisions)
        // commit writes synchronously, so the new JSON is persisted by the time saveAmsDivisions
        // returns.
        defaultPrefs.edit()
            .putString("AMS_DIVISIONS", amsDivisionsJson)
            .commit()
    }
}
