/*
 * Normalizes a requested preview type into the PREVIEW_TYPE key of the default shared preferences.
 * clearPreviewType wipes that store entirely.
 */
package app.prefs

import android.content.Context
import androidx.preference.PreferenceManager
import config.R
import storage.prefs.StringPrefsProvider

class PreviewTypePrefs(private val context: Context) : StringPrefsProvider {
    override val preferences =
        context.getSharedPreferences("PREVIEW_TYPE_PREFERENCE", Context.MODE_PRIVATE)

    private val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * clear removes every key in the default shared preferences, not only PREVIEW_TYPE. That
     * includes the values other classes keep there.
     */
    fun clearPreviewType() {
        defaultPrefs.edit()
            .clear()
            .apply()
    }

    fun setPreviewType(preview: String) {
        // Matching ignores case. Input equal to the gcp_demo text stores that same resource text.
        if (preview.equals(context.getString(R.string.gcp_demo), true)) {
            defaultPrefs.edit()
                .putString(
                    "PREVIEW_TYPE",
                    context.getString(R.string.gcp_demo)
                )
                .apply()
        } else if (preview.equals(context.getString(R.string.demo), true)) {
            // Input equal to the demo text stores personalized_demo instead, so what is saved
            // differs from what was passed.
            defaultPrefs.edit()
                .putString(
                    "PREVIEW_TYPE",
                    context.getString(R.string.personalized_demo)
                )
                .apply()
        } else {
            // Any other input writes null, which SharedPreferences treats as removing the key.
            defaultPrefs.edit()
                .putString(
                    "PREVIEW_TYPE",
                    null
                )
                .apply()
        }
    }
}
