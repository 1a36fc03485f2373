/*
 * Watches the kill switch status for the running app version. When it demands a force update, it
 * records that in ForceUpdateState and shows the update dialog. attachViews must be called first,
 * because it fills the lateinit fields that getBottomNavigationView and observeKillSwitch read.
 * observeKillSwitch builds the API, call, repository and use case chain on every call and observes
 * the result for the activity's lifecycle.
 */
package home.shell

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.domain.killswitch.model.KillSwitch
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.killswitch.KillSwitchApi
import app.killswitch.KillSwitchStatusCall
import killswitch.KillSwitchRepositoryImpl
import killswitch2.KillSwitchUseCase
import shared.ForceUpdateContract

class ForceUpdateChecker : ForceUpdateContract {
    private lateinit var activity: AppCompatActivity

    private lateinit var navController: NavController
    private lateinit var bottomNavigationView: BottomNavigationView

    fun attachViews(
        activity: AppCompatActivity,
        navController: NavController,
        bottomNavigationView: BottomNavigationView
    ) {
        this.activity = activity
        this.navController = navController
        this.bottomNavigationView = bottomNavigationView
    }

    override fun showUserMessage(userMessage: String?) {
    }

    override fun getBottomNavigationView(): BottomNavigationView {
        return bottomNavigationView
    }

    override fun observeKillSwitch() {
        val brand = BrandConfig.getDefault().brand
        val appConfig = AppConfig.getOrCreate(activity)
        val apiInterface = appConfig
            .retrofit.create(KillSwitchApi::class.java)

        val killSwitchDataSource = KillSwitchStatusCall(
            apiInterface,
            brand.brandName,
            brand.userAgentBrandName + "/" + brand.versionName + " (Android Version " + Build.VERSION.RELEASE + " (Build " + brand.versionCode + "))",
            appConfig.amsConfig.androidOs()
        )
        val killSwitchRepository = KillSwitchRepositoryImpl(killSwitchDataSource)
        val killSwitchUseCase = KillSwitchUseCase(
            killSwitchRepository,
            apiInactiveMessage = activity.getString(R.string.text_api_inactive_message)
        )
        val killSwitchLiveData =
            killSwitchUseCase.observeKillSwitch(brand.versionName).asLiveData()

        // Only forceUpdate == true acts, so false or null emissions are ignored. Each true
        // emission shows another dialog.
        killSwitchLiveData.observe(activity, FunctionObserver { killSwitch: KillSwitch ->
            if (killSwitch.forceUpdate == true) {
                // The message and flag go into shared companion state before the dialog appears,
                // so observers of forceUpdateLiveData can read the message.
                ForceUpdateState.forceUpdateMessage = killSwitch.userMessage
                ForceUpdateState.forceUpdateLiveData.value = true
                AppUpdatePrompter.showForceUpdateDialog(ForceUpdateState.forceUpdateMessage, activity)
            }
        })
    }

}
