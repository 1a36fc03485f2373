/*
 * The one Preferences DataStore that the checkout identifiers and the saved locale share.
 */
package com.valvirex.velmedex.framework.preferences.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val DATA_STORE_NAME = "velmedex_data_store"

internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)
