/*
 * Routes a tap on a featured-content hotspot to an action chosen by its type string: a menu sheet,
 * an in-app link, a browser, a popup, a category, a product, a division or a deeplink. Most routes
 * call the supplied HotspotNavigationHandler. Links the app handles itself go to the hosting
 * HomeActivity, and external links go to the launchBrowserIntent callback. A hotspot whose type
 * matches no case, or whose needed field is null, is ignored.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.common

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.PdpOriginFlags
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.browse.shop.featured.ContentType
import com.valvirex.velmedex.presentation.home.browse.shop.listeners.HotspotNavigationHandler
import com.valvirex.velmedex.presentation.home.shared.sheetdialog.FeaturedBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.utils.BrandManager

private const val RELATIVE_URL_BROWSE = "/browse"
private const val PRODUCTS_SEARCH_DEEPLINK = "://products/search?cat="

class HotspotClickHandler(
    private val fragment: Fragment,
    private val navigationHandler: HotspotNavigationHandler,
    private val launchBrowserIntent: (url: String) -> Unit
) {

    /**
     * The menu sheet's callback keeps only its first argument, the chosen id, and opens that
     * product list.
     */
    fun handle(hotspot: Hotspot, parentFragmentManager: FragmentManager) {
        when (hotspot.type) {
            ContentType.MENU.type -> {
                FeaturedBottomSheetDialogFragment.show(
                    parentFragmentManager,
                    hotspot.name,
                    hotspot.menu
                ) { id, _, _ ->
                    navigationHandler.goToProductList(id)
                }

            }
            ContentType.URL.type -> {
                hotspot.url?.let { url ->
                    // Relative browse links are turned into an in-app product search deeplink
                    val (deeplinkUrl, isDeeplink) = if (url.startsWith(RELATIVE_URL_BROWSE)) {
                        val redirectionUrl = getRelativeUrlParams(url)
                        val deeplink = "${BrandManager.INSTANCE.currentBrand.deepLinkScheme}$PRODUCTS_SEARCH_DEEPLINK${redirectionUrl ?: ""}"
                        deeplink to true
                    } else url to false

                    // Order matters here. An external hotspot opens the browser with the original
                    // url even if it starts with /browse, and scanner and gift-card links take
                    // priority over the rebuilt deeplink.
                    when {
                        hotspot.isExternalLink -> launchBrowserIntent(url)
                        url.contains("products/scanner") -> navigationHandler.goToBarcodeScannerFragment()
                        url.contains("giftcards") -> navigationHandler.goToGiftCardsInfoFragment(url)
                        // If the fragment is not attached to a HomeActivity, the as? cast yields
                        // null and the link is dropped.
                        isDeeplink -> (fragment.activity as? HomeActivity)?.handleLink(Uri.parse(deeplinkUrl))
                        // Links matched here are passed to HomeActivity unchanged; any other url
                        // goes to the handler's validity check along with the hotspot name.
                        url.contains("wallet/cards/apply-now") ||
                                url.contains("wallet/cards/card-summary") ||
                                url.contains("wallet") ||
                                url.contains("developerMenu") ||
                                url.contains("account/favorites") ||
                                url.contains("products/search") -> (fragment.activity as? HomeActivity)?.handleLink(Uri.parse(url))

                        else -> navigationHandler.onUrlCheckValidOrNot(hotspot.name, url)
                    }
                }
            }

            // Text and image hotspots share one popup path, shown only when a description exists.
            ContentType.TEXT.type, ContentType.IMAGE.type -> {
                hotspot.description?.let { navigationHandler.showHotspotPopup(hotspot.type, it) }
            }

            ContentType.PEMOLE_CODE.type -> {
                hotspot.pemoleCode?.let {
                    navigationHandler.showLegalPopup(
                        hotspot.type,
                        it
                    )
                }
            }

            ContentType.CATEGORY.type -> {
                hotspot.categoryId?.let { navigationHandler.handleCategory(it, hotspot.deeplink) }
            }

            ContentType.PRODUCT.type -> {
                hotspot.productId?.let { navigationHandler.goToProductDetails(it, PdpOriginFlags.HomePageAms.value) }
            }

            ContentType.DIVISION.type -> {
                hotspot.division?.let { navigationHandler.goToDivision(it) }
            }

            ContentType.DEEPLINK.type -> {
                hotspot.deeplink?.let { (fragment.activity as? HomeActivity)?.handleDeepLinkUri(Uri.parse(it)) }
            }
        }
    }

    /**
     * The group takes everything after cid=, not just the id. For
     * "/browse/category.do?cid=123&x=1" it returns "123&x=1", so the extra parameters become part
     * of the cat value. With no cid it returns null, and the deeplink ends at cat=.
     */
    private fun getRelativeUrlParams(input: String): String? {
        val regex = Regex("cid=([^&]+.*)")
        return regex.find(input)?.groupValues?.get(1)
    }
}
