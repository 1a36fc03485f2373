package com.valvirex.velmedex.presentation.home

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.framework.coachmark.CoachMarkPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job A7: home's first visit shows the coach marks and keeps that in the preferences; the next visit shows none. */
@RunWith(RobolectricTestRunner::class)
class HomeCoachMarksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openHome(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()

    private fun coachMarks(home: HomeActivity) = home.findViewById<ViewGroup>(R.id.coachmark_container).childCount

    @Test
    fun coachMarksShowOnTheFirstVisitOnly() {
        // The phone has been up a while: the tutorial ignores a launch within 2 s of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val first = openHome()
        await { coachMarks(first) > 0 }
        assertTrue(coachMarks(first) > 0)
        await { CoachMarkPreference(app).getNavBarCoachMarkShownState() }
        assertTrue(CoachMarkPreference(app).getNavBarCoachMarkShownState())

        val again = openHome()
        repeat(80) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(0, coachMarks(again))
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }
}
