package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.Order
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment
import com.valvirex.wallet.barclays.StoreCardHolder
import com.valvirex.wallet.barclays.app.presentation.main.MainActivity
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Jobs I1, H1, B3, B2: the account tab's classic hub (loyalty off, as on a fresh install) greets the signed-in customer over the account menu and their store card's tile, which opens the card;
 *  its shipping addresses row opens their addresses, its purchase history row the order history listing their orders,
 *  a signed-out hub's sign-in button leads to the session screen, and back signed in the hub greets the customer,
 *  and its biometrics switch, for a customer whom the backend asks for a new password, opens the password reset (as a must) and goes back off. */
@RunWith(RobolectricTestRunner::class)
class AccountHubTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun signedInHubGreetsTheCustomerAndItsRowsGoWhereTheirDirectionsSay() {
        val customer = backend.data.customer
        StoreCardHolder.signIn(VelmedexApp.getInstance())
        val home = openHub()
        val hub = home.screen()
        assertTrue(hub.toString(), hub is AccountFragment)
        val shown = texts(hub!!.requireView())
        assertTrue(shown.toString(), home.getString(R.string.text_account_hello_name, customer.firstName) in shown && customer.email in shown)
        // The store card's tile (the card module's peek): its last digits and balance; tapped, the card module opens.
        val tile = hub.requireView().findViewById<RecyclerView>(R.id.recycler_barclays_cards)
        await { tile.childCount == 1 }
        assertTrue(texts(tile).toString(), texts(tile).any { "4821" in it } && "\$259.64" in texts(tile))
        tile.getChildAt(0).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        val rows = hub.requireView().findViewById<RecyclerView>(R.id.recycler)
        val menu = texts(rows)
        listOf(R.string.option_favorites, R.string.option_purchase_history, R.string.option_shipping_address, R.string.option_customer_service)
            .map(home::getString)
            .forEach { row -> assertTrue("$row in $menu", menu.any { it.equals(row, ignoreCase = true) }) }

        // The shipping addresses row, tapped: AccountFragmentDirections' action to the addresses screen.
        val addresses = (0 until rows.childCount).map(rows::getChildAt).single { row ->
            texts(row).any { it.equals(home.getString(R.string.option_shipping_address), ignoreCase = true) }
        }
        addresses.performClick()
        await { home.destination() == "addressesFragment" }
        assertEquals("addressesFragment", home.destination())
    }

    @Test
    fun purchaseHistoryRowOpensTheCustomersOrderHistory() {
        // Job H1: the row's action_load_purchase_history opens my_orders_nav_graph's order history, with the customer's order.
        // (Its name puts it after the first test in JUnit's order: that test's card tile needs the run's first hub, the card module keeping the app it first ran in.)
        val sku = backend.data.products.first().skus.first()
        val order = Order("1V7400001", "owner", backend.data.customer.id, listOf(BagLine("line", sku, 1)), 10.0, 0.0, 10.0, Instant.now().toString())
        synchronized(backend.state) { backend.state.orders += order }
        val home = openHub()
        val rows = home.screen()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        (0 until rows.childCount).map(rows::getChildAt).single { row ->
            texts(row).any { it.equals(home.getString(R.string.option_purchase_history), ignoreCase = true) }
        }.performClick()
        await { (home.screen() as? PurchaseHistoryFragment)?.view?.let(::texts).orEmpty().any { order.id in it } }
        assertTrue(home.screen().toString(), (home.screen() as PurchaseHistoryFragment).requireView().let(::texts).any { order.id in it })
    }

    @Test
    fun signInFromTheGuestHubGreetsTheCustomerOnReturn() {
        val customer = backend.data.customer
        // Signed out (as the sign-out does), with a new session.
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.authenticationServiceManager.logoutUser().collect()
            UseCasesInjection.accountUseCase.getAccountInfo()?.let {
                UseCasesInjection.accountUseCase.updateAccount(it.copy(userLoggedStatus = AccountLoggedStatus.AnonymousStatus))
            }
            container.sessionServiceManager.getNewSession().first()
        }
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idle()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.account_dest
        await { home.screen()?.view?.findViewById<View>(R.id.button_sign_in_account)?.isShown == true }
        home.screen()!!.requireView().findViewById<View>(R.id.button_sign_in_account).performClick()
        idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, intent?.component?.className)
        controller.pause().stop()
        // Signed in on the session screen; back on the hub, it greets the customer.
        val session = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        await { session.findViewById<View>(R.id.signin_button) != null }
        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText(customer.email)
        session.findViewById<EditText>(R.id.password_text_field_edit_text).setText(customer.password)
        session.findViewById<View>(R.id.signin_button).performClick()
        await { session.isFinishing }
        controller.restart().resume()
        await { customer.email in texts(home.screen()!!.requireView()) }
        assertTrue(texts(home.screen()!!.requireView()).toString(), home.getString(R.string.text_account_hello_name, customer.firstName) in texts(home.screen()!!.requireView()))
    }

    @Test
    fun biometricsSwitchForAPasswordTheBackendWantsChangedOpensTheMustReset() {
        val customer = backend.data.customer
        Shadow.extract<ShadowBiometricManager>(VelmedexApp.getInstance().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val home = openHub()
        synchronized(backend.state) { customer.mustResetPassword = true }
        try {
            // The biometrics row's switch, scrolled to and tapped: the password sheet opens over the hub.
            val rows = home.screen()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            idle()
            val row = (0 until rows.childCount).map(rows::getChildAt).single { it.findViewById<View>(R.id.switch_option) != null }
            row.findViewById<View>(R.id.view_switch_action_overlay).performClick()
            idle()
            val navController = home.findNavController(R.id.nav_host_fragment)
            assertEquals(R.id.biometrics_password_dest, navController.currentDestination?.id)
            val sheet = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<PasswordForBiometricsBottomSheetFragment>().single()
            val field = sheet.requireView().findViewById<EditText>(R.id.edit_text_password_input)
            // The sheet raises the keyboard half a second after it opens; the password is typed after that.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            field.setText(customer.password)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            await { navController.currentDestination?.id == R.id.otp_locate_account_dest }
            assertEquals(R.id.otp_locate_account_dest, navController.currentDestination?.id)
            assertEquals(true, navController.getBackStackEntry(R.id.reset_password_dest).arguments?.getBoolean("isMustResetPassword"))
            assertFalse(row.findViewById<SwitchCompat>(R.id.switch_option).isChecked)
        } finally {
            synchronized(backend.state) { customer.mustResetPassword = false }
        }
    }

    /** Signs the stand-in's customer in as the sign-in screen would and opens the account tab's hub. */
    private fun openHub(): HomeActivity {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.account_dest
        await { (home.screen() as? AccountFragment)?.view?.let(::texts).orEmpty().contains(customer.email) }
        return home
    }

    private fun HomeActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun HomeActivity.destination() =
        findNavController(R.id.nav_host_fragment).currentDestination?.id?.let(resources::getResourceEntryName)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        repeat(400) { idle(); if (condition()) return; Thread.sleep(25) }
    }
}
