package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import backend.BagLine
import backend.CARD_OFFER_TERMS
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.buy.checkout.lantavia.InfoBottomSheetDialogFragment
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job A12: the bag's store-card savings calculator links to the card offer's details; the link opens the offer details sheet with the offer's terms, and the bag's offer-details handler the info sheet. */
@RunWith(RobolectricTestRunner::class)
class SavingsCalculatorOfferTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchOnSavingsCalculator() {
            val flags = StandInHost.backend.state.featureFlags
            synchronized(flags) { flags += "savingsCalculatorEnabled" }
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun bagSavingsLinkOpensTheOfferDetailsSheet() {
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
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val openTab = { tab: Int ->
            tabs.selectedItemId = tab
            await { activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == tab }
        }
        openTab(R.id.my_bag_dest)
        val product = backend.data.products.first { it.skus.any { sku -> sku.stock > 0 } }
        val sku = product.skus.first { it.stock > 0 }
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } } // the app's bag exists at the backend before it is seeded
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-a12", sku, 1) } }
        openTab(R.id.featured_dest)
        openTab(R.id.my_bag_dest)

        val link = { views(activity.findViewById(R.id.recycler_bag_star_items), R.id.text_offer_details).firstOrNull { it.isShown } as TextView? }
        // The calculator's row lies below the rows shown: scroll to it, as the customer would.
        await { scrollTo(activity.findViewById(R.id.recycler_bag_star_items), R.id.text_offer_details); link() != null }
        // The calculator's row shows what the new card's 20% would save on the bag.
        val withCard = NumberFormat.getCurrencyInstance(Locale.US).format(Math.round(product.effectivePrice * 20) / 100.0)
        assertTrue(withCard in texts(activity.findViewById(R.id.recycler_bag_star_items)))
        val text = link()!!.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link()!!)

        val sheet = { activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as? GenericBottomSheetDialog<*> }
        val shown = { texts((sheet() as DialogFragment?)?.dialog?.window?.decorView) }
        await { shown().any { it.startsWith("Save 20% on your first purchase") } }
        assertTrue(shown().toString(), activity.getString(R.string.card_promo_offer_details) in texts(activity.findViewById(R.id.recycler_bag_star_items)))

        // The bag screen's own offer-details handler (SavingCalculatorOfferRef, which no built row hands on: the row's
        // link goes to HomeActivity's sheet) opens the info sheet titled "Bag" with the offer's terms.
        sheet()!!.dismiss()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        SavingCalculatorOfferRef(navHost.childFragmentManager.primaryNavigationFragment as MyBagNorthStarFragment)(CARD_OFFER_TERMS)
        val info = { texts(navHost.childFragmentManager.fragments.filterIsInstance<InfoBottomSheetDialogFragment>().firstOrNull()?.dialog?.window?.decorView) }
        await { CARD_OFFER_TERMS in info() }
        assertTrue(info().toString(), "Bag" in info())
    }

    /** Scrolls the bag's list until a row holding [id] is shown, as the customer would scroll to it. */
    private fun scrollTo(list: RecyclerView, id: Int) {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            if (views(list, id).any { it.isShown }) return
        }
    }

    private fun views(root: View?, id: Int): List<View> = when {
        root == null -> emptyList()
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most: the bag loads twice on a busy machine). */
    private fun await(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
