/*
 * Holds the Room database, the preferences data store and an expiry value as shared mutable state.
 * The database must be assigned and initPreferencesDataStore called before either property is
 * read.
 */
package com.valvirex.wallet.personalization.library.framework.locator

import android.content.Context
import com.valvirex.wallet.personalization.library.framework.datastore.PreferencesDataStore
import com.valvirex.wallet.personalization.library.framework.room.PersonalizationDatabase

internal class PersonalizationDatabaseManager {
    var expireTime: Long = 300_000L
    lateinit var database: PersonalizationDatabase
    /**
     * Only initPreferencesDataStore can assign this, because the setter is private. Reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var preferencesDataStore: PreferencesDataStore
        private set

    /**
     * Initializes the [PreferencesDataStore] instance for the given context.
     */
    fun initPreferencesDataStore(context: Context) {
        this.preferencesDataStore = PreferencesDataStore.getInstance(context)
    }
}
