/*
 * Tags the FullStory user with each new session id under gl_session_id, but only while
 * isWishlistEnabled returns true.
 */
package app.fullstory

import app.analytics.session.SessionIdListener
import app.experiment.ExperimentService
import com.fullstory.FS

class FullStoryUserVarsSetter(
    private val featureFlagHelper: ExperimentService
) : SessionIdListener {

    override fun onSessionIdUpdated(id: String) {
        if (featureFlagHelper.isWishlistEnabled()) {
            FS.setUserVars(mapOf("gl_session_id" to id))
        }
    }
}
