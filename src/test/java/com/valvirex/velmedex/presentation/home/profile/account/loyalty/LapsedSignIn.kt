package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.navigation.findNavController
import app.result.Success
import backend.StandInBackend
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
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

/** Signs the stand-in's customer in, as the sign-in screen does: a new session, the password grant, the account stored. */
internal fun StandInBackend.signInCustomer() {
    val customer = data.customer
    runBlocking {
        val container = VelmedexApp.getInstance().appContainer
        container.sessionServiceManager.getNewSession().first()
        val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
        UseCasesInjection.accountUseCase.createAccount(
            Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
        )
    }
}

/** Back on the loyalty hub after the sign-in lapsed: the hub's reload goes on as the recognized customer; then [open] runs,
 *  with frames on the clock, till an activity is started. */
internal fun HomeActivity.openFromHubRecognized(idle: () -> Unit, open: () -> Unit) {
    findNavController(R.id.nav_host_fragment).popBackStack()
    val status = { runBlocking { UseCasesInjection.accountUseCase.getAccountInfo()?.userLoggedStatus } }
    for (attempt in 0 until 100) { idle(); if (status() == AccountLoggedStatus.RecognizedAuthenticatedStatus) break }
    shadowOf(this).clearNextStartedActivities()
    withFramesOnTheClock {
        open()
        for (attempt in 0 until 100) { idle(); if (shadowOf(this).peekNextStartedActivity() != null) break }
    }
}
