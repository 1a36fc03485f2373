package com.valvirex.velmedex.support.beltato

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.navigation.findNavController
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.framework.beltato.BeltatoHelper
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job Q4: with Beltato on, the app activates the Granify SDK at start and reports to Granify (its stand-in). */
@RunWith(RobolectricTestRunner::class)
class OnSiteCampaignsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchBeltatoOn() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "beltato_enabled" }
        }
    }

    @Test
    fun startActivatesTheSdkAndHomeReportsToGranify() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java, launch).setup().get()
        await { welcome.findViewById<View>(R.id.button_start_shopping)?.isShown == true }
        welcome.findViewById<View>(R.id.button_start_shopping).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        val granify = StandInHost.backend.state.granify
        val visitor = { synchronized(granify) { granify.sites[BeltatoHelper.getSiteId(false)]?.visitors?.values?.singleOrNull() } }
        await { visitor()?.events?.contains("activated") == true }

        // A line in the shopper's bag: the bag tab loads it, and home tracks the cart when it resumes.
        val activity = home.get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val sku = StandInHost.backend.data.products.flatMap { it.skus }.first { it.stock > 2 }
        await { synchronized(StandInHost.backend.state) { StandInHost.backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(StandInHost.backend.state) { StandInHost.backend.state.bags.values.forEach { it.lines += BagLine("li-q4", sku, 2) } }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        home.pause().resume()
        await { "trackCartEnd" in visitor()!!.events }

        // What home's screens call through HomeActivity (no built one does yet): a page view, touched
        // by the shopper, and a campaign asked for.
        activity.onTrackPage(activity, "Home", Page.HOME, "HomeFragment", restrictionState = BeltatoRestrictionState.UNRESTRICTED)
        await { "trackPageViewEnd" in visitor()!!.events }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)
            .forEach { activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        await { visitor()!!.pages.isNotEmpty() }
        assertEquals(listOf("home /home/HomeFragment"), visitor()!!.pages)
        assertEquals(BeltatoHelper.getChildId(BrandManager.INSTANCE.currentBrand, false), visitor()!!.childSiteId)
        // The match carries the cart the bag tab loaded.
        assertEquals(mapOf(sku.id to 2), visitor()!!.cart)

        activity.showCampaign(activity, "402")
        val widget = { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { it.dialog?.window?.decorView?.allViews?.toList().orEmpty() }.filterIsInstance<WebView>().firstOrNull() }
        await { widget() != null }
        assertEquals(StandInHost.backend.secureBaseUrl() + "granify/custom_assets/widget/first-order.html/402",
            shadowOf(widget()).lastLoadedUrl)
    }

    /** Lets the main looper and the SDK's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
