package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.result.Success
import backend.BagLine
import backend.Order
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.lapseSignIn
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.openFromHubRecognized
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Job J3: the loyalty hub's member perks card opens the member perks screen, which lists the customer's perks from the backend and converts expired brand cash to points
 *  (refused for a lapsed sign-in, it asks for the sign-in). */
@RunWith(RobolectricTestRunner::class)
class MemberPerksTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun HomeActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun memberPerksListTheCustomersPerks() {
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
        // $612 spent makes an Enthusiast, whose perks include a sale day of their choosing.
        val sku = backend.data.products.first().skus.first()
        val order = Order("1V7300001", "owner", customer.id, listOf(BagLine("line", sku, 5)), 612.0, 0.0, 612.0, Instant.now().toString())
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_account_loyalty)
        var hub: AccountLoyaltyViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            hub = (home.screen() as? AccountLoyaltyFragment)?.let { ViewModelProvider(it)[AccountLoyaltyViewModel::class.java] }
            if (hub?.onHeaderState?.value is AccountLoyaltyHeaderUiState.ShowWelcomeUser) break
        }
        // The hub's member perks card, tapped as the screen sends it.
        val card = (hub!!.uiState.value as AccountLoyaltyUiState.Idle).options
            .single { it.destination == NavigateToDestination(R.id.action_account_loyalty_to_member_perks_dest) }
        hub.onUpstreamEvent(OptionTapped(card.destination))

        var perks: MemberPerksViewModel? = null
        for (attempt in 0 until 100) {
            idle()
            perks = (home.screen() as? MemberPerksFragment)?.let { ViewModelProvider(it)[MemberPerksViewModel::class.java] }
            if (perks?.uiState?.value?.memberPerksUiModel != null) break
        }
        assertTrue(home.screen().toString(), home.screen() is MemberPerksFragment)
        val model = perks!!.uiState.value.memberPerksUiModel!!
        // The backend's sale-day offer leads the other benefits, ahead of the program's own perks.
        val benefits = model.otherBenefits!!.otherBenefits
        assertTrue(benefits.toString(), benefits.first().title.contains("Choose your sale day"))
        val saleDay = benefits.first().clickEvent as MemberPerksUpstreamEvent.OnChooseOwnSaleDayClick
        assertTrue(saleDay.offerValue.promoCode!!.startsWith("SALEDAY"))
        assertEquals(6, benefits.size)
        // No birthday on file: the birthday section asks for one.
        assertTrue(model.birthDayOffers!!.offers.single().isAddBirthday)
        assertEquals("ENTHUSIAST", perks.loyaltyTierStatusApp)

        // Expired brand cash (a $60 order 45 days ago earned it): its code, given in the convert sheet, becomes points at the backend.
        synchronized(backend.state) {
            backend.state.orders += Order("1V7300011", "owner", customer.id, listOf(BagLine("line", sku, 1)), 60.0, 0.0, 60.0,
                Instant.now().minusSeconds(86400L * 45).toString())
        }
        perks.onUpstreamEvent(MemberPerksUpstreamEvent.OnConvertPointsToCashClicked)
        idle()
        assertTrue(perks.uiState.value.isBottomSheetVisible)
        // The sheet (its own window) is titled as its button, which asks to convert.
        val sheet = texts(Shadow.extract<ShadowWindowManagerImpl>(home.windowManager).views.last())
        assertEquals(sheet.toString(), 2, sheet.count { it == "Convert points" })
        // Its points field and its dismiss button read as a shopper reads them, not as their resource names.
        assertTrue(sheet.toString(), "Bonus cash code" in sheet && "Close" in sheet)
        perks.onUpstreamEvent(MemberPerksUpstreamEvent.OnConvertPointsToCashRedeemed("CASH1V7300011"))
        val converted = { synchronized(backend.state) { backend.state.convertedCash[customer.id to "CASH1V7300011"] } }
        for (attempt in 0 until 50) { idle(); if (converted() != null && !perks.uiState.value.isBottomSheetVisible) break }
        assertEquals(1000, converted())
        assertTrue(!perks.uiState.value.isBottomSheetVisible)

        // The sign-in lapses (the backend knows none of its tokens): back on the hub, whose reload goes on as the recognized
        // customer, the member perks card is refused (the perks need a full sign-in), and the sign-in screen opens.
        backend.lapseSignIn(customer.id)
        home.openFromHubRecognized(::idle) { hub.onUpstreamEvent(OptionTapped(card.destination)) }
        assertTrue(home.screen().toString(), home.screen() is MemberPerksFragment)
        assertEquals(SessionActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
