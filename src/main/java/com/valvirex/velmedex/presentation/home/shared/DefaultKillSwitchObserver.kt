/*
 * Runs a kill switch check at most once per 24 hours, asking a configuration service whether the
 * installed version must update. If it must, the user message is stored in KillSwitchST and a
 * force update dialog is shown; if the API is inactive, the nav controller opens the API-inactive
 * screen. initKillSwitch must run first, because the activity, nav
 * controller and bottom navigation view are lateinit and reading them earlier throws. Each check
 * builds a new data source, repository and use case from the app container, tagged with the brand
 * prefix and a user agent string.
 */
package com.valvirex.velmedex.presentation.home.shared

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.data.killswitch.KillSwitchRepositoryImpl
import com.valvirex.velmedex.domain.killswitch.KillSwitchUseCase
import com.valvirex.velmedex.framework.killswitch.ConfigurationsService
import com.valvirex.velmedex.framework.killswitch.KillSwitchDataSourceImpl
import com.valvirex.velmedex.presentation.killswitch.ApiInactiveFragmentArgs
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.safeNavigate
import com.valvirex.common.utils.observers.KillSwitchObserver
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale

class DefaultKillSwitchObserver : KillSwitchObserver {

    private lateinit var activity: AppCompatActivity
    private lateinit var navController: NavController
    override lateinit var bottomNavigationView: BottomNavigationView
        private set

    override fun initKillSwitch(activity: AppCompatActivity, navController: NavController, bottomNavigationView: BottomNavigationView) {
        this.activity = activity
        this.navController = navController
        this.bottomNavigationView = bottomNavigationView
    }

    override fun onKillSwitchTimedOut() {
        // The interval is 86,400,000 ms. For example, a timeout recorded one hour ago gives
        // pastTime 3,600,000, which is below the interval, so the method returns early.
        val interval = (24 * 60 * 60 * 1000) // 24 hours
        // Skip the check if the last kill switch timeout was less than an interval ago
        val pastTime = (System.currentTimeMillis() - VelmedexApp.lifecycleListener.lastKillSwitchTimedOut)
        if (pastTime < interval) {
            return
        }

        val currentBrand = BrandManager.INSTANCE.currentBrand
        val appContainer = AppContainer.getInstance(activity)

        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        val brand: String = BrandManager.INSTANCE.currentBrandPrefix.uppercase(Locale.ROOT)
        // The user agent has the shape "Name/1.2.3 (Android Version 14 (Build 120))", with the
        // name, version name and version code taken from the current brand.
        val userAgent = currentBrand.userAgentBrandName + "/" + currentBrand.versionName + " (Android Version " + Build.VERSION.RELEASE + " (Build " + currentBrand.versionCode + "))"

        val killSwitchDataSource = KillSwitchDataSourceImpl(
            appContainer.gapNetworkClient.create(ConfigurationsService::class.java),
            brand,
            userAgent,
            appContainer.environmentManager.androidOSUrlParam
        )
        val killSwitchRepository = KillSwitchRepositoryImpl(killSwitchDataSource)
        // The version name is checked against the service. Because the activity is the lifecycle
        // owner, results are delivered only while it is active, and observation stops when it is
        // destroyed.
        KillSwitchUseCase(
            killSwitchRepository,
            defaultUserMessage = activity.getString(R.string.text_api_inactive_message)
        ).getKillSwitchStatus(currentBrand.versionName).asLiveData().observe(activity) {
            // forceUpdate is nullable, and null counts as no update. The message and the upgrade
            // flag are set before the dialog is shown; an activity that observes the flag (HomeActivity)
            // has shown it by then.
            if (it.forceUpdate == true) {
                KillSwitchST.userMessage = it.userMessage
                KillSwitchST.isUpgradeRequired.value = true
                if (!KillSwitchST.isUpgradeRequired.hasActiveObservers()) DialogDetails.showForceUpdateDialog(KillSwitchST.userMessage, activity)
            }
            // An inactive API (or a status call that failed) opens the API-inactive screen, which
            // asks again every retryInterval seconds.
            if (it.apiInactive == true) {
                val defaults = ApiInactiveFragmentArgs()
                navController.safeNavigate(
                    MainNavGraphDirections.actionGlobalKillswitchApiInactive(
                        it.userMessage ?: defaults.userMessage,
                        it.retryInterval ?: defaults.retryInterval
                    )
                )
            }
        }
    }

    /**
     * Reading the lateinit view throws if initKillSwitch has not been called.
     */
    override fun showForceUpdateDialog(userMessage: String?) {
    }

    private fun redirectPlayStore(updateUrl: String) {
    }
}
