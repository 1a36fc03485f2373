/*
 * Signs the backend's customer in, searches for a product none of whose colours is yet a
 * favourite, and taps that product's heart in the Compose grid. After each tap it checks the
 * backend's favourite list, read over HTTP, and the heart's content description. The helpers at
 * the end walk the semantics trees under a view to find a heart and the tile that names its
 * product. Every UI step is followed by idle, since navigation, searches and backend calls finish
 * on the looper and on other threads.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.result.Success
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.ManageAccountViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUpstreamEvent
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.ProductListFragment
import java.net.URL
import java.time.Duration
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

/** Jobs D3, E3: a tile's heart in the product list adds the colour the tile shows (its first) to the signed-in customer's favourites at the backend, and removes it again; signed out, the list shows none of the customer's hearts. */
@RunWith(RobolectricTestRunner::class)
class ProductListFavoriteTest {

    /**
     * Only reads StandInHost.backend, so whatever its first access sets up happens once, before
     * any test of the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Each of the 40 rounds moves the main looper's clock 50 ms and sleeps 25 ms, so one call
     * advances the clock 2 s and about 1 s of real time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun tileHeartAddsAndRemovesTheColourInTheCustomersFavourites() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        // Gets a session, signs the customer in with its stored email and password, and records
        // the account as signed in, so the app treats the customer as signed in.
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            // The cast to Success throws if sign-in fails, which ends the test here.
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            // As the sign-in screen stores the signed-in customer.
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val before = favourites(customer.id)
        // None of the product's colours may already be a favourite, so adding its first colour
        // shows up as a new entry; first throws if every product already has a favourite colour.
        val product = backend.data.products.first { p -> p.colours.none { it.ccId in before } }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_search_dest)
        idle()
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(product.name, true)
        idle()
        // The primary navigation fragment of the nav host's child manager is the screen now shown;
        // the assertion message is its toString, which names the wrong screen on failure.
        val screen = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is ProductListFragment)
        val heartTag = home.getString(R.string.text_plp_accessibility_product_favorite_id)
        // A local function, so each call reads the semantics tree anew and sees the heart as the
        // last click left it; it picks the tagged heart whose tile's texts include the product's
        // name.
        fun heart() = nodes(screen!!.requireView()).filter { it.config.getOrNull(SemanticsProperties.TestTag) == heartTag }
            .first { product.name in texts(tile(it)) }

        click(heart())
        idle()
        // Subtracting the earlier set removes every id present before, so after one tap exactly
        // one new colour id should remain.
        val added = favourites(customer.id) - before.toSet()
        assertTrue(added.toString(), added == listOf(product.colours.first().ccId))
        assertEquals(listOf(home.getString(R.string.text_plp_accessibility_product_favorited)), heart().config.getOrNull(SemanticsProperties.ContentDescription))

        click(heart())
        idle()
        // Equal lists, order included, show that the second tap took back only the added colour.
        assertEquals(before, favourites(customer.id))
        assertEquals(listOf(home.getString(R.string.text_plp_accessibility_product_unfavorited)), heart().config.getOrNull(SemanticsProperties.ContentDescription))

        // Favourited again, then signed out from manage account: the guest's product list shows no heart of the customer's.
        click(heart())
        idle()
        val navController = home.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.action_global_account_loyalty)
        idle()
        navController.navigate(R.id.action_account_loyalty_to_manage_account_dest)
        idle()
        val manage = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // Signs out by sending the sign-out event straight to the view model that
        // ViewModelProvider returns with the manage screen as owner, instead of tapping a button.
        ViewModelProvider(manage)[ManageAccountViewModel::class.java].onUpstreamEvent(ManageAccountUpstreamEvent.OnSignOutTapped)
        // Up to five more idle rounds, each about 2 s of looper clock, until the stored account
        // reads as anonymous; the next line fails if it still does not.
        repeat(5) { if (runBlocking { UseCasesInjection.accountUseCase.getAccountInfo()?.userLoggedStatus } != AccountLoggedStatus.AnonymousStatus) idle() }
        assertEquals(AccountLoggedStatus.AnonymousStatus, runBlocking { UseCasesInjection.accountUseCase.getAccountInfo()?.userLoggedStatus })
        navController.navigate(R.id.action_global_search_dest)
        idle()
        home.findViewById<SearchView>(R.id.search_view_search).setQuery(product.name, true)
        idle()
        val guestList = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val guestHeart = nodes(guestList.requireView()).filter { it.config.getOrNull(SemanticsProperties.TestTag) == heartTag }.first { product.name in texts(tile(it)) }
        // The colour is still a favourite at the backend, so an unfavorited heart here shows that
        // the guest's list does not show the customer's favourites.
        assertEquals(listOf(home.getString(R.string.text_plp_accessibility_product_unfavorited)), guestHeart.config.getOrNull(SemanticsProperties.ContentDescription))
    }

    /** The customer's favourite customer choices, as the backend holds them. */
    private fun favourites(customerId: String): List<String> =
        Gson().fromJson(URL("${System.getProperty("velmedex.backend")}customer_favorites/v1/?customer_id=$customerId&response_type=product_ids").readText(), JsonArray::class.java)
            .map { it.asJsonObject["customer_choice"].asString }

    /**
     * Climbs from the node, itself included, to the nearest ancestor that has an OnClick action
     * and invokes that action directly; the !! fails if no such node exists.
     */
    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The nearest ancestor of a tile's heart that shows text: the tile. */
    private fun tile(node: SemanticsNode): SemanticsNode {
        var tile = node
        while (texts(tile).isEmpty() && tile.parent != null) tile = tile.parent!!
        return tile
    }

    private fun nodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * A view that is a Compose root is taken without looking inside it; other view groups are
     * searched child by child, and plain views give an empty list.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    /**
     * Returns the node's own Text values first, then its children's, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
