/*
 * Runs checkout from HomeActivity into TallaVanActivity as a guest. First it seeds the bag at the
 * backend and reloads the bag tab. After the checkout button is tapped, it builds the activity
 * that HomeActivity asked to start. In the compose preview it types the e-mail through the field's
 * semantics action, finds that value in the view model's state and sends the guest event itself.
 * Last it checks the destination, the stored account and what Back does. Each step is followed by
 * idle, since the work spans the main looper and background threads.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import backend.BagLine
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.WebViewEngineStandIn
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Job G2: the checkout preview's "continue as guest", with an e-mail typed in its contact field, signs
 * the shopper in as a guest through the hidden web view's guest page (the test host plays the web
 * view's engine), and the checkout goes on to the review. A class of its own: the guest stays the
 * app's account for the rest of the JVM, and CheckoutPreviewTest's preview is a signed-out shopper's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewEngineStandIn::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutPreviewGuestTest {

    /**
     * Only the property is read, once for the class, before any test builds an activity.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.secureBackend
        }
    }

    /**
     * Forty rounds, each moving the main looper's clock on 50 ms and sleeping 25 ms of real time:
     * about 2 s of looper time and 1 s of wall time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun continueAsGuestSignsInAndGoesOnToTheReview() {
        val backend = StandInHost.backend
        // The session is made first, as the app's start would make it.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = R.id.my_bag_dest
        idle()
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        // Every bag gets the line, since the app's bag key is not known here.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-g2-guest", sku, 1) } }
        // Switching away and back makes the bag screen load again and show the seeded line.
        tabs.selectedItemId = R.id.featured_dest
        idle()
        tabs.selectedItemId = R.id.my_bag_dest
        idle()
        home.findViewById<View>(R.id.my_bag_checkout_button).performClick()
        idle()
        // Robolectric records a started activity instead of running it, so the checkout is built
        // from the recorded intent; if none was recorded, the intent access fails.
        val checkout = Robolectric.buildActivity(TallaVanActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        idle()
        // The preview is the nav host's primary navigation fragment, and the cast fails if another
        // destination is showing.
        val preview = checkout.supportFragmentManager.findFragmentById(R.id.checkout_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as CheckoutPreviewFragment

        // The e-mail typed into the contact field; the button's tap sends that field (CheckoutPreviewEvent.OnGuestClick).
        val root = composeRoot(preview.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        // The first node in the tree that has a SetText action is taken as the contact field, and
        // calling that action stands for typing.
        nodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("pat.guest@example.net"))
        idle()
        // ViewModelProvider on the fragment returns the view model held in that fragment's store.
        val viewModel = ViewModelProvider(preview)[CheckoutPreviewViewModel::class.java]
        // Both item kinds can carry the e-mail field; first() fails unless the typed value has
        // reached the view model's state.
        val email = viewModel.uiState.value.checkoutPreviewItems.mapNotNull {
            (it as? CheckoutPreviewItem.CheckoutPreviewContactInfoItem)?.emailDataField
                ?: (it as? CheckoutPreviewItem.CheckoutPreviewContinueAsGuestItem)?.emailDataField
        }.first { it.value == "pat.guest@example.net" }
        // The event goes straight to the view model instead of through a tap on the button.
        viewModel.onEvent(CheckoutPreviewEvent.OnGuestClick(email))
        idle()

        val nav = checkout.findNavController(R.id.checkout_nav_host_fragment)
        // The guest sign-in must end on the review destination.
        assertEquals(R.id.accelerated_review_dest, nav.currentDestination?.id)
        val account = runBlocking { UseCasesInjection.accountUseCase.getAccountInfo() }
        assertEquals(AccountLoggedStatus.GuestStatus, account?.userLoggedStatus)
        // The account's external customer id must be the id the backend gave the guest for that
        // e-mail.
        assertEquals(backend.state.guests["pat.guest@example.net"]?.id, account?.externalCustomerId)
        // Back from the review shows the preview, not the review again.
        @Suppress("DEPRECATION") checkout.onBackPressed()
        idle()
        // After Back, the preview is the current destination again.
        assertEquals(R.id.checkout_preview_dest, nav.currentDestination?.id)
    }

    /**
     * Searches depth first and returns the first ViewRootForTest, which is the compose view's
     * root, or null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Flattens the unmerged semantics tree in pre-order, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
