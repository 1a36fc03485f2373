/*
 * Shared text constants for deep-link handling: host and path fragments to match, path templates
 * with braced placeholders, query parameter names and values, separators and fixed codes. Several
 * values appear under two names, or as both a Char and a String. Some REGEX_ strings are plain
 * fragments, while others are escaped regular expressions. Internal constants are visible across
 * the module; private ones only inside this file.
 */
package com.valvirex.velmedex.presentation.home

import android.net.Uri
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

internal const val TIME_OUT = 5000
/**
 * AMPERSAND_KEY, HASH_KEY and SLASH are Char values, while AMPERSAND and HASH below hold the same
 * symbols as String, so each fits the Char or the String overloads of calls such as split.
 */
internal const val AMPERSAND_KEY = '&'
internal const val HASH_KEY = '#'
internal const val EMPTY_STRING = ""
internal const val GET = "GET"
internal const val CATEGOTY_TAG = "category"
internal const val DIVISION_TAG = "division"
internal const val CUSTOM_DIVISION_TAG = "custom-division"
internal const val SLASH = '/'
/**
 * Named counts 1, 2 and 3 for SLASH characters; for example, "/browse/category.do" holds 2.
 */
internal const val SLASH_COUNT_ONE = 1
internal const val SLASH_COUNT_TWO = 2
internal const val SLASH_COUNT_THREE = 3
/**
 * Some of these host fragments share identical text under different names, as the first two do, so
 * matching either finds the same links.
 */
internal const val REGEX_ON_ATTENTIVE = "storeb.sms.example"
internal const val REGEX_ATTENTIVE_ON = "storeb.sms.example"
internal const val REGEX_ATTENTIVE_GAP = "sms-storea.example"
internal const val REGEX_ATTENTIVE_AT = "storec.sms.example"
internal const val REGEX_ATTENTIVE_BR = "stored.sms.example"
internal const val REGEX_BR_ATTENTIVE = "stored.sms.example"
internal const val REGEX_GAP_ATTENTIVE = "storea.sms.example"
internal const val REGEX_AT_ATTENTIVE = "storec.sms.example"
/**
 * These two differ only in letter case; Kotlin's contains and Regex matching are case-sensitive by
 * default, so each casing needs its own entry.
 */
internal const val REGEX_OPTORO_SMALL = "Optoro"
internal const val REGEX_OPTORO_CAPS = "OPTORO"
internal const val REGEX_OBEM = "obem"
internal const val REGEX_LCID = "bc_lcid"
internal const val REGEX_EMAIL_LINK = "click.email"

/**
 * With SPLIT_PARAM_SIZE of 2, splitting "cid=42" on EQUALS gives two pieces: index 0 (KEY_INDEX)
 * is "cid" and index 1 (VALUE_INDEX) is "42".
 */
private const val KEY_INDEX = 0
private const val VALUE_INDEX = 1
private const val SPLIT_PARAM_SIZE = 2

private const val QUERY_PARAM_SIZE = "size"
private const val PARAM_DI = "DI"
private const val EQUALS = "="
private const val HASH = "#"
private const val AMPERSAND = "&"
private const val URL_HOME = "/"
private const val WEB_SCHEMA = "https"
private const val GAP_SUFFIX = "storea.example"
private const val DOMAIN_PREFIX = "www"

internal const val LOCATION = "Location"
/**
 * QUERY_PARAM_MWEB + EQUALS + QUEERY_PARAM_WEB_VALUE gives "mweb=true", the same text as
 * REGEX_MWEB_TRUE.
 */
private const val QUEERY_PARAM_WEB_VALUE = "true"
private const val QUERY_PARAM_MWEB = "mweb"

/**
 * Relative path templates with no leading slash, in which each braced name such as {departmentId}
 * marks where a value goes; the _WEB forms carry that value in a cid or pid query parameter
 * instead of a path segment.
 */
private const val URL_DEPARTMENTS_WEB = "browse/division.do?cid={departmentId}"
private const val URL_DEPARTMENTS = "departments/{departmentId}"
private const val URL_PDP = "products/{productId}"
private const val URL_PDP_WEB = "browse/product.do?pid={productId}"
private const val URL_FAVORITES = "account/favorites"
private const val URL_MY_REWARDS_MEMBERSHIP = "wallet/rewards/membership"
private const val URL_MY_REWARDS = "wallet/rewards/{initialTab}"
private const val URL_NATIVE_ORDER_HISTORY = "account/orders"
private const val URL_MY_BAG_WEB = "shopping-bag"
private const val URL_STORE_LOCATOR = "account/storelocator"
private const val URL_NATIVE_PROMO_DRAWER = "products/promo-drawer"
private const val URL_WALLET = "wallet"
private const val URL_WALLET_SYPI =
    "wallet/cards/apply?fallbackURL={fallbackUrl}"

/**
 * In these patterns, \\? matches a literal question mark and (\\d)+ matches one or more digits, so
 * "browse/product.do?pid=123" matches REGEX_PDP. REGEX_CDP and REGEX_DEPARTMENT_CATEGORIES hold
 * the same pattern.
 */
private const val REGEX_PDP = "browse/product.do\\?pid=(\\d)+"
private const val REGEX_CDP = "products/search\\?cat=(\\d)+"
private const val REGEX_DEPARTMENT_CATEGORIES = "products/search\\?cat=(\\d)+"

/**
 * These path keys begin with a slash; for example, "browse/division.do?cid=5" contains both
 * DIVISION_KEY and CID_QUERY_KEY.
 */
internal const val CATEGORY_KEY = "/category.do"
internal const val DIVISION_KEY = "/division.do"
internal const val BROWSE_KEY = "/browse"
internal const val DOT_DO_KEY = ".do"
/**
 * CID_QUERY_KEY includes the leading '?', so it is found only when cid is the first query
 * parameter, as in "?cid=5"; CID_EQUAL_TO also finds a later one, as in "&cid=5".
 */
internal const val CID_QUERY_KEY = "?cid="
internal const val CID_EQUAL_TO = "cid="
private const val REGEX_DEPARTMENTS_WEB = "browse/division.do"
private const val REGEX_DEPARTMENTS_CATEGORIES_WEB = "browse/division.do\\?cid=(\\d)+"
private const val REGEX_CDP_WEB = "browse/category.do\\?cid=(\\d)+"
/**
 * (.+)+ accepts any non-empty text after id=, so "account/orders?id=A1" matches.
 */
private const val REGEX_ORDER_DETAIL = "account/orders\\?id=(.+)+"

internal const val QUERY_PARAM_CAT_ID = "cid"
internal const val QUERY_PARAM_PID = "pid"
internal const val QUERY_PARAM_TID = "tid"

private const val QUERY_PARAM_TRACE_ID = "tealium_trace_id"
private const val REGEX_MWEB_TRUE = "mweb=true"
private const val REGEX_STORE_WEB = "stores"
private const val REGEX_PROFILE_WEB = "profile/info.do"
private const val REGEX_REVIEW_WEB = "browse/info.do\\?cid=(\\d)+"
private const val REGEX_CONSUMER_PRIVACY_POLICY = "corp.example"
private const val REGEX_BANANA_MYACCOUNT = "secure-stored.storea.example"
private const val REGEX_GAP_MYACCOUNT = "secure-www.storea.example"
private const val REGEX_OLDNAVY_MYACCOUNT = "secure-storeb.storea.example"
private const val REGEX_ATHLETA_MYACCOUNT = "secure-storec.storea.example"
private const val REGEX_FB = "m.facebook.com"
private const val REGEX_TWITTER = "twitter"
private const val REGEX_GOOGLE = "google"
private const val REGEX_INSTA = "www.instagram.com"
private const val REGEX_PINTEREST = "www.pinterest.com"
private const val REGEX_TIKTOK = "tiktok"
private const val REGEX_YOUTUBE = "youtube"
private const val REGEX_SFMC = "pub.sfmc-content.com"
private const val REGEX_X = "x.com"
private const val REGEX_GAP_CARD = "apply-storea-card.example"
private const val REGEX_BR_CARD = "apply-stored-card.example"
private const val REGEX_AT_CARD = "apply-storec-card.example"
private const val REGEX_CUSTOMER_SERVICE_INFO_WEB = "customerService/info.do"
private const val REGEX_CUSTOMER_SERVICE = "customer-service"
private const val REGEX_MY_ACCOUNT = "my-account"
private const val REGEX_OBEFITNESS = "obefitness.com"
private const val REGEX_BR_HOST_HOME = "stored-home.example"
private const val REGEX_BARCLAYSUS = "barclaysus.com"
private const val REGEX_GAP_FACTORY = "storeafactory"
private const val REGEX_SET_EXPERIMENT = "setExperiment"
private const val REGEX_CHANGE_ENV = "changeEnvironment"

// Matches a brand app scheme prefix (e.g. "storea://") at the start of a link.
val brandSchemeRegex = Regex("^(storea|storeb|storec|stored):/{1,2}")

/**
 * Holds a parameter name and its value already joined by '='.
 */
internal const val ERROR_CODE_SESSION_TIME_OUT = "errorCode=sessionTimeout"

internal const val RESPONSE_LOCATION = "Location"

/**
 * Case-sensitive keys in camelCase with a lowercase first letter, so "sortByField" does not equal
 * "SortByField".
 */
private const val PRICE = "price"
private const val COLOR = "color"
private const val TEAM = "team"
private const val CCS_TO_BOOST = "ccsToBoost"
private const val BRATYPE = "braType"
private const val COVERAGE = "coverage"
private const val SUPPORTTYPE = "supportType"
private const val DESTRUCTION = "destruction"
private const val RISE = "rise"
private const val STRETCH = "stretch"
private const val LENGTH = "length"
private const val FABRICMATERIALL = "fabricMaterial"
private const val STYLE = "style"
private const val INSEAM = "inseam"
private const val PANELTYPE = "panelType"
private const val LEGSHAPE = "legShape"
private const val OCCASION = "occasion"
private const val PREGNANCYSTAGE = "pregnancyStage"
private const val SORTBY_FIELD = "sortByField"
private const val SORTBY_DIR = "sortByDir"
private const val ITEMTYPE = "itemType"
private const val FIT = "fit"
private const val WASH = "wash"
private const val COLLECTION = "collection"
private const val DEPARTMENT = "department"
private const val ACTIVITY = "activity"
private const val NECKLINE = "neckline"
private const val SLEEVETYPE = "sleeveType"
private const val SLEEVELENGTH = "sleeveLength"
private const val POPULARSEARCHES = "popularSearches"
private const val PERFORMANCETECHNOLOGY = "performanceTechnology"
private const val PACKAGEQUANTITY = "packageQuantity"
private const val DETAILS = "details"

/**
 * Fixed texts, one for each brand named in the constant names, used whole; by name they go with
 * QUERY_PARAM_TID.
 */
internal const val GAP_TID = "gpns000043"
internal const val OLD_NAVY_TID = "onns000008"
internal const val BANANA_REPUBLIC_TID = "brns000004"
internal const val ATHLETA_TID = "atns000008"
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
        if ((url.contains("www.instagram.com") || url.contains("m.facebook.com") || url.contains("www.pinterest.com") || deepLink.host == "x.com" || deepLink.host?.endsWith(".x.com") == true || url.contains("youtube") || url.contains("google") || url.contains("twitter") || url.contains("tiktok") || isParamContainsOptroOrMweb(url)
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
                for (internal in it.split("&")) {
                    val extractedParam = internal.split("=")
                    if (extractedParam.size == 2) {
                        val param = extractedParam[0]
                        val paramValue = extractedParam[1]
                        if (paramValue.length > 0) {

                            when (param) {
                                "sortByDir" -> url = "$url&$internal"
                                // Sort field joins the fragment opened by any earlier filter, otherwise opens one
                                "sortByField" -> url = "$url${if (url.contains("#")) "&" else "#"}$internal"
                                "size" -> {
                                 url = "$url${if (url.contains("#")) "&" else "#"}$internal"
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
