/*
 * Saves one model size choice per brand in a private SharedPreferences file. Reads and writes are
 * cold flows, so nothing happens until they are collected. Each key is the brand name followed by
 * PREFERENCES_NAME, so "brandA" is stored under "brandAMODEL_SIZE_PREF".
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceRepository
import com.valvirex.common.utils.preferences.StringPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ModelSizePreferenceRepositoryImpl(
    context: Context,
) : ModelSizePreferenceRepository, StringPreferences {
    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getModelSizePreferenceByBrand(brandName: String): Flow<String?> =
        flow {
            // Passes null as the default for a brand that has no stored size.
            emit(get(brandName+PREFERENCES_NAME, null))
        }

    override fun setModelSizePreferenceByBrand(brandName: String, modelSize: String): Flow<Unit> =
        flow {
            // The put runs before Unit is emitted, so a collector receives Unit only after the
            // write call returns.
            put(brandName+PREFERENCES_NAME, modelSize)
            emit(Unit)
        }
}
