package com.valvirex.velmedex.presentation.home.shared

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import backend.FORCE_UPDATE_MESSAGE
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job A8: when the status service asks for a version above the app's, coming to the foreground shows the update prompt once. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun demandANewerVersion() {
            StandInHost.backend.state.minAppVersion = "99.0.0"
        }
    }

    private fun prompts(): List<Dialog> = ShadowDialog.getShownDialogs().filter {
        it.findViewById<TextView>(android.R.id.message)?.text?.toString() == FORCE_UPDATE_MESSAGE
    }

    @Test
    fun anOlderAppIsPromptedOnce() {
        // What the manifest's androidx.startup provider does on a device (ProcessLifecycleInitializer); Robolectric runs no providers.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process", Context::class.java).invoke(null, VelmedexApp.getInstance())
        Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        await { prompts().isNotEmpty() }
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(1, prompts().size)
        assertEquals(true, prompts().single().isShowing)

        // Its button opens the store's page of the app.
        prompts().single().findViewById<TextView>(R.id.dialog_button).performClick()
        val store = shadowOf(VelmedexApp.getInstance()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString, store.dataString!!.startsWith(VelmedexApp.getInstance().getString(R.string.appUpdateUrl)))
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
