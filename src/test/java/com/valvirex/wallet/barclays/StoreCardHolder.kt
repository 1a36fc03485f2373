/*
 * What the card tests start from: the made-up customer signed in to the card account (job L2
 * leaves their tokens from the stand-in issuer in the store SignInViewModel.saveTokens writes), and
 * the card flow opened as the host app's card tile opens it.
 */
package com.valvirex.wallet.barclays

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import backend.Grant
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.containers.profile.wallet.BarclaysContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysCardViewImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.getBarclaysEnvironment
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

object StoreCardHolder {
    fun signIn(app: Application): Grant {
        val customerId = StandInHost.backend.data.customer.id
        val grant = StandInHost.backend.state.issueGrant("store-card", customerId)
        AccessTokenPreferenceImpl(SecureStringPreferencesImpl(app)).apply {
            accessToken = grant.accessToken
            refreshToken = grant.refreshToken
            expiresIn = "1800"
            this.customerId = customerId
        }
        return grant
    }

    /** The intent that the account screen's card tile (AccountLoyaltyViewModel.navigationToBarclaysFlow) starts for [cardId]. */
    fun openCardFlow(app: Application, cardId: String): Intent {
        val brands = BrandManager.INSTANCE
        val model = MappersInjection.openBarclaysFlowMapper.createOpenBarclaysFlowModel(
            cardId, null, VelmedexApp.getInstance().appContainer.environmentManager.getBarclaysEnvironment(),
            brands.getCurrentBrandPrefix(), brands.getCurrentBrand().brandCode, "", "",
        )
        OpenBarclaysCardViewImpl().apply { initBarclaysCardView(app, BarclaysContainer().barclaysActivityService) }.goToBarclaysFlow(model)
        return shadowOf(app).nextStartedActivity
    }

    /** Lets the main looper and the app's background work run until [check] holds. */
    fun await(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("never happened: $what")
    }

    fun awaitDestination(activity: FragmentActivity, destination: Int) {
        val controller = activity.findNavController(R.id.nav_host_fragment)
        await(activity.resources.getResourceEntryName(destination)) { controller.currentDestination?.id == destination }
        assertEquals(destination, controller.currentDestination?.id)
    }
}
