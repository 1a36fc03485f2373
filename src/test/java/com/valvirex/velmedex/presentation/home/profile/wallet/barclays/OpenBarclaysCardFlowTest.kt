/*
 * Checks that the wallet's card-flow view starts the card library's MainActivity, and that
 * launching the intent it built reaches the sign-in destination on each of two launches. A model
 * is built from the app's environment manager, brand config and market header, and the view is
 * initialised with the application and first available service before goToBarclaysFlow.
 * Robolectric records the start instead of running it, so the test launches the recorded intent
 * itself.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.barclays

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysActivityProvider
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job L1: the wallet opens the store-card flow through the service the app registers. */
@RunWith(RobolectricTestRunner::class)
class OpenBarclaysCardFlowTest {

    companion object {
        /**
         * Reads StandInHost.backend once before any test in this class runs, so whatever its
         * getter starts is up before app code runs; the value is dropped.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun walletOpensTheCardFlowAtSignInAndAgainAfterItClosed() {
        val app = RuntimeEnvironment.getApplication()
        val model = MappersInjection.openBarclaysFlowMapper.createOpenBarclaysFlowModel(
            cardId = "",
            accountId = null,
            barclaysEnvironment = VelmedexApp.getInstance().appContainer.environmentManager.getBarclaysEnvironment(),
            currentBrandPrefix = BrandConfig.getInstance().getBrandCode(),
            brandMarketHeader = FrameworkInjection.getBrandMarketHeader(),
        )
        OpenBarclaysCardViewImpl().apply {
            // apply returns the view, so goToBarclaysFlow is called on the same instance that
            // initBarclaysCardView set up.
            initBarclaysCardView(app, BarclaysActivityProvider.getInstance().getFirstAvailableService())
        }.goToBarclaysFlow(model)
        // Takes the latest intent the app asked to start; the assertion below pins its target to
        // MainActivity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        // No card token is stored yet: the flow starts at the card account's sign-in, each time it opens.
        repeat(2) {
            val launch = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            assertEquals("sign_in_barclays_fragment", awaitDestination(launch.get()))
            // Each launch is torn down before the next, so the second starts from the same intent
            // with no activity left over.
            launch.pause().stop().destroy()
        }
    }

    /**
     * Polls up to 200 rounds of draining the main looper and sleeping 25 ms, about 5 seconds at
     * most; returns the destination id's entry name, or null if none appears.
     */
    private fun awaitDestination(activity: FragmentActivity): String? {
        val controller = activity.findNavController(R.id.nav_host_fragment)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves awaitDestination as soon as the controller
            // has a destination.
            controller.currentDestination?.let { return activity.resources.getResourceEntryName(it.id) }
            Thread.sleep(25)
        }
        return null
    }
}
