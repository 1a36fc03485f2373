package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import backend.StandInBackend
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer

/** The loyalty tests' lapsed sign-in: the backend forgets the customer's tokens and the sign-in sessions behind its cookie. */
internal fun StandInBackend.lapseSignIn(customerId: String) {
    synchronized(state) {
        state.grants.values.filter { it.customerId == customerId }.forEach { state.revoke(it.accessToken) }
        state.signInSessions.values.removeAll { it == customerId }
    }
}

/** Runs [block] with frames coming only with the clock (16 ms a frame): a loyalty screen left loading animates its
 *  shimmer for ever, and idling the looper would never end. */
internal fun <T> withFramesOnTheClock(block: () -> T): T {
    val frameDelay = ShadowChoreographer.getFrameDelay()
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    try {
        return block()
    } finally {
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }
}
