/*
 * When the FullStory flag is on, records the given session id under one shared key as both a
 * FullStory user variable and a New Relic attribute. With the flag off, the call does nothing.
 */
package com.valvirex.velmedex.config.fullstory

import com.fullstory.FS
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.wallet.authentication.domain.session.SessionIdSetter
import com.newrelic.agent.android.NewRelic

private const val GL_SESSION_ID = "gl_session_id"
class FullStorySessionIdSetterImpl(private val featureFlagHelper: FeatureFlagHelper) : SessionIdSetter {
    override fun setCurrentSessionId(id: String) {
        if (featureFlagHelper.isFullStoryEnabled()){
            mapOf(GL_SESSION_ID to id).let { metadata ->
                FS.setUserVars(metadata)
                NewRelic.setAttribute(GL_SESSION_ID, id)
            }
        }
    }
}
