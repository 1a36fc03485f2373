/*
 * Turns on the allowAddCardToGoogleWallet flag in the backend, signs in, and opens the card's
 * summary and then its menu sheet. It waits until CardProvisioningViewModel reports Eligible.
 * Clicking the add button must pass through OnGoogleWalletProvisioning and come back to Eligible.
 * After the main looper's clock moves two seconds, a second click must make the sheet show the
 * wallet_card_description text. States are recorded by an observer, so short-lived states are not
 * missed between polls.
 */
package com.valvirex.wallet.barclays.app.presentation.card.provisioning

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.StandInHost
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysCardPeekProvider
import com.valvirex.wallet.barclays.app.presentation.card.menu.CardMenuFragment
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job L5: the card menu offers the card to the device's Google Wallet; once pushed, the menu says it is already there. */
@RunWith(RobolectricTestRunner::class)
class GoogleWalletTest {

    companion object {
        /**
         * Runs once before the test, so the flag is set before the card flow is opened.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The issuer's flag that offers cards to Google Wallet, switched on at the flag service.
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "allowAddCardToGoogleWallet" }
        }
    }

    @Test
    fun theCardIsPushedToTheWalletOnce() {
        val app = RuntimeEnvironment.getApplication()
        StoreCardHolder.signIn(app)
        val card = runBlocking { BarclaysCardPeekProvider.getInstance().getCardPeekService(app).getCardPeekInformation("", "") }.single()
        val main = Robolectric.buildActivity(MainActivity::class.java, StoreCardHolder.openCardFlow(app, card.id)).setup().get()
        StoreCardHolder.awaitDestination(main, R.id.credit_card_summary_fragment)
        StoreCardHolder.await("the card's summary") { main.findViewById<TextView>(R.id.balanceValue).text.isNotEmpty() }
        main.findViewById<View>(R.id.toolbarCardIcon).performClick()
        StoreCardHolder.awaitDestination(main, R.id.help_menu_dest)
        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // Looked up again on every call, so each click reaches the button the dialog holds at that
        // moment.
        val addToWallet = { sheet.dialog!!.findViewById<View>(R.id.card_menu_action_button) }
        StoreCardHolder.await("the card menu") { sheet.childFragmentManager.fragments.any { it is CardMenuFragment } }
        val menu = sheet.childFragmentManager.fragments.filterIsInstance<CardMenuFragment>().single()
        // With the menu fragment as owner, the provider returns the view model already stored for
        // that fragment if there is one, rather than a new one.
        val provisioning = ViewModelProvider(menu)[CardProvisioningViewModel::class.java]
        StoreCardHolder.await("the issuer's approval to add the card") {
            provisioning.getButtonStateFlow().value == CardProvisioningViewModel.AddToGoogleButtonState.Eligible
        }

        // The issuer provisions the card, the menu pushes it to the wallet, and the wallet's change brings a new check.
        val states = mutableListOf<CardProvisioningViewModel.AddToGoogleButtonState>()
        // observeForever has no lifecycle to stop it, so every later state is recorded, starting
        // with the current one. The observer is never removed here.
        provisioning.getButtonStateFlow().observeForever { states += it }
        addToWallet().performClick()
        // Requires a provisioning state at some point and Eligible as the latest state. This means
        // the click went through provisioning and was followed by a fresh check.
        StoreCardHolder.await("the card provisioned and checked again") {
            states.any { it is CardProvisioningViewModel.AddToGoogleButtonState.OnGoogleWalletProvisioning } &&
                states.last() == CardProvisioningViewModel.AddToGoogleButtonState.Eligible
        }

        // Offered again (after the button's debounce), the wallet already holds the card: the menu says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        addToWallet().performClick()
        val walletCard = app.getString(R.string.wallet_card_description)
        StoreCardHolder.await("the card found in the wallet") { walletCard in texts(sheet.dialog!!.window!!.decorView) }
    }

    /**
     * Unlike CardModule.texts, this keeps hidden views and blank TextViews, whose text is added as
     * it stands.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
