/*
 * Reads the preview-inventory-aware switch from the default shared preferences.
 * BooleanPrefsProvider receives the private PREVIEW_INVENTORY_AWARE_PREF store instead.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import config.R
import com.valvirex.velmedex.framework.preferences.PreviewInventoryAwarePreferences
import storage.prefs.BooleanPrefsProvider

class PreviewInventoryPrefs(private val context: Context) : PreviewInventoryAwarePreferences, BooleanPrefsProvider {
    override val preferences: SharedPreferences =
        context.getSharedPreferences("PREVIEW_INVENTORY_AWARE_PREF", Context.MODE_PRIVATE)

    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    override val isPreviewInventoryAwareEnabled: Boolean
        get() = defaultPrefs.getBoolean(context.getString(R.string.Preview_Inventory_Aware), false)
}
