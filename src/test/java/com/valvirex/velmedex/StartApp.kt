/*
 * The start command (README): runs the app in Robolectric as the launcher starts it, against the
 * stand-in backend, and shows each screen it reaches: its texts on standard output and a PNG under
 * target/screens/. It is also the test of jobs A1 (launch and route), A4 (home shell) and C1 (the
 * home feed, from the stand-in's catalogue).
 */
package com.valvirex.velmedex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun launcherShowsWelcomeThenHomeWithItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is VelmedexApp)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(WelcomeFlowActivity::class.java.name, launcher)

        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java, launch.setClassName(app, launcher)).setup().get()
        awaitDestination(welcome, R.id.welcome_dest)
        show(welcome, "welcome")

        welcome.findViewById<View>(R.id.button_start_shopping).performClick()
        idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The phone has been up a while: the home feed ignores a fetch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        awaitDestination(home, R.id.featured_dest)
        // The feed's hero fills the list's view: the carousel below it comes into view as the user scrolls.
        home.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(1)
        idle()
        val homeTexts = show(home, "home")
        // The feed's first carousel comes from the stand-in's catalogue: a department and its lead category.
        val department = StandInHost.backend.data.departments.first()
        assertTrue(homeTexts.toString(), "${department.name}: ${department.categories.first().name}" in homeTexts)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertNotNull(tabs)
        assertTrue(tabs.menu.size() >= 4)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the app's background work run until the nav host shows [destination]. */
    private fun awaitDestination(activity: FragmentActivity, destination: Int) {
        val controller = activity.findNavController(R.id.nav_host_fragment)
        repeat(400) {
            idle()
            if (controller.currentDestination?.id == destination) {
                repeat(20) { idle(); Thread.sleep(25) }
                return
            }
            Thread.sleep(25)
        }
        assertEquals(activity.resources.getResourceEntryName(destination),
            controller.currentDestination?.id?.let { activity.resources.getResourceEntryName(it) })
    }

    private fun show(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        println("== screen: $name (${activity.javaClass.simpleName})")
        val texts = texts(root).onEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.path}")
        return texts
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
