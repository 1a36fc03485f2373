/*
 * Stores and reads one model-size string per brand in the private MODEL_SIZE_PREF shared
 * preferences. The key is the brand name followed by MODEL_SIZE_PREF, so a brand named X uses the
 * key XMODEL_SIZE_PREF. Both methods return cold flows, so nothing is written or read until the
 * flow is collected.
 */
package cyralix

import android.content.Context
import android.content.SharedPreferences
import app.modelsize.ModelSizeDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storage.prefs.StringPrefsProvider

internal class ModelSizePreferenceRepositoryImpl(context: Context) :
    ModelSizeDataSource,
    StringPrefsProvider {

    override val preferences: SharedPreferences =
        context.getSharedPreferences("MODEL_SIZE_PREF", Context.MODE_PRIVATE)

    override fun setModelSizePreferenceByBrand(brandName: String, modelSize: String) = flow {
        val alteredMessageSeenPref: String = brandName + "MODEL_SIZE_PREF"
        setPreference(alteredMessageSeenPref, modelSize)
        emit(Unit)
    }

    override fun getModelSizePreferenceByBrand(brandName: String): Flow<String?> = flow {
        val alteredMessageSeenPref: String = brandName + "MODEL_SIZE_PREF"
        // Null is the fallback given for a brand with no stored size.
        val modelSize: String? = getPreference(alteredMessageSeenPref, null)

        emit(modelSize)
    }
}
