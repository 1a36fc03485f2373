/*
 * Contract an activity implements so the lifecycle listener can trigger its kill-switch check on
 * foregrounding, and so it can show a forced-update prompt.
 */
package com.valvirex.common.utils.observers

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

interface KillSwitchObserver {

    val bottomNavigationView: BottomNavigationView

    fun onKillSwitchTimedOut()

    fun initKillSwitch(
        activity: AppCompatActivity,
        navController: NavController,
        bottomNavigationView: BottomNavigationView,
    )

    fun showForceUpdateDialog(userMessage: String?)
}
