/*
 * Signs the customer in and opens MainActivity on the flow for the one card the peek service
 * returns. After waiting for the summary's balance, it opens the card menu from the toolbar icon
 * and clicks the Sign Out label. Once the activity finishes, the grant must be gone from the
 * backend under both its access token and its refresh token, and no refresh token may remain in
 * the app's stored preferences.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valvirex.velmedex.StandInHost
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import com.valvirex.wallet.barclays.framework.preferences.SecureStringPreferencesImpl
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job L11: the summary's card icon opens the card menu; Sign Out revokes the card account's grant at the issuer and closes the card flow. */
@RunWith(RobolectricTestRunner::class)
class CardMenuTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun signOutFromTheCardMenuRevokesTheGrantAndClosesTheCardFlow() {
        val app = RuntimeEnvironment.getApplication()
        val grant = StoreCardHolder.signIn(app)
        // single() fails unless the peek returns exactly one card.
        val card = runBlocking { BarclaysCardPeekProvider.getInstance().getCardPeekService(app).getCardPeekInformation("", "") }.single()
        val main = Robolectric.buildActivity(MainActivity::class.java, StoreCardHolder.openCardFlow(app, card.id)).setup().get()
        StoreCardHolder.awaitDestination(main, R.id.credit_card_summary_fragment)
        StoreCardHolder.await("the card's summary") { main.findViewById<TextView>(R.id.balanceValue).text.isNotEmpty() }

        main.findViewById<View>(R.id.toolbarCardIcon).performClick()
        StoreCardHolder.awaitDestination(main, R.id.help_menu_dest)
        // The menu is a dialog fragment inside the nav host; single() fails if none or more than
        // one is attached.
        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        var signOut: View? = null
        // The label is looked up on each poll because the dialog's views may not exist yet. The
        // last lookup is kept in signOut for the click.
        StoreCardHolder.await("the menu's Sign Out") {
            signOut = sheet.dialog?.findViewById(R.id.card_menu_label_five)
            signOut != null
        }
        signOut!!.performClick()
        StoreCardHolder.await("the card flow closed") { main.isFinishing }

        assertNull(StandInHost.backend.state.grant(grant.accessToken))
        assertNull(StandInHost.backend.state.grantsByRefresh[grant.refreshToken])
        // Besides the backend's records, the refresh token kept on the device must be cleared as
        // well.
        assertNull(AccessTokenPreferenceImpl(SecureStringPreferencesImpl(app)).refreshToken)
    }
}
