/*
 * Base activity that builds its context in the market's locale and reports start and stop to the
 * New Relic application state monitor.
 */
package com.valvirex.wallet.barclays.app.presentation.main

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.valvirex.wallet.barclays.app.presentation.utils.updateLocale
import com.valvirex.wallet.barclays.app.presentation.utils.toLocale
import com.newrelic.agent.android.background.ApplicationStateMonitor

import java.util.Locale

open class LocalizedActivity : AppCompatActivity() {
    private var localeDefault = Locale.US

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so resources resolve in this locale; without a market country in
        // MainActivity.localeBundle it falls back to Locale.US, whose string form is "en_US".
        val marketCountry =
            MainActivity.localeBundle?.getString("ARG_MARKET_COUNTRY")
                ?: localeDefault.toString()
        super.attachBaseContext(newBase.updateLocale(marketCountry.toLocale()))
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
