/*
 * Holds three independent cases. The first signs the backend's customer in, creates the account
 * and adds a store order for the first product's size S in its second colour. It opens order
 * history through a deep link, polls the current screen to click into the order and then the item,
 * and reads every text of InStoreProductDetailFragment. The second binds
 * InStoreProductDetailHeroInfoViewHolder twice with one-video galleries, recording each URL its
 * VideoPlayerManager is asked to play. The third reads the Glide options that loadFitCenter leaves
 * on an ImageView when given a corner radius.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.result.Success
import app.ui.extensions.loadFitCenter
import backend.BagLine
import backend.Order
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailHeroInfoBinding
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.libraries.videoplayer.manager.VideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder.InStoreProductDetailHeroInfoViewHolder
import com.valvirex.velmedex.presentation.home.profile.account.myorders.PurchaseHistoryFragment
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.MyOrderDetailsFragment
import com.valvirex.velmedex.presentation.utils.BrandManager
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

/**
 * Job E12: an item of an order bought in a store opens from the order's details as the in-store product page:
 * its name, the sizes in stock in the colour bought (the stand-in's second colour has its M sold out) and the
 * newest reviews. The hero's gallery, bound again with another colour's media, plays that colour's video once it
 * settles. A gallery image with rounded corners is still fitted to its cell.
 */
@RunWith(RobolectricTestRunner::class)
class InStoreProductDetailTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val backend = StandInHost.backend

    @Test
    fun aStoreOrdersItemOpensTheInStoreProductPage() {
        val container = VelmedexApp.getInstance().appContainer
        // A session comes first, then sign-in with the customer's credentials, then a local
        // account built from the returned id token.
        runBlocking {
            container.sessionServiceManager.getNewSession().first()
            val customer = backend.data.customer
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            // The cast makes any non-Success result fail here with a ClassCastException; the
            // pair's second value is the id token.
            val idToken = (signIn as Success).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val product = backend.data.products[0]
        // first throws unless the product has at least two colours and a size S SKU in the second
        // one.
        val bought = product.skus.first { it.colour == product.colours[1] && it.size == "S" }
        val order = Order(
            "1V7000012", "owner", backend.data.customer.id, listOf(BagLine("line1", bought, 1)),
            product.effectivePrice, 0.0, product.effectivePrice, "2026-12-01T10:00:00Z",
            storeId = backend.data.stores.first().id
        )
        // The order list is changed while holding backend.state's monitor.
        synchronized(backend.state) { backend.state.orders += order }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Lets HomeActivity finish starting before the deep link is handled.
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://my-account/order-history"))
        // Each flag lets its click happen once, though the loop sees the same screen on many
        // rounds.
        var openedOrder = false
        var openedItem = false
        var texts = emptyList<String>()
        // Up to 400 rounds of one main looper drain and a 25 ms sleep, about 10 s of sleeping in
        // all.
        for (attempt in 0 until 400) {
            idle()
            val screen = currentScreen(home)
            if (!openedOrder && screen is PurchaseHistoryFragment) {
                // find returns the first click helper in depth-first order, so the first order row
                // shown is opened.
                screen.view?.let { find(it, R.id.view_order_details_click_helper) }?.let { it.performClick(); openedOrder = true }
            }
            if (!openedItem && screen is MyOrderDetailsFragment) {
                // The item is found by any text containing the product name, ignoring case, and
                // clicked through its nearest clickable ancestor.
                screen.view?.let { clickableWithText(it, product.name) }?.let { it.performClick(); openedItem = true }
            }
            if (screen is InStoreProductDetailFragment) {
                texts = texts(screen.requireView())
                // The loop ends only when both the size line and the first review's headline are
                // shown; otherwise texts keeps the last read and the assertions report it.
                if (texts.any { it.startsWith("XS") } && texts.contains(product.reviews.first().headline)) break
            }
        }
        assertTrue(texts.toString(), texts.any { it.contains(product.name, ignoreCase = true) })
        // For example, "XS - S - L" passes both checks below, while "XS - S - M - L" fails the
        // second.
        val sizes = texts.first { it.startsWith("XS") }
        assertTrue(sizes, sizes.contains(" - S - "))
        assertFalse(sizes, sizes.contains(" M"))
        // The first review's headline must appear among the page's texts.
        assertTrue(texts.toString(), texts.contains(product.reviews.first().headline))
        // The product is in stock, so the sold-out banner and panel stay hidden.
        assertFalse(listOf(R.id.sold_out_banner, R.id.product_detail_out_of_stock).any { currentScreen(home)!!.requireView().findViewById<View>(it).isShown })
    }

    @Test
    fun aHeroBoundWithAnotherColoursMediaPlaysThatColoursVideo() {
        // Collects video URLs in the order the player is asked for them.
        val played = mutableListOf<String>()
        // Only playNewVideo matters here; stopping and resetting do nothing.
        val player = object : VideoPlayerManager<MetaData> {
            override fun playNewVideo(currentItemMetaData: MetaData?, player: VideoPlayerView, videoUrl: String) { played += videoUrl }
            override fun stopAnyPlayback() = Unit
            override fun resetMediaPlayer() = Unit
        }
        // Wrapping the application context in the app theme lets the layout's theme attributes
        // resolve.
        val binding = ItemInStoreProductDetailHeroInfoBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(VelmedexApp.getInstance(), R.style.Theme_Velmedex))
        )
        // Every callback is a no-op, so only the gallery's own behaviour is exercised.
        val holder = InStoreProductDetailHeroInfoViewHolder(binding, {}, { _, _ -> }, { _, _ -> }, { _, _, _, _ -> }, false)
        // Builds a hero item whose gallery is a single video at the given URL; every other field
        // stays fixed between the two binds.
        val hero = { video: String ->
            InStoreProductDetailItem.InStoreProductDetailHeroInfo(
                "Tee", "1", null, "", "", 0, listOf(ProductHorizontalItem(video, player, isVideo = true)),
                emptyList(), null, 0, 0, null, null, "", null
            )
        }
        // The gallery is laid out and comes to rest after a scroll, as after a swipe.
        val settle = {
            binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            binding.root.layout(0, 0, 1080, binding.root.measuredHeight)
            binding.recyclerProductHorizontal.smoothScrollBy(1, 0)
            binding.recyclerProductHorizontal.stopScroll()
        }
        // Binding alone is not expected to play: settle() lays the gallery out and ends a scroll
        // before each check.
        holder.bind(hero("blue.mp4"))
        settle()
        holder.bind(hero("red.mp4"))
        settle()
        // Exactly two plays in this order: one per bind, and the second bind plays red without
        // playing blue again.
        assertEquals(listOf("blue.mp4", "red.mp4"), played)
    }

    @Test
    fun aRoundedGalleryImageIsStillFitted() {
        // A plain ImageView on the application context, never attached to a window.
        val image = ImageView(VelmedexApp.getInstance())
        // As the in-store gallery's cell (store.pdp.gallery.ProductImageViewHolder) loads its image.
        image.loadFitCenter(url = "https://www.shop.example/p.jpg", cornerRadius = R.dimen.radius_in_store_pdp_hero_info_full_width_gallery_item)
        // Glide keeps the request on the view; its options hold the bitmap transform it will run.
        val request = DrawableImageViewTarget(image).request as SingleRequest<*>
        // requestOptions is read by reflection from SingleRequest's declared field.
        val options = SingleRequest::class.java.getDeclaredField("requestOptions").apply { isAccessible = true }.get(request) as BaseRequestOptions<*>
        // The pixel radius is read from the same dimension that was passed to loadFitCenter.
        val radius = image.resources.getDimensionPixelSize(R.dimen.radius_in_store_pdp_hero_info_full_width_gallery_item)
        // MultiTransformation equality compares its transformations in order: FitCenter must come
        // before RoundedCorners, and the radius must match.
        assertEquals(MultiTransformation(FitCenter(), RoundedCorners(radius)), options.transformations[Bitmap::class.java])
    }

    /**
     * Nullable, unlike the other files' screen lookups, so polling before the nav host is ready
     * returns null instead of throwing.
     */
    private fun currentScreen(home: HomeActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Runs the main looper's pending work without advancing its clock, then sleeps so that
     * background threads can post their results.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Depth-first search by id, the view itself before its children; returns null when nothing
     * matches.
     */
    private fun find(view: View, id: Int): View? = when {
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }

    /** The nearest clickable view around a text that names the product. */
    private fun clickableWithText(view: View, text: String): View? {
        if (view is TextView && view.text?.toString()?.contains(text, ignoreCase = true) == true) {
            var current: View? = view
            // Climbs from the text towards the root; returns null if no ancestor has a click
            // listener.
            while (current != null && !current.hasOnClickListeners()) current = current.parent as? View
            return current
        }
        // Otherwise searches the children in index order and returns the first hit.
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickableWithText(group.getChildAt(it), text) } }
    }

    /**
     * Non-blank texts in depth-first order; an EditText counts, being a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
