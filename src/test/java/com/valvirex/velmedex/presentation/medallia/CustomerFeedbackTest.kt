/*
 * Checks two things under Robolectric. First, after HomeActivity starts, MedalliaManagerImpl
 * reports it is not initialized. Second, the account tab's send-feedback row starts
 * WebViewActivity with a feedback-form URL and title. The row is found by scrolling the account
 * list to its end and matching the visible text of the attached rows against the send-feedback
 * string resource. The intent the click records is then used to build WebViewActivity itself. That
 * lets the loaded URL and the toolbar title be compared with the arguments the click sent.
 */
package com.valvirex.velmedex.presentation.medallia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountFragment
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import com.valvirex.velmedex.presentation.webview.WebViewActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job Q6: the app starts Medallia, whose stand-in answers that no feedback service exists, so no survey intercept is set up; the account tab's send-feedback row opens the feedback form in the web view, where it stays loading. */
@RunWith(RobolectricTestRunner::class)
class CustomerFeedbackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property once before any test means the backend exists before
            // HomeActivity makes its first requests.
            StandInHost.backend
        }
    }

    @Test
    fun feedbackRowOpensTheFormWhileMedalliaStaysOff() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs the main-looper tasks queued by the activity's setup before the manager's state is
        // read.
        idle()
        // Init's error callback leaves the manager off: no intercept listener, no FullStory URL.
        assertFalse(MedalliaManagerImpl.isInitialized())

        // Selecting the tab item drives navigation to the account destination just as a tap would.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.account_dest
        val title = home.getString(R.string.option_send_feedback)
        var row: View? = null
        repeat(400) {
            idle()
            // The fragment or its view may not exist yet on early passes, so each step is
            // null-safe and the pass simply finds no row.
            val rows = (home.screen() as? AccountFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)
            // Scrolls to the last item so that rows near the end of the list get laid out, because
            // only attached children are searched below.
            rows?.adapter?.let { rows.scrollToPosition(it.itemCount - 1) }
            // Matches any visible text in the row against the resource string, ignoring letter
            // case.
            row = rows?.let { (0 until it.childCount).map(it::getChildAt) }
                ?.firstOrNull { r -> texts(r).any { it.equals(title, ignoreCase = true) } }
            if (row != null) return@repeat
            Thread.sleep(25)
        }
        // Fails here with a null error if no pass ever found the row.
        row!!.performClick()
        idle()

        // The row starts an activity rather than navigating in place, so the intent is read from
        // the shadow's queue of started activities.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened?.component?.className)
        // Decodes the intent extras back into WebViewActivityArgs, failing if the intent has no
        // extras.
        val args = WebViewActivityArgs.fromBundle(opened.extras!!)
        assertEquals(home.getString(R.string.text_title_send_feedback), args.title)
        // Passing the URL as the assertion message prints it when the prefix or formId check
        // fails.
        assertTrue(args.url, args.url.startsWith("https://nebula-cdn.kampyle.com/direct/form.html?") && "formId=" in args.url)

        // Building from the recorded intent gives WebViewActivity exactly the extras the click
        // produced.
        val form = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        idle()
        // lastLoadedUrl is the last URL the shadow WebView was given, so this shows the activity
        // loaded its own argument unchanged.
        assertEquals(args.url, shadowOf(form.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The title has to be visible inside the toolbar, not merely set on it, because texts
        // skips hidden views.
        assertTrue(args.title in texts(form.findViewById(R.id.toolbar)))
        // Medallia's form service doesn't answer here, so the page never finishes and the loader stays.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.loader_layout).visibility)
    }

    /**
     * The screen shown inside the nav host is its child manager's primary navigation fragment, not
     * the nav host fragment itself.
     */
    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Collects text depth-first. A hidden view gives an empty list and is not descended into, so
     * text under a hidden group is never returned.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs only what is queued on the main looper, without sleeping, so background threads get
     * time only from the sleeps in the row loop.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
