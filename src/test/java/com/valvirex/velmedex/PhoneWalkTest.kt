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
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import java.io.File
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
        shopWalk(home)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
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

    private fun scrolls(view: View) = generateSequence(view.parent) { it.parent }
        .any { it is ScrollView || it is NestedScrollView || it is RecyclerView || it is ViewPager || it is ViewPager2 }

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
                place.left < 0 || place.right > root.width -> "is off the screen"
                !scrolls(view) && (place.top < 0 || place.bottom > root.height) -> "is off the screen"
                view.isClickable && touched(root, place.exactCenterX(), place.exactCenterY())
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
