package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.result.Success
import com.braze.Braze
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.favorites.FavoritesViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs F1, F3: a signed-in shopper's empty bag shows their favourites (EmptyBagViewModel's); the heart removes one from the backend and the list; a best seller's heart adds it to the backend's favourites. */
@RunWith(RobolectricTestRunner::class)
class EmptyBagFavoritesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The empty bag experiment's priced variation, so the empty bag also lists its best sellers.
            val experiments = StandInHost.backend.state.experiments
            synchronized(experiments) { experiments["empty_bag_certona"] = listOf("variation_1", "variation_2", "variation_3") }
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun emptyBagShowsFavouritesAndTheHeartRemovesOne() {
        val customer = backend.data.customer
        runBlocking {
            val container = VelmedexApp.getInstance().appContainer
            container.sessionServiceManager.getNewSession().first()
            val idToken = (container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first() as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines.clear() } }
        VelmedexApp.getInstance().appContainer.featureFlagService.setOptimizelyForcedVariation("empty_bag_certona", "variation_3")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Two in-stock products favourited, as the favourites screen does.
        val products = backend.data.products.filter { it.skus.any { sku -> sku.colour == it.colours.first() && sku.stock > 0 } }.take(2)
        check(products.size == 2)
        val favorites = ViewModelProvider(activity)[FavoritesViewModel::class.java]
        products.forEach {
            favorites.onFavoriteClicked(it.colours.first().ccId, true, it.name, null, null, null, BrandManager.INSTANCE.currentBrand, Braze.getInstance(activity))
        }
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.my_bag_dest

        val list = { activity.findViewById<RecyclerView>(R.id.recycler_product_favorites_section) }
        val (removed, kept) = products.map { it.name.lowercase() }
        await { titles(list()).containsAll(listOf(removed, kept)) }
        assertTrue(activity.findViewById<View>(R.id.empty_bag_favorites_group).visibility == View.VISIBLE)
        // Signed in, the empty bag offers no guest sign-in/join buttons.
        assertTrue(activity.findViewById<View>(R.id.empty_bag_guest_button_container).visibility == View.GONE)

        // The heart of one row takes that favourite off; the other stays.
        val row = list()!!.findViewHolderForAdapterPosition(titles(list()).indexOf(removed))!!.itemView
        row.findViewById<View>(R.id.button_favorite).performClick()
        await { titles(list()).let { removed !in it && kept in it } }
        // The backend's list, as a reload reads it, keeps only the other.
        val held = favourites(customer.id)
        assertTrue(held.toString(), products[0].colours.first().ccId !in held && products[1].colours.first().ccId in held)

        // A best seller's heart adds it to the backend's favourites.
        val bestSellers = { activity.findViewById<RecyclerView>(R.id.recycler_product_recommendations_section) }
        await { titles(bestSellers()).isNotEmpty() }
        val best = backend.data.products.first { it.name.lowercase() in titles(bestSellers()) && it !in products }
        bestSellers()!!.findViewHolderForAdapterPosition(titles(bestSellers()).indexOf(best.name.lowercase()))!!.itemView.findViewById<View>(R.id.button_favorite).performClick()
        await { favourites(customer.id).any { id -> best.colours.any { it.ccId == id } } }
    }

    /** The customer's favourite customer choices, as the backend holds them. */
    private fun favourites(customerId: String): List<String> =
        Gson().fromJson(URL("${System.getProperty("velmedex.backend")}customer_favorites/v1/?customer_id=$customerId&response_type=product_ids").readText(), JsonArray::class.java)
            .map { it.asJsonObject["customer_choice"].asString }

    /** The titles of the list's rows, laid out on a wide screen. */
    private fun titles(list: RecyclerView?): List<String> {
        list ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 400)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.text_title)?.text?.toString()?.lowercase()
        }
    }

    /** Lets the main looper and the app's threads run until [done] holds (20 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
