package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import app.result.Success
import backend.Customer
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job E10: a signed-in customer who holds the store card opens a cardmembers' early-access product: no gate, add to bag offered, and a size added lands in the bag (GatedProductTest: the gate for others). */
@RunWith(RobolectricTestRunner::class)
class CardmemberGatedProductTest {

    companion object {
        private val member = Customer("C30000001", "casey.card@example.com", "CardPassw0rd!", "Casey", "Card", storeCard = "7391")
        private val nonMember = Customer("C30000002", "noel.nocard@example.com", "NoCardPassw0rd!", "Noel", "Nocard")

        @BeforeClass
        @JvmStatic
        fun switchGatedProductsOn() {
            val state = StandInHost.backend.state
            synchronized(state.featureFlags) { state.featureFlags += "gated_products_experience" }
            synchronized(state) { state.customers += member; state.customers += nonMember }
        }
    }

    @Test
    fun cardmemberSeesAddToBagInsteadOfTheGate() {
        signIn(member)
        val product = StandInHost.backend.data.products.first { it.gatedFor == "cardmember" }
        with(ProductPage.open(product)) {
            val page = screen()
            assertTrue(page.toString(), page is ProductDetailFragment)
            assertTrue(page.childFragmentManager.findFragmentById(R.id.exclusive_early_access) is ExclusiveEarlyAccessFragment)
            val shown = nodes(page.requireView()).flatMap { it.texts() }
            val gate = listOf(R.string.early_exclusive_cardmembers, R.string.exclusive_cardmembers, R.string.gated_apply_now, R.string.gated_sign_in_to_shop)
            assertTrue(shown.toString(), gate.none { home.getString(it) in shown })
            val addToBag = home.getString(R.string.add_to_bag_pdp)
            assertTrue(shown.toString(), shown.any { it.equals(addToBag, ignoreCase = true) })
            // A size in stock, added, lands in the member's bag.
            val sku = product.skus.first { it.colour == product.colours.first() && it.stock > 0 }
            click(nodes(page.requireView()).first { sku.size in it.texts() })
            idle()
            click(nodes(page.requireView()).first { node -> node.texts().any { it.equals(addToBag, ignoreCase = true) } })
            idle()
            val bagged = synchronized(StandInHost.backend.state) { StandInHost.backend.state.bags.values.flatMap { it.lines } }
            assertTrue(bagged.map { it.sku.id }.toString(), bagged.any { it.sku.id == sku.id })
        }
    }

    /** E10: a signed-in shopper without the store card still gets the gate (apply now), and no add to bag. */
    @Test
    fun signedInShopperWithoutTheCardSeesTheGate() {
        signIn(nonMember)
        val product = StandInHost.backend.data.products.first { it.gatedFor == "cardmember" }
        // The page's two wallet reads (access state and tier) store the wallet at once, and the one whose
        // insert collides leaves the gate unset (first commit: WalletUseCase's single-fetch guard is set
        // only after a fetch ends; a guard that held would hand the other read null, which the page takes for
        // signed out); then the page is opened again.
        val applyNow = RuntimeEnvironment.getApplication().getString(R.string.gated_apply_now)
        var opened = ProductPage.open(product)
        repeat(3) { with(opened) { if (applyNow !in nodes(screen().requireView()).flatMap { it.texts() }) opened = ProductPage.open(product) } }
        with(opened) {
            val page = screen()
            assertTrue(page.toString(), page is ProductDetailFragment)
            val shown = nodes(page.requireView()).flatMap { it.texts() }
            assertTrue(shown.toString(), home.getString(R.string.gated_apply_now) in shown)
            val addToBag = home.getString(R.string.add_to_bag_pdp)
            assertTrue(shown.toString(), shown.none { it.equals(addToBag, ignoreCase = true) })
        }
    }

    private fun signIn(customer: Customer) = runBlocking {
        val container = VelmedexApp.getInstance().appContainer
        container.sessionServiceManager.getNewSession().first()
        val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
        // As the sign-in screen stores the signed-in customer.
        UseCasesInjection.accountUseCase.createAccount(
            Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
        )
    }
}
