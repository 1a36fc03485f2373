package app.analytics13

import android.preference.PreferenceManager
import app.sdk.AppInfo
import com.fullstory.FS
import java.util.concurrent.locks.ReentrantReadWriteLock

object UserIdStore {
    private val TAG = UserIdStore::class.java.simpleName
    private var cachedUserId: String? = null
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    @Volatile
    private var storeInitialized = false

    @JvmStatic
    val userId: String?
        /**
         * Gets the UserID from the [android.content.SharedPreferences]. If it is not present, `null`
         * will be returned instead.
         *
         * If [startInitStore] hasn't been previously called, this will block to init the
         * store. [startInitStore] should be called to initialize the store in a
         * non-blocking manner.
         *
         * @return the stored UserID, or null
         */
        get() {
            if (!storeInitialized) {
                // Warn that the store is being read before it was initialized
                FS.log_w(TAG, "initStore should have been called before calling setUserID")
                initStore()
            }
            lock.readLock().lock()
            try {
                return cachedUserId
            } finally {
                lock.readLock().unlock()
            }
        }

    /**
     * Init the store, reading the UserID from the default shared preferences once.
     */
    private fun initStore() {
        if (storeInitialized) {
            return
        }
        lock.writeLock().lock()
        try {
            if (!storeInitialized) {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppInfo.getApplicationContext())
                cachedUserId =
                    sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)


                storeInitialized = true
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Start initializing (if it has not yet been initialized) the store in the background.
     * Can be used to ensure the store is initialized before using it in another thread.
     */
    @JvmStatic
    fun startInitStore() {
        if (storeInitialized) {
            return
        }

        AnalyticsExecutor.getExecutor().execute { initStoreInBackground() }
    }

    private fun initStoreInBackground() {
        initStore()
    }
}
