/*
 * Persists one timestamp, the last call time, in a Preferences DataStore reached through a
 * process-wide singleton. Callers get the object from getInstance, observe the value through
 * lastCallTime, which yields null when unset or unreadable, and write it with the suspending
 * updateLastCallTime.
 */
package com.valvirex.wallet.personalization.library.framework.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

private const val PERSONALIZATION_PREFERENCES_NAME = "personalization_preferences"

/**
 * Corrupt files are replaced with empty preferences rather than failing every read. Declared at
 * the top level, so every instance, also one built after invalidate, shares the file's one DataStore.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = PERSONALIZATION_PREFERENCES_NAME,
    corruptionHandler = ReplaceFileCorruptionHandler {
        emptyPreferences()
    }
)

class PreferencesDataStore private constructor(context: Context) {

    private val dataStore: DataStore<Preferences> = context.applicationContext.dataStore

    companion object {
        @Volatile
        private var INSTANCE: PreferencesDataStore? = null

        fun getInstance(context: Context): PreferencesDataStore {
            // Double-checked locking: the second check inside the lock stops two racing threads
            // from both constructing an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PreferencesDataStore(context.applicationContext).also { instance ->
                    INSTANCE = instance
                }
            }
        }

        /**
         * The next getInstance call then builds a fresh instance.
         */
        fun invalidate() {
            INSTANCE = null
        }
    }

    // preference key
    private val LAST_CALL_TIME = longPreferencesKey(name = "last_call_time")

    /**
     * IO and corruption errors become one empty snapshot, so collectors see null; other errors
     * still propagate.
     */
    val lastCallTime: Flow<Long?> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else if (exception is CorruptionException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences -> preferences[LAST_CALL_TIME] }

    suspend fun updateLastCallTime(time: Long) {
        // edit applies the change atomically and returns once it is persisted.
        dataStore.edit { preferences ->
            preferences[LAST_CALL_TIME] = time
        }
    }

}
