/*
 * Drives the home activity under Robolectric from the account hub to the customer service screen,
 * then checks what its Compose tree shows and what its taps start. The hub fragment's view model
 * takes the entry's navigation event directly, so the test reaches the screen as a tap would. The
 * customer service view model then supplies the expected options, which are matched against texts
 * collected from the semantics tree. The started-activity checks read the shadow activity's queue
 * of started intents in the order the taps were made.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import com.valvirex.velmedex.presentation.webview.WebViewActivityArgs
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job I2: the account hub's customer service entry opens the screen, which shows its rows and the app version; the call
 * row dials the number and a help row opens its page in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {

    /**
     * Only the read of StandInHost.backend matters here: it initialises the backend before any
     * test in the class starts an activity.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Each of the 40 rounds advances the main looper's clock by 50 ms and then sleeps 25 ms of
     * real time, so work posted from other threads can reach the main thread. In all, that is 2 s
     * of looper time and about 1 s of wall time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun customerServiceShowsItsRowsAndCallsTheNumber() {
        // setup() takes the activity through create, start and resume, so its nav host exists
        // before navigate is called.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        idle()
        // The nav host's primary navigation fragment is the screen now shown; the !! fails the
        // test if the host fragment is missing.
        val hubScreen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        // Returns the instance in the fragment's ViewModelStore for this class, so it is the hub's
        // own state, not a fresh copy.
        val hub = ViewModelProvider(hubScreen as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // The cast requires the Idle state, and single throws unless exactly one button targets
        // the customer service action.
        val entry = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_customer_service_dest }
        // The entry's tap, as the hub's screen sends it.
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(entry.destination))
        idle()

        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is CustomerServiceFragment)
        // runBlocking calls the suspend getter directly, giving the rows the screen is expected to
        // draw.
        val options = runBlocking { ViewModelProvider(screen!!)[CustomerServiceViewModel::class.java].getCustomerServiceOptions() }
        // The unmerged tree keeps each text on its own node, so texts sees every row label.
        val root = composeRoot(screen!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        val call = options.filterIsInstance<CustomerServiceOptions.PhoneCallOption>().single()
        val version = options.filterIsInstance<CustomerServiceOptions.AppVersionOption>().single()
        assertTrue(version.text, version.text.isNotBlank())
        val expected = listOf(call.text, version.text) + options.filterIsInstance<CustomerServiceOptions.WebUrlOption>().map { it.text }
        assertTrue("$expected in $shown", expected.all { it in shown })
        // Signed out, there is no account to delete.
        assertTrue(shown.toString(), options.filterIsInstance<CustomerServiceOptions.DeleteAccountOption>().none { it.text in shown })

        // Invokes the OnClick action of the first clickable node whose subtree holds the call
        // row's exact text, standing in for a tap.
        clickable(root, call.text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity removes the intent it returns, so the read after the help row's tap
        // sees only that tap's intent.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:${call.phone}", dial.data.toString())
        assertTrue(call.phone, call.phone.any { it.isDigit() })

        // A help row opens its page in the app's web view, under the row's title.
        val help = options.filterIsInstance<CustomerServiceOptions.WebUrlOption>().first()
        clickable(root, help.text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web?.component?.className)
        // The navigation arguments are read back from the intent's extras; the !! fails if the
        // intent carries no extras.
        val args = WebViewActivityArgs.fromBundle(web.extras!!)
        assertEquals(help.url to help.text, args.url to args.title)
    }

    /**
     * Depth-first search for the first view implementing ViewRootForTest, trying a group's
     * children in order; a leaf that is not one yields null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Pre-order list of every Text value: the node's own segments first, then its descendants'. A
     * node without Text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Checks a parent before its children, so it returns the outermost clickable node whose texts
     * contain the whole string text; null if there is none.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
            ?: node.children.firstNotNullOfOrNull { clickable(it, text) }
}
