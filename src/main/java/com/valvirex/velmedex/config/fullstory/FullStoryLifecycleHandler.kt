/*
 * Ties FullStory capture to a feature flag over the activity lifecycle and shares the session URL
 * with New Relic and Medallia. On each activity start it restarts FullStory if the flag is on but
 * there is no session URL. On each activity stop it shuts FullStory down if the flag is off.
 * Construction registers the handler as FullStory's ready listener, which is what drives onReady.
 */
package com.valvirex.velmedex.config.fullstory

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.FSSessionData
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.presentation.medallia.MedalliaManagerImpl
import com.newrelic.agent.android.NewRelic

private const val TAG = "FullStoryLifecycleHandler"
private const val FULL_STORY_URL = "FSURL"
private const val FULL_STORY_ERROR_MSG = "Error adding FullStory session URL as New Relic attribute"
class FullStoryLifecycleHandler(private val featureFlagHelper: FeatureFlagHelper) : Application.ActivityLifecycleCallbacks, FSOnReadyListener {

    init {
        FS.setReadyListener(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        val url: String? = FS.getCurrentSessionURL()
        // A null URL is treated as no active session, so a restart is only tried in that case.
        if (featureFlagHelper.isFullStoryEnabled() && url == null) {
            FS.restart()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (!featureFlagHelper.isFullStoryEnabled()) {
            FS.shutdown()
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onReady(sessionData: FSSessionData?) {
        val fullStoryURL: String? = FS.getCurrentSessionURL()
        NewRelic.setAttribute(FULL_STORY_URL, fullStoryURL)
        // New Relic always receives the URL, but Medallia receives it only when its manager is
        // initialized and the URL is non-null and non-empty.
        if (MedalliaManagerImpl.isInitialized() && fullStoryURL?.isNotEmpty() == true && "fullStoryURL".isNotEmpty()) {
            MedalliaManagerImpl.setCustomParams("fullStoryURL", fullStoryURL)
        }
    }
}
