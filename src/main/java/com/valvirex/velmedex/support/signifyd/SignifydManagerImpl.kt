/*
 * Runs Signifyd profiling with the held context and records each outcome through
 * SignifydPreference, so getLastSessionId returns whatever the latest completed profiling stored.
 */
package com.valvirex.velmedex.support.signifyd

import android.content.Context

import com.valvirex.velmedex.support.signifyd.preferences.SignifydPreference
import com.signifyd.profiling.ProfilingConfig
import com.signifyd.profiling.SignifydProfiling

import java.lang.ref.WeakReference

internal class SignifydManagerImpl(
    context: Context,
    private val signifydPreference: SignifydPreference
) : SignifydManager {

    /**
     * The context is held weakly, so once it is collected, profile() does nothing and the stored
     * ID stays as it was.
     */
    private val contextRef = WeakReference(context)
    private val profilingSdk: SignifydProfiling by lazy { SignifydProfiling() }
    private val profilingConfig: ProfilingConfig by lazy {
        ProfilingConfig.Builder("YOUR_SIGNIFYD_API_TOKEN").build()
    }

    override fun profile() {
        contextRef.get()?.let { context ->
            profilingSdk.profile(
                activity = context,
                profilingConfig = profilingConfig
            ).onComplete {
                // Success stores the new session ID, and failure overwrites it with EMPTY_SESSION,
                // so a failed run does not leave the previous run's ID in place.
                it.onSuccess(signifydPreference::saveSessionId)
                if (it.exceptionOrNull() != null) {
                    signifydPreference.saveSessionId(EMPTY_SESSION)
                }
            }
        }
    }

    override fun getLastSessionId(): String = signifydPreference.getSessionId()
}
