package com.valvirex.velmedex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import java.io.File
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Jobs A1, A3, A4, B1 on a phone of 360 by 740 dp: the screens within three touches of the start, each reached by a
 * touch at the centre of what the shopper taps, show each control and text that the code fills with a size, on the
 * screen (or within a list or scroll view), not under another control, and each control with its word or picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneWalkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val faults = mutableListOf<String>()

    @Test
    fun eachScreenNearTheStartShowsItsControlsAndTakesTouches() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java, launch).setup().get()
        await { destination(welcome) == R.id.welcome_dest }
        check(welcome, "welcome")

        tap(welcome, R.id.button_sign_in)
        val session = Robolectric.buildActivity(SessionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { session.findViewById<View>(R.id.signin_button)?.isShown == true }
        check(session, "session sign-in")

        tap(welcome, R.id.button_start_shopping)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        await { destination(home) == R.id.featured_dest }
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.forEach { item ->
            tap(home, item.itemId)
            await { destination(home) == item.itemId }
            assertEquals(item.title.toString(), item.itemId, destination(home))
            repeat(20) { idle(); Thread.sleep(25) }
            check(home, "tab ${item.title}")
        }
        // What the tabs lead to, a touch or two further.
        sessionWalk(session)
        bagWalk(home)
        feedWalk(home)
        brandSwitcherWalk(home)
        accountWalk(home)
        shopWalk(home)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** Forgot password from the session screen's sign-in tab, its e-mail sent, then the create account tab. */
    private fun sessionWalk(session: SessionActivity) {
        val navigation = session.findNavController(R.id.session_nav_host_fragment)
        val host = session.supportFragmentManager.findFragmentById(R.id.session_nav_host_fragment)!!
        tap(session, R.id.text_forgot_password)
        await { navigation.currentDestination?.id == R.id.recover_password_dest }
        repeat(20) { idle(); Thread.sleep(25) }
        check(session, "session forgot password")
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val email = form.findViewById<TextView>(R.id.email_text_field_edit_text)
        email.text = "nobody@example.com"
        tap(session, R.id.button_recover_password)
        await { form.findViewById<View>(R.id.dropdown_message).isShown }
        repeat(20) { idle(); Thread.sleep(25) }
        check(session, "session forgot password error")
        email.text = StandInHost.backend.data.customer.email
        tap(session, R.id.button_recover_password)
        await { host.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val sent = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().first().dialog!!.window!!.decorView
        check(sent, "session forgot password sent")
        tap(sent, sent.findViewById(R.id.positiveButton))
        await { navigation.currentDestination?.id == R.id.session_dest }
        await { session.findViewById<View>(R.id.text_forgot_password)?.isShown == true }
        val pages = session.findViewById<ViewPager2>(R.id.session_view_pager)
        tap(session.window.decorView, session.findViewById<TabLayout>(R.id.session_tab_layout).getTabAt(1)!!.view)
        await { pages.currentItem == 1 && pages.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        check(session, "session register")
    }

    /** The bag: the guest's sign-in from the empty bag; then a line in the bag and one saved for later, the line's menu and quantity, and checkout. */
    private fun bagWalk(home: HomeActivity) {
        val backend = StandInHost.backend
        tap(home, R.id.my_bag_dest)
        await { home.findViewById<View>(R.id.button_sign_in_guest)?.isShown == true }
        tap(home, R.id.button_sign_in_guest)
        assertEquals(SessionActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 2 }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } }
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines.clear(); it.lines += BagLine("li-walk", sku, 1); it.saved.clear(); it.saved += BagLine("li-walk-saved", sku, 1) } }
        listOf(R.id.featured_dest, R.id.my_bag_dest).forEach { tab -> tap(home, tab); await { destination(home) == tab } }
        await { home.findViewById<View>(R.id.my_bag_checkout_button)?.isShown == true }
        repeat(20) { idle(); Thread.sleep(25) }
        check(home, "bag with a line")
        listOf(R.id.button_three_dots, R.id.tv_product_count).forEach { control ->
            val before = ShadowPopupMenu.getLatestPopupMenu()
            tap(home, control)
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            assertTrue(name(home.findViewById(control)), menu != null && menu !== before)
            menu.dismiss()
        }
        tap(home, R.id.my_bag_checkout_button)
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(TallaVanActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Home: the feed's first screen, then a product of its first carousel opens the product's page. */
    private fun feedWalk(home: HomeActivity) {
        // The phone has been up a while: the feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The feed made anew: Back from the Account tab (a tap on Home gives back the Home tab's saved stack).
        if (destination(home) != R.id.account_dest) tap(home, R.id.account_dest)
        await { destination(home) == R.id.account_dest }
        home.onBackPressedDispatcher.onBackPressed()
        await { destination(home) == R.id.featured_dest }
        val feed = home.findViewById<RecyclerView>(R.id.recycler)
        await { feed.findViewById<RecyclerView>(R.id.recyclerCarousel)?.childCount ?: 0 > 0 }
        check(home, "home feed")
        val carousel = feed.findViewById<RecyclerView>(R.id.recyclerCarousel)
        (feed.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(feed.getChildAdapterPosition(feed.findContainingItemView(carousel)!!), 0)
        idle()
        tap(home.window.decorView, carousel.getChildAt(0))
        await { destination(home) == R.id.product_detail_dest }
        repeat(20) { idle(); Thread.sleep(25) }
        check(home, "product detail")
    }

    /** The selected brand at the bar's start: a touch leads home (if elsewhere), then one opens the brand options over
     *  the dimmed screen, and a touch on the dimmed screen closes them. */
    private fun brandSwitcherWalk(home: HomeActivity) {
        if (destination(home) != R.id.featured_dest) tap(home, R.id.current_brand)
        await { destination(home) == R.id.featured_dest }
        tap(home, R.id.current_brand)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check(home.findViewById<View>(R.id.frame_bottom_navigation), "brand switcher")
        tap(home, R.id.transparent_overlay)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("the dimmed screen after a touch on it", View.GONE, home.findViewById<View>(R.id.transparent_overlay).visibility)
    }

    /** The account tab of a signed-out shopper: sign in and create account open the session, each option row its screen (the store locator first asks for the shopper's location). */
    private fun accountWalk(home: HomeActivity) {
        val root = home.window.decorView
        fun row(title: Int) = home.findViewById<RecyclerView>(R.id.recycler).allViews
            .first { it.parent is RecyclerView && (it.findViewById<TextView>(R.id.text_simple_option)?.text == home.getString(title)) }
        tap(home, R.id.account_dest)
        await { destination(home) == R.id.account_dest && home.findViewById<View>(R.id.button_sign_in_account) != null }
        listOf(R.id.button_sign_in_account, R.id.button_create_account).forEach { button ->
            tap(home, button)
            assertEquals(SessionActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
        mapOf(
            R.string.option_favorites to R.id.my_favorites_dest, R.string.option_wallet to R.id.wallet_dest,
            R.string.option_store_locator to R.id.location_preference_dest, R.string.option_customer_service to R.id.customer_service_dest
        ).forEach { (title, dest) ->
            tap(root, row(title))
            await { destination(home) == dest }
            assertEquals(home.getString(title), dest, destination(home))
            repeat(20) { idle(); Thread.sleep(25) }
            check(home, "account ${home.getString(title)}")
            home.findNavController(R.id.nav_host_fragment).popBackStack(R.id.account_dest, false)
            await { destination(home) == R.id.account_dest }
        }
        tap(root, row(R.string.option_send_feedback))
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web?.component?.className)
        val feedback = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        repeat(20) { idle(); Thread.sleep(25) }
        check(feedback, "account Send feedback")
    }

    /** The Shop tab's departments: a department opens its categories, a category its product list. */
    private fun shopWalk(home: HomeActivity) {
        val screen = { home.findViewById<ViewGroup>(R.id.nav_host_fragment) }
        val rows = { screen().findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.isShown && it.childCount > 0 } }
        tap(home, R.id.department_dest)
        await { destination(home) == R.id.department_dest && rows() != null }
        check(home, "shop departments")
        tap(home.window.decorView, rows()!!.getChildAt(0))
        await { destination(home) == R.id.categories_dest && rows() != null }
        check(home, "shop categories")
        tap(home.window.decorView, rows()!!.getChildAt(0))
        await { destination(home) == R.id.product_list_dest && screen().findViewById<View>(R.id.container_items_grid)?.findViewById<TextView>(R.id.txt_item_count)?.text?.isNotEmpty() == true }
        check(home, "shop product list")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    }

    private fun destination(activity: FragmentActivity) = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun name(view: View) = view.javaClass.simpleName + if (view.id > 0) "#" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""

    /** Touches the centre of the view with [id], as a finger does, after checking that the touch reaches it. */
    private fun tap(activity: Activity, id: Int) = tap(activity.window.decorView, activity.findViewById(id))

    /** Touches the centre of [view] in the window whose root is [root]: an activity's, or a dialog's. */
    private fun tap(root: View, view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val taken = touched(root, x, y)
        assertTrue("${name(view)} is under ${taken?.let(::name)}", taken != null && (taken === view || view.isAncestorOf(taken) || taken.isAncestorOf(view)))
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
        idle()
    }

    private fun View.isAncestorOf(other: View): Boolean = generateSequence(other.parent) { it.parent }.any { it === this }

    /** The view that a touch at ([x], [y]) in the window goes to: the topmost clickable one under it. */
    private fun touched(view: View, x: Float, y: Float): View? {
        if (!view.isShown) return null
        val at = IntArray(2).also(view::getLocationInWindow)
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) {
            (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }.asReversed()
                .firstNotNullOfOrNull { touched(it, x, y) }?.let { return it }
        }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun scrolls(view: View, horizontally: Boolean) = generateSequence(view.parent) { it.parent }.any {
        when (it) {
            is ScrollView, is NestedScrollView -> !horizontally
            is HorizontalScrollView, is ViewPager, is ViewPager2 -> horizontally
            is RecyclerView -> it.layoutManager?.run { if (horizontally) canScrollHorizontally() else canScrollVertically() } == true
            else -> false
        }
    }

    /** Prints each shown view's size and place, draws the screen to target/screens, and notes each fault. */
    private fun check(activity: Activity, screen: String) = check(activity.window.decorView, screen)

    /** As above, for the window whose root is [root]: an activity's, or a dialog's. */
    private fun check(root: View, screen: String) {
        println("== $screen (${root.width} x ${root.height})")
        root.allViews.filter { it.isShown }.forEach { view ->
            val at = IntArray(2).also(view::getLocationInWindow)
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            println("   ${name(view)} ${view.width}x${view.height} at ${at[0]},${at[1]}${text?.let { " \"${it.take(40)}\"" } ?: ""}")
            if (view.id <= 0 || !(view.isClickable || text != null)) return@forEach
            val place = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
            val fault = when {
                view.width == 0 || view.height == 0 -> "is 0 px"
                !scrolls(view, horizontally = true) && (place.left < 0 || place.right > root.width) -> "is off the screen"
                !scrolls(view, horizontally = false) && (place.top < 0 || place.bottom > root.height) -> "is off the screen"
                // one that a list or scroll view holds out of sight is reached by scrolling it
                view.isClickable && (!(scrolls(view, true) || scrolls(view, false)) || Rect().let { view.getGlobalVisibleRect(it) && it.contains(place.centerX(), place.centerY()) }) &&
                    touched(root, place.exactCenterX(), place.exactCenterY())
                        .let { it == null || !(it === view || view.isAncestorOf(it) || it.isAncestorOf(view)) } -> "is covered"
                view is Button && text == null -> "has no word"
                view is ImageView && view.isClickable && view.drawable == null && view.background == null -> "has no picture"
                else -> null
            }
            if (fault != null) faults += "$screen: ${name(view)} $fault"
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens/phone-${screen.replace(' ', '-')}.png").apply { parentFile?.mkdirs() }.outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
