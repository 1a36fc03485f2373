package com.garnora.granifysdk.helpers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The delegate keeps one instance per file; never open this file another way.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore("localDataStore")
/**
 * Singleton for retrieving and storing data values in a local key-value data store
 */
internal object LocalDataStore {

    // Set by the SDK on initialization
    internal var appContext: Context? = null

    /**
     * All reads and writes go through this scope on the IO dispatcher, off the caller's thread.
     */
    private val ioCoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns the value for the specified key within the local data store,
     * or null if invoked before initialize or if the key is not found
     */
    private suspend inline fun <reified ValueT : Any> retrieve(preferencesKey: Preferences.Key<ValueT>): ValueT? =
        withContext(ioCoroutineScope.coroutineContext) {
            // Reads one snapshot with first() rather than observing updates. A value stored under
            // the same name with a different type throws ClassCastException; that is logged and
            // returned as null instead of propagating.
            return@withContext appContext?.dataStore?.data?.first()?.toMutablePreferences()?.run {
                try {
                    get(preferencesKey)
                } catch (e: ClassCastException) {
                    Logger.write(
                        "Failed to retrieve key \"${preferencesKey.name}\" from local data store;" +
                                "value at that key cannot be cast to specified type `${ValueT::class.java}`.",
                        Level.INFO
                    )
                    return@run null
                }
            }
        }

    /**
     * Removes all preferences from the data store
     */
    fun clear(): Job {
        return ioCoroutineScope.launch {
            // Removes every key of every type, not only those written through this object.
            appContext?.dataStore?.edit { it.clear() }
        }
    }

    /**
     * Returns the entirety of the data store as a Preferences object,
     * or null if invoked before initialize
     */
    suspend fun currentStateAsPreferences(): Preferences? =
        withContext(ioCoroutineScope.coroutineContext) {
            return@withContext appContext?.dataStore?.data?.first()?.toMutablePreferences()
        }

    /**
     * Initializes the store with the given application context
     */
    fun initialize(appContext: Context) {
        try {
            // The application context is kept instead of the given one so the singleton does not
            // hold an Activity. If this throws, appContext keeps its previous value, null on the
            // first call.
            this.appContext = appContext.applicationContext
        } catch (e: Exception) {
            Logger.write(
                "${LocalDataStore::class.java} Failed to acquire application context given context `$appContext, ${appContext::class.java.name}`",
                Level.INFO
            )
        }
    }

    fun removeInt(key: String): Job {
        val preferencesKey = intPreferencesKey(key)

        return ioCoroutineScope.launch {
            appContext?.dataStore?.edit { it.remove(preferencesKey) }
        }
    }

    /**
     * Returns the value for the specified key within the local data store,
     * or null if invalid key, invoked before initialize, or not found
     */
    suspend fun retrieveInt(key: String): Int? {
        // Only the name is given, so the key is always read as Int.
        val preferencesKey = intPreferencesKey(key)

        return retrieve(preferencesKey)
    }

    /**
     * Returns the value for the specified key within the local data store,
     * or null if invalid key, invoked before initialize, or not found
     */
    suspend fun retrieveStringSet(key: Preferences.Key<Set<String>>): Set<String>? =
        retrieve(key)

    /**
     * Stores a given named value in the local data store
     */
    fun storeInt(key: String, value: Int): Job {
        val preferencesKey = intPreferencesKey(key)

        // The write is asynchronous; join the returned Job before reading the value back. Before
        // initialize the coroutine does nothing.
        return ioCoroutineScope.launch {
            appContext?.dataStore?.edit { it[preferencesKey] = value }
        }
    }

    /**
     * Stores a given named value in the local data store
     */
    fun storeStringSet(key: Preferences.Key<Set<String>>, set: Set<String>): Job {
        return ioCoroutineScope.launch {
            appContext?.dataStore?.edit { it[key] = set }
        }
    }
}
