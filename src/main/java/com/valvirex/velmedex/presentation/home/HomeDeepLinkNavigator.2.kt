package com.valvirex.velmedex.presentation.home

import android.net.Uri
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class HomeDeepLinkNavigator {

    private fun toQueryParam(prefix: String, value: String): String = "$prefix=$value"

    fun bootstrapNavigation(navController: NavController, isPrivoMexOnCenter: Boolean) {

        val brand = BrandManager.INSTANCE.getCurrentBrand()

        // Get the deep link prefix for this brand
        val deepLinkPrefix = brand.deepLinkScheme

        // Get the navgraph
        val navGraph = navController.graph

        // NAV2NAV ----------------------------------------
        // Add native deeplinks to the fragments in our navigation graph

        // DEPARTMENTS
        navGraph.findNode(R.id.categories_dest)?.addDeepLink("${deepLinkPrefix}://departments/{departmentId}")

        // PRODUCT DETAILS
        navGraph.findNode(R.id.product_detail_dest)?.addDeepLink("${deepLinkPrefix}://products/{productId}")

        // STORE LOCATOR
        navGraph.findNode(R.id.store_locator_dest)?.addDeepLink("${deepLinkPrefix}://account/storelocator")

        // Favorites
        navGraph.findNode(R.id.my_favorites_dest)?.addDeepLink("${deepLinkPrefix}://account/favorites")

        // Wallet
        navGraph.findNode(R.id.wallet_dest)?.addDeepLink("${deepLinkPrefix}://wallet")

        // Mybag Launch Referrer Screen
        navGraph.findNode(R.id.my_bag_dest)
            ?.addDeepLink("${deepLinkPrefix}://wallet/cards/apply?fallbackURL={fallbackUrl}")

        // Rewards
        navGraph.findNode(R.id.wallet_my_rewards_dest)
            ?.addDeepLink("${deepLinkPrefix}://wallet/rewards/{initialTab}")

        // Native Promo Drawer
        navGraph.findNode(R.id.native_promo_drawer_dest)
            ?.addDeepLink("${deepLinkPrefix}://products/promo-drawer")

        //Gift Cards
        navGraph.findNode(R.id.gift_cards_info_dest)
            ?.addDeepLink("${deepLinkPrefix}://giftcards")

        //Barcode Scanner
        navGraph.findNode(R.id.barcodeScannerFragment)
            ?.addDeepLink(storeModeDeepLinkUriString)

        //Order History
        navGraph.findNode(R.id.my_orders_nav_graph)
            ?.addDeepLink("${deepLinkPrefix}://${MY_ACCOUNT_ORDER_HISTORY}")


         //Order Lookup
        navGraph.findNode(R.id.my_orders_nav_graph)
            ?.addDeepLink("${deepLinkPrefix}://${MY_ACCOUNT_ORDER_LOOKUP}")

        //Value Center
        navGraph.findNode(R.id.wallet_dest)?.addDeepLink("${deepLinkPrefix}://${MY_ACCOUNT_VALUE_CENTER}")

        //Account Home
        navGraph.findNode(R.id.account_dest)?.addDeepLink("${deepLinkPrefix}://${MY_ACCOUNT_HOME}")

        // Home Home
        navGraph.findNode(R.id.featured_dest)?.addDeepLink("${deepLinkPrefix}://${URL_Home}")

        // WEB2NAV ----------------------------------------
        // Add web links to fragments in our navigation graph

        // DEPARTMENTS
        val webUrl = if (BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP) {
            "valvirex.com"
        } else {
            deepLinkPrefix + ".valvirex.com"
        }
        navGraph.findNode(R.id.categories_dest)?.addDeepLink("https://${webUrl}/browse/division.do?cid={departmentId}")
        navGraph.findNode(R.id.categories_dest)?.addDeepLink("https://www.${webUrl}/browse/sale/all-sale")

        // PRODUCT DETAILS
        navGraph.findNode(R.id.product_detail_dest)?.addDeepLink("https://${webUrl}/browse/product.do?pid={productId}")

        // HOME BRAND SWITCHER

        navGraph.findNode(R.id.categories_dest)?.addDeepLink("https://www.${webUrl}/browse/division.do?cid={departmentId}")
        navGraph.findNode(R.id.product_detail_dest)?.addDeepLink("https://www.${webUrl}/browse/product.do?pid={productId}")
        navGraph.findNode(R.id.my_bag_dest)?.addDeepLink("https://${webUrl}/shopping-bag")

        if (isPrivoMexOnCenter) {
            navGraph.findNode(R.id.shop_dest)?.addDeepLink("https://${webUrl}/")
        } else {
            navGraph.findNode(R.id.featured_dest)?.addDeepLink("https://${webUrl}/")
        }

    }

    companion object {
        const val URL_DEVELOPERMENU = "developerMenu"
        const val URL_Home = "Home"
        const val URL_PRODUCTS_SEARCH = "products/search"
        const val URL_PRODUCT_SCANNER = "products/scanner"
        const val URL_WALLET = "wallet"
        const val URL_GIFT_CARDS = "giftcards"
        const val ACCOUNT_FAVORITES = "account/favorites"
        const val MY_ACCOUNT_HOME = "my-account/home"
        const val MY_ACCOUNT_ORDER_HISTORY = "my-account/order-history"
        const val MY_ACCOUNT_ORDER_LOOKUP = "my-account/order-lookup"
        const val MY_ACCOUNT_SIGNIN = "my-account/sign-in"
        const val MY_ACCOUNT_VALUE_CENTER = "my-account/value-center"
        const val MY_ACCOUNT_VALUE_CENTER_TRACK_POINTS = "my-account/value-center?target=TrackPoints"
        const val MY_ACCOUNT_ORDER_DETAILS = "my-account/order-details"
        const val MY_ACCOUNT_VALUE_CENTER_EARN_AND_REDEEM = "my-account/value-center?target=EarnAndRedeem"
        const val MY_ACCOUNT_VALUE_CENTER_DO_GOOD = "my-account/value-center?target=DoGood"
        const val MY_ACCOUNT_VALUE_CENTER_EARN_MORE_POINTS = "my-account/value-center?target=EarnMorePoints"

        const val MY_ACCOUNT_VALUE_CENTER_TID = "my-account/value-center?tid"
        const val PRODUCTS_PATH = "://products/"

        // Wallet Apis
        const val URL_CARD_SUMMARY = "wallet/cards/card-summary"
        const val URL_APPLY_NOW = "wallet/cards/apply-now"
    }

    private val storeModeDeepLinkUriString by lazy {
        "${BrandManager.INSTANCE.getCurrentBrand().deepLinkScheme}://${URL_PRODUCT_SCANNER}"
    }

    fun shouldNavigateAsCustomCdp(deepLink: Uri): Boolean {
        return deepLink.toString()
                    .contains(Regex("products/search\\?cat=(\\d)+")) ||
                deepLink.toString()
                    .contains(Regex("browse/category.do\\?cid=(\\d)+"))
    }

    fun shouldNavigateAsProduct(deepLink: Uri): Boolean {
        return deepLink.toString()
            .contains(Regex("browse/product.do\\?pid=(\\d)+"))
    }

    fun consumerPrivacyNavigateAsWebView(deepLink: Uri): Boolean {
        return deepLink.toString().contains("gapinc.com")
    }

    fun shouldNavigateAsWebView(deepLink: Uri): Boolean {
        val url = deepLink.toString()

        if (!url.contains(MY_ACCOUNT_SIGNIN)
            && !url.contains(MY_ACCOUNT_ORDER_HISTORY)
            && !url.contains(MY_ACCOUNT_ORDER_LOOKUP)
            && !url.contains(MY_ACCOUNT_VALUE_CENTER)
            && !url.contains(MY_ACCOUNT_VALUE_CENTER_TID)
            && !url.contains(MY_ACCOUNT_ORDER_DETAILS)
            && !url.contains(MY_ACCOUNT_VALUE_CENTER_TRACK_POINTS)
            && !url.contains(MY_ACCOUNT_VALUE_CENTER_EARN_AND_REDEEM)
            && !url.contains(MY_ACCOUNT_HOME)
            && !url.contains(MY_ACCOUNT_VALUE_CENTER_DO_GOOD)
            && !url.contains(MY_ACCOUNT_VALUE_CENTER_EARN_MORE_POINTS)
            && (url.contains("click.email".toRegex())
                    || url.contains("secure-bananarepublic.valvirex.com".toRegex())
                    || url.contains("secure-www.valvirex.com".toRegex())
                    || url.contains("secure-athleta.valvirex.com".toRegex())
                    || url.contains("customer-service".toRegex())
                    || url.contains("stores".toRegex())
                    || url.contains("secure-oldnavy.valvirex.com".toRegex())
                    || url.contains("oldnavy.attn.tv".toRegex())
                    || url.contains("athleta.attn.tv".toRegex())
                    || url.contains("gap.attn.tv".toRegex())
                    || url.contains("br.attn.tv".toRegex())
                    || url.contains("customerService/info.do".toRegex())
                    || url.contains("pub.sfmc-content.com".toRegex())
                    || url.contains("obefitness.com".toRegex())
                    || url.contains("brhome.com".toRegex())
                    || url.contains("browse/info.do\\?cid=(\\d)+".toRegex())
                    || url.contains("profile/info.do")
                    || url.contains("browse/info.do\\?cid=(\\d)+")
                    || url.contains("my-account")
                    || url.contains("applyathletacard.com")
                    || url.contains("applybananarepubliccard.com")
                    || url.contains("applygapcard.com")
                    || url.contains("barclaysus.com")
                    || url.contains("gapfactory")
                    || url.contains("browse/division.do".toRegex()))
            && !isParamContainsOptroOrMweb(url)
        )
        {
            return true
        }

        return false
    }

    /*
   * Detects urls carrying an Optoro or mweb=true param, or pointing to the shopping bag.
   */

    private fun isParamContainsOptroOrMweb(url: String): Boolean {
        return url.contains("Optoro".toRegex()) || url.contains("OPTORO".toRegex()) || url.contains("mweb=true".toRegex()) || url.contains("shopping-bag".toRegex())
    }

    private fun isParamContainsBag(url: String): Boolean {
        return url.contains("shopping-bag".toRegex())
    }

    fun shouldNavigateAsCustomPeldeTo(deepLink: Uri): Boolean {
        return deepLink.toString()
                    .contains("products/promo-drawer", ignoreCase = true)
    }

    fun shouldNavigateMobileBrowser(deepLink: Uri): Boolean {
        val url = deepLink.toString()
        if ((url.contains("www.instagram.com") || url.contains("m.facebook.com") || url.contains("www.pinterest.com") || url.contains("x.com") || url.contains("youtube") || url.contains("google") || url.contains("twitter") || url.contains("tiktok") || isParamContainsOptroOrMweb(url)
                ) && !isParamContainsBag(url)
            ) {
                return true
            }
        return false
    }

    fun optmizelyExperiment(deepLink: Uri): Boolean {
        return deepLink.toString().contains("setExperiment")
    }

    fun transformDepartmentCategoriesOrCdpToNativeUrl(deepLink: Uri): Uri {
        val appDeeplinkPrefix = BrandManager.INSTANCE.getCurrentBrand().deepLinkScheme
        var newDeepLink = deepLink
        val ccid: String? = deepLink.getQueryParameter("cid")

        if (deepLink.scheme != appDeeplinkPrefix && ccid != null) {
            var url = "$appDeeplinkPrefix://$URL_PRODUCTS_SEARCH?cat=$ccid"

            deepLink.getQueryParameter("ccsToBoost")?.let {
                url = "$url&${toQueryParam("ccsToBoost", it)}"
            }

            deepLink.toString().replace("#", "&")?.let {
                var inSize = false
                for (internal in it.split("&")) {
                    val extractedParam = internal.split("=")
                    if (extractedParam.size == 2) {
                        val param = extractedParam[0]
                        val paramValue = extractedParam[1]
                        if (paramValue.length > 0) {

                            when (param) {
                                "sortByDir" -> url = "$url&$internal"
                                // Sort field joins the fragment opened by a size filter, otherwise opens one
                                "sortByField" -> url = "$url${if (inSize) "&" else "#"}$internal"
                                "size" -> {
                                 url = "$url${if (url.contains("#")) "&" else "#"}$internal"
                                 inSize = true
                                }
                                "wash", "team", "sleeveLength", "sleeveType", "supportType", "neckline", "rise", "inseam", "legShape", "fit", "price", "style", "collection", "itemType", "coverage", "department", "pregnancyStage", "braType", "color", "packageQuantity", "performanceTechnology", "occasion", "fabricMaterial", "length", "details", "destruction", "activity", "stretch", "panelType", "ccsToBoost", "popularSearches" -> url =
                                    "$url${if (url.contains("#")) "&" else "#"}$internal"
                                else -> {
                                }
                            }
                        }
                    }
                }
            }

            newDeepLink = Uri.parse(url)
        }
        return newDeepLink
    }

    fun transformProductUrlToNativeUrl(deepLink: Uri): Uri {
        val appDeeplinkPrefix = BrandManager.INSTANCE.getCurrentBrand().deepLinkScheme
        val productId: String? = deepLink.getQueryParameter("pid")
        return Uri.parse("$appDeeplinkPrefix$PRODUCTS_PATH$productId")
    }

    fun getTraceIdQueryParam(deepLink: Uri): String? {
        return deepLink.getQueryParameter("tealium_trace_id")
    }

    fun secureValueCenter(deepLink: Uri): Boolean {
        return deepLink.toString().contains(MY_ACCOUNT_VALUE_CENTER_TRACK_POINTS) ||
                deepLink.toString().contains("my-account/value-center?target=EarnAndRedeem") ||
                deepLink.toString().contains(MY_ACCOUNT_ORDER_LOOKUP) ||
                deepLink.toString().contains(MY_ACCOUNT_VALUE_CENTER_DO_GOOD) ||
                deepLink.toString().contains(MY_ACCOUNT_ORDER_HISTORY) ||
                deepLink.toString().contains(MY_ACCOUNT_VALUE_CENTER) ||
                deepLink.toString().contains(MY_ACCOUNT_VALUE_CENTER_TID) ||
                deepLink.toString().contains(MY_ACCOUNT_HOME) ||
                deepLink.toString().contains(MY_ACCOUNT_ORDER_DETAILS) ||
                deepLink.toString().contains(MY_ACCOUNT_VALUE_CENTER_EARN_MORE_POINTS) ||
                deepLink.toString().contains(MY_ACCOUNT_SIGNIN)
    }

    fun getBarcodeScannerDeepLink(): Uri {
        return Uri.parse(storeModeDeepLinkUriString)
    }

    fun getRewardsDeepLink(): Uri {
        return Uri.parse("${BrandManager.INSTANCE.getCurrentBrand().deepLinkScheme}://wallet/rewards/membership")
    }

    fun changeEnvironMent(deepLink: Uri): Boolean {
        return deepLink.toString().contains("changeEnvironment")
    }

    fun getTidQueryParam(deepLink: Uri): String? {
        return deepLink.getQueryParameter("tid")
    }


    // Wallet Apis
    fun shouldNavigateCardSummary(deepLink: Uri): Boolean {
        return deepLink.toString().contains(URL_CARD_SUMMARY, ignoreCase = true)
    }

    fun shouldNavigateApplyNow(deepLink: Uri): Boolean {
        return deepLink.toString().contains(URL_APPLY_NOW, ignoreCase = true)

    }

    fun containsDI(deepLink: Uri): Boolean {
        return deepLink.toString().contains("DI")

    }

    fun getDIAsCustomerId(deepLink: Uri): String {
        return deepLink.getQueryParameter("DI") ?: ""

    }

    fun shouldNavigateToOrderHistory(deepLink: Uri): Boolean {
        return deepLink.toString().contains("account/orders", ignoreCase = true)
    }

    fun shouldNavigateToOrderDetail(deepLink: Uri): Boolean {
        return deepLink.toString().contains(Regex("account/orders\\?id=(.+)+"))
    }

    fun isMyBagDeepLink(deepLink: Uri): Boolean {
        return (deepLink.toString().contains(Regex("shopping-bag")))
    }

    fun shouldNavigateToDepartmentCategories(deepLink: Uri): Boolean {
        return deepLink.toString().contains(Regex("products/search\\?cat=(\\d)+"))
    }
}
