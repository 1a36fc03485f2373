/*
 * Base activity that applies the saved app locale before the activity gets its context, and
 * reports each start and stop to New Relic's ApplicationStateMonitor.
 */
package com.valvirex.velmedex.presentation.home

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.valvirex.velmedex.common.locale.LocaleHelper
import com.valvirex.velmedex.data.preferences.LocaleDataStore
import com.valvirex.velmedex.framework.preferences.dataStore.LocaleDataStoreImpl
import com.newrelic.agent.android.background.ApplicationStateMonitor
import kotlinx.coroutines.runBlocking
import java.util.Locale

open class LocalizedActivity : AppCompatActivity() {

    // Built on the context being attached: the activity itself has no base context yet.
    private lateinit var localeDataStore: LocaleDataStore

    override fun attachBaseContext(newBase: Context) {
        localeDataStore = LocaleDataStoreImpl(newBase)
        // attachBaseContext is synchronous and super needs the localized context, so the saved
        // locale is read by blocking the calling thread until the data store returns.
        val locale = runBlocking {
            localeDataStore.getSavedLocale()
        }
        // Nothing saved keeps the device's current locale.
        val contextWrapped = LocaleHelper.setAppLocale(newBase, locale ?: Locale.getDefault().toString())
        super.attachBaseContext(contextWrapped)
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
