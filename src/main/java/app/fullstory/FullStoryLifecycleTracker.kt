/*
 * Ties FullStory capture to the activity lifecycle and the isWishlistEnabled flag. When an
 * activity starts with the flag on and no current session URL, capture restarts. When an activity
 * stops with the flag off, capture shuts down. Once FullStory reports ready, the session URL goes
 * to New Relic and, when enabled, the feedback manager.
 */
package app.fullstory

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.analytics9.FeedbackManager
import app.experiment.ExperimentService
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.FSSessionData
import com.newrelic.agent.android.NewRelic

class FullStoryLifecycleTracker(
    private val featureFlagHelper: ExperimentService
) : Application.ActivityLifecycleCallbacks, FSOnReadyListener {

    init {
        // Registering in init sets the ready listener as soon as the tracker is constructed,
        // before any lifecycle callback can run.
        FS.setReadyListener(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    // Restarts capture when the flag is on but no session is currently running
    override fun onActivityStarted(activity: Activity) {
        val sessionUrl = FS.getCurrentSessionURL()
        if (featureFlagHelper.isWishlistEnabled() && sessionUrl == null) {
            FS.restart()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (!featureFlagHelper.isWishlistEnabled()) {
            FS.shutdown()
        }
    }

    override fun onReady(fsSessionData: FSSessionData?) {
        // The with block binds the current session URL as this, so both reporting calls use the
        // same lookup.
        with(FS.getCurrentSessionURL()) {
            NewRelic.setAttribute("FSURL", this)
            if (FeedbackManager.isEnabled) {
                FeedbackManager.setParameter(
                    "fullStoryURL",
                    this!!
                )
            }
        }
    }
}
