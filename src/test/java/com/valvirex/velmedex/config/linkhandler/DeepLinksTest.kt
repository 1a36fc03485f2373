package com.valvirex.velmedex.config.linkhandler

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Jobs P1, P2, P3 and N1: links given to the app's entry activity open their screens, the brand scheme's
 * through the main graph's deep links (products/{id}, account/favorites) and LinkHandlerImpl's rules
 * (products/search?cat= of a category with the fragment's filters, or of a department), the web
 * site's product.do?pid= and category.do?cid= turned into those native links; a site page the app
 * has no screen for (division.do) opens in the in-app web view.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val scheme get() = BrandManager.INSTANCE.currentBrand.deepLinkScheme

    @Test
    fun linksGivenToTheEntryActivityOpenTheirScreens() {
        passWelcome()

        // A link starts the app, and home opens on its screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java, open("$scheme://products/410011")).setup()
        assertScreen(home, "product_detail_dest", "productId" to "410011")

        // Links that come while home runs reach it through the entry activity too.
        follow(home, "$scheme://products/search?cat=5020#size=28&color=blue")
        assertScreen(home, "product_list_dest", "categoryId" to "5020", "size" to "28", "color" to "blue")

        follow(home, "$scheme://products/search?cat=6000")
        assertScreen(home, "categories_dest", "departmentId" to "6000")

        follow(home, "$scheme://account/favorites")
        assertScreen(home, "my_favorites_dest")

        follow(home, "https://www.valvirex.com/browse/product.do?pid=410021")
        assertScreen(home, "product_detail_dest", "productId" to "410021")

        follow(home, "https://www.valvirex.com/browse/category.do?cid=6010")
        assertScreen(home, "product_list_dest", "categoryId" to "6010")
    }

    @Test
    fun aSitePageWithoutANativeScreenOpensInTheWebView() {
        passWelcome()
        val link = "https://www.valvirex.com/browse/division.do?cid=6000"
        val home = Robolectric.buildActivity(HomeActivity::class.java, open(link)).setup()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val loaded = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(link))
        assertEquals("featured_dest", destination(home.get()))
    }

    /** The welcome screen, once passed, is not shown again: the splash goes on to home. */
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

    /** Starts the entry activity with the link as the system would, and returns the intent its splash starts home with. */
    private fun open(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)?.activityInfo
        assertEquals(link, WelcomeFlowActivity::class.java.name, target?.name)
        Robolectric.buildActivity(WelcomeFlowActivity::class.java, view.setClassName(target!!.packageName, target.name)).setup()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        return next
    }

    /** The running home (single top) gets the splash's intent; a user's next link comes seconds later. */
    private fun follow(home: ActivityController<HomeActivity>, link: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        home.newIntent(open(link))
    }

    private fun assertScreen(home: ActivityController<HomeActivity>, name: String, vararg args: Pair<String, String>) {
        val navController = home.get().findNavController(R.id.nav_host_fragment)
        await { destination(home.get()) == name && args.all { (key, value) -> navController.currentBackStackEntry?.arguments?.getString(key) == value } }
        assertEquals(name, destination(home.get()))
        args.forEach { (key, value) -> assertEquals(key, value, navController.currentBackStackEntry?.arguments?.getString(key)) }
    }

    private fun destination(activity: FragmentActivity): String? =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    }
}
