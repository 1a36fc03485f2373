package com.garnora.granifysdk.helpers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one instance per file; never open this file another way.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore("localDataStore")
