/*
 * Lazily creates one preferences DataStore per delegate instance and returns it on every property
 * read from a Context. The first read builds the store under a lock. It uses the application
 * context, so the store never keeps the caller's own Context. Later reads return the cached store
 * without taking the lock.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built store.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // Double-checked locking so the store is created only once.
        return cachedDataStore
            ?: synchronized(lock) {
                if (cachedDataStore == null) {
                    val applicationContext = thisRef.applicationContext
                    // Migrations are produced once, here. produceFile is a lambda that the
                    // DataStore calls itself; it resolves to the name plus .preferences_pb.
                    val create = PreferenceDataStoreFactory.create(
                        corruptionHandler = corruptionHandler,
                        produceFile = {
                            applicationContext.preferencesFile(name)
                        },
                        migrations = produceMigrations(applicationContext),
                        scope = scope
                    )

                    cachedDataStore = create
                }

                cachedDataStore!!
            }
    }
}
