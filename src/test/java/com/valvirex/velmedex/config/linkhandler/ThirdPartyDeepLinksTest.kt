/*
 * Checks two outside entry points into HomeActivity's navigation. In the first, HomeActivity is
 * started with a OneLink URL in its "deepLink" extra, and the deep_link_value it carries must end
 * on the product screen. In the second, a Braze in-app button is clicked through the listener the
 * app registered. The resulting view intent is resolved and run through WelcomeFlowActivity, and
 * the home intent that WelcomeFlowActivity starts must open the product. Each test first passes
 * the welcome screen. The helpers pump the Robolectric main looper and read the current navigation
 * destination by its resource entry name.
 */
package com.valvirex.velmedex.config.linkhandler

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job P4: an AppsFlyer OneLink that home is started with goes to the SDK for attribution; the deep
 * link value the SDK hands to HomeActivity's subscription opens the screen it names; a Braze in-app
 * message button's brand link goes through the app's in-app listener to the entry activity and home.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyDeepLinksTest {

    /**
     * Reads StandInHost.backend once before any test, so its first access comes before the app
     * makes calls.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aOneLinksDeepLinkValueOpensItsScreen() {
        passWelcome()
        val target = "${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://products/410011"
        // The brand link is encoded, since its "://" and slashes would otherwise break the query
        // value.
        val oneLink = "https://velmedex.onelink.me/Ab12?deep_link_value=${Uri.encode(target)}"
        val intent = Intent(app, HomeActivity::class.java).putExtra("deepLink", oneLink)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

        val navController = home.findNavController(R.id.nav_host_fragment)
        await { destination(home) == "product_detail_dest" }
        assertEquals("product_detail_dest", destination(home))
        assertEquals("410011", navController.currentBackStackEntry?.arguments?.getString("productId"))
    }

    @Test
    fun aBrazeInAppButtonsLinkOpensItsScreen() {
        passWelcome()
        val link = Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://products/410021")
        // The button as Braze hands it to the listener the app registered with its in-app manager.
        val button = MessageButton().apply { setClickBehavior(ClickAction.URI, link) }
        // Calls the registered listener directly, as Braze would on a click; this only works if
        // the app has already set that listener on the manager.
        BrazeInAppMessageManager.getInstance().inAppMessageManagerListener.onInAppMessageButtonClicked(InAppMessageModal(), button)
        // Takes the intent the listener started; its data must be the button's link unchanged.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(link, view.data)
        // Resolves the intent as the system would, so the test goes through whichever activity the
        // manifest routes the link to.
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        Robolectric.buildActivity(WelcomeFlowActivity::class.java, view.setClassName(target.packageName, target.name)).setup()
        // Waits until WelcomeFlowActivity has started the next activity, then builds home from
        // that intent.
        await { shadowOf(app).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { destination(home) == "product_detail_dest" }
        assertEquals("product_detail_dest", destination(home))
        assertEquals("410021", home.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.arguments?.getString("productId"))
    }

    /**
     * Launches the welcome screen as the launcher would, waits for welcome_dest and taps start
     * shopping. It then consumes the started intent, so later peeks see only intents started after
     * this point.
     */
    private fun passWelcome() {
        val welcome = Robolectric.buildActivity(
            WelcomeFlowActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        ).setup().get()
        await { destination(welcome) == "welcome_dest" }
        welcome.findViewById<View>(R.id.button_start_shopping).performClick()
        idle()
        shadowOf(app).nextStartedActivity
    }

    /**
     * Returns the resource entry name of the current destination, or null when there is none.
     */
    private fun destination(activity: FragmentActivity): String? =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 400 rounds of idling and a 25 ms sleep, about 10 s; on timeout it returns silently,
     * and the caller's next assertion reports the failure.
     */
    private fun await(condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    }
}
