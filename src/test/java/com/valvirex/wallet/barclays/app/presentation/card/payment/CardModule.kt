/*
 * What the payment tests share: the customer signed in to the card account, the store-card module
 * opened as the wallet opens it, and waiting for what the module shows.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.containers.profile.wallet.BarclaysContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysCardViewImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

internal object CardModule {

    val backend get() = StandInHost.backend

    /** The made-up customer's store card account (BarclaysCardRoutes). */
    val accountId get() = "SC-" + backend.data.customer.id

    /** The customer has signed in to the card account (job L2): the module keeps the issuer's tokens. */
    fun signIn(app: Application) {
        val customer = backend.data.customer
        val grant = backend.state.issueGrant("barclays", customer.id)
        AccessTokenPreferenceImpl(SecureStringPreferencesImpl(app)).run {
            accessToken = grant.accessToken
            refreshToken = grant.refreshToken
            customerId = customer.id
        }
    }

    /** Opens the module from the wallet's card tile, or with [pay] from its pay action (for [account]). */
    fun open(app: Application, pay: Boolean, account: String = accountId): MainActivity {
        OpenBarclaysCardViewImpl().run {
            initBarclaysCardView(app, BarclaysContainer().barclaysActivityService)
            goToBarclaysFlow(
                OpenBarclaysFlowModel(
                    cardId = accountId, environment = BarclaysEnvironment.PRODUCTION, sessionId = "", authToken = "",
                    accountId = account.takeIf { pay }, currentBrandPrefix = "vx", brandMarketHeader = "VXUS",
                )
            )
        }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Lets the main looper and the module's background work run until [condition] holds. */
    fun await(what: String, condition: () -> Boolean) {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(25)
        }
        fail("Timed out waiting for $what")
    }

    /** The texts a view shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
