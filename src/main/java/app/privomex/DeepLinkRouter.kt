/*
 * Registers this app's deep-link patterns on a Navigation graph and classifies and rewrites
 * incoming link URIs for the callers that route them. The link scheme and the web host both come
 * from the brand held by the BrandConfig singleton, and the lazily cached scanner URL is the one
 * state shared by registration and getScannerUri. registerDeepLinks needs the NavController's
 * graph to be set already, because reading navController.graph throws when no graph is set. The
 * is*Link predicates work on the whole string form of the URI, so a marker anywhere in the scheme,
 * host, path, query or fragment counts. normalizeSearchLink turns a web category link with a cid
 * into the custom-scheme product search form and copies a fixed set of filter parameters into its
 * fragment.
 */
package app.privomex

import android.net.Uri

import androidx.navigation.NavController

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

import com.valvirex.mobile.bananarepublic.R

import kotlin.text.Regex

/**
 * Keeps no state except the lazy scanner URL, and each other call reads the brand again from
 * BrandConfig.
 */
class DeepLinkRouter() {

    companion object

    /**
     * Computed on first access and then kept for the life of this instance, so a brand change
     * after that is not reflected here. Registration and getScannerUri both read this one value,
     * so the Uri returned for the scanner always matches the pattern registered on
     * barcodeScannerFragment.
     */
    private val scannerUrl by lazy {
        "${BrandConfig.getInstance().brand.deepLinkScheme}://products/scanner"
    }

    fun registerDeepLinks(
        navController: NavController,
        isPrivoMexOnCenter: Boolean
    ) {
        // Read once here, so every custom-scheme pattern below uses the same scheme.
        val deepLinkScheme = BrandConfig.getInstance().brand.deepLinkScheme

        navController.graph.findNode(R.id.categories_dest)
            ?.addDeepLink("${deepLinkScheme}://departments/{departmentId}")

        // The brand picks which product detail destination gets the custom-scheme product link.
        // The web product links further down always go to product_detail_dest, whatever the brand.
        when (BrandConfig.getInstance().brand) {
            Brand.BananaRepublic -> navController.graph.findNode(R.id.product_detail_dark_dest)
                ?.addDeepLink("${deepLinkScheme}://products/{productId}")
            else -> navController.graph.findNode(R.id.product_detail_dest)
                ?.addDeepLink("${deepLinkScheme}://products/{productId}")
        }

        navController.graph.findNode(R.id.store_locator_dest)
            ?.addDeepLink("${deepLinkScheme}://account/storelocator")

        navController.graph.findNode(R.id.my_favorites_dest)
            ?.addDeepLink("${deepLinkScheme}://account/favorites")

        navController.graph.findNode(R.id.wallet_dest)
            ?.addDeepLink("${deepLinkScheme}://wallet")

        // The query key fallbackURL maps to an argument named fallbackUrl; the two spellings
        // differ, so code reading the argument must use the placeholder's name.
        navController.graph.findNode(R.id.my_bag_dest)
            ?.addDeepLink("${deepLinkScheme}://wallet/cards/apply?fallbackURL={fallbackUrl}")

        // The path segment after rewards becomes initialTab, so getRewardsMembershipUri produces a
        // link that lands here with initialTab = "membership".
        navController.graph.findNode(R.id.wallet_my_rewards_dest)
            ?.addDeepLink("${deepLinkScheme}://wallet/rewards/{initialTab}")

        navController.graph.findNode(R.id.native_promo_drawer_dest)
            ?.addDeepLink("${deepLinkScheme}://products/promo-drawer")

        navController.graph.findNode(R.id.gift_cards_info_dest)
            ?.addDeepLink("${deepLinkScheme}://giftcards")

        navController.graph.findNode(R.id.barcodeScannerFragment)
            ?.addDeepLink(scannerUrl)

        // Registered in addition to the web root link at the end, which goes to this destination
        // only when isPrivoMexOnCenter is false.
        navController.graph.findNode(
            R.id.featured_dest
        )?.addDeepLink("$deepLinkScheme://Home")

        // For the one brand tested here the web host is the bare domain; for every other brand the
        // scheme becomes a subdomain, for example scheme "abc" gives host "abc.shop.example".
        val webDeepLinkScheme = if (BrandConfig.getInstance().brand == Brand.GAP) {
            "shop.example"
        } else {
            "${deepLinkScheme}.shop.example"
        }

        // Web links, with and without the www prefix
        navController.graph.findNode(R.id.categories_dest)
            ?.addDeepLink("https://${webDeepLinkScheme}/browse/division.do?cid={departmentId}")

        // The bare host and the www host are registered as separate patterns; each of the two web
        // destinations here gets both forms.
        navController.graph.findNode(R.id.product_detail_dest)
            ?.addDeepLink("https://${webDeepLinkScheme}/browse/product.do?pid={productId}")

        navController.graph.findNode(R.id.categories_dest)
            ?.addDeepLink("https://www.${webDeepLinkScheme}/browse/division.do?cid={departmentId}")

        navController.graph.findNode(R.id.product_detail_dest)
            ?.addDeepLink("https://www.${webDeepLinkScheme}/browse/product.do?pid={productId}")

        // The same destination also takes the custom-scheme card application link registered
        // above.
        navController.graph.findNode(R.id.my_bag_dest)
            ?.addDeepLink("https://${webDeepLinkScheme}/shopping-bag")

        // Only one destination gets the web root link: shop_dest when the flag is true,
        // featured_dest otherwise.
        if (isPrivoMexOnCenter) {
            navController.graph.findNode(R.id.shop_dest)
                ?.addDeepLink("https://${webDeepLinkScheme}/")
        } else {
            navController.graph.findNode(R.id.featured_dest)
                ?.addDeepLink("https://${webDeepLinkScheme}/")
        }
    }

    /**
     * Looks for the two letters anywhere in the full string and with case sensitivity, so a path
     * or host holding "DI" also returns true even when there is no DI query parameter; getDiParam
     * reads only the query value.
     */
    fun hasDiParam(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return deepLinkString.contains("DI")
    }

    /**
     * Parses the same cached string that registerDeepLinks registered for the scanner destination.
     */
    fun getScannerUri(): Uri = Uri.parse(scannerUrl)

    /**
     * Returns an empty string when the query has no DI parameter, so an absent parameter and an
     * empty one look the same to callers.
     */
    fun getDiParam(deepLink: Uri): String {
        return deepLink.getQueryParameter("DI") ?: ""
    }

    /**
     * Built from the current brand on every call, unlike the scanner URL, which is cached after
     * first use.
     */
    fun getRewardsMembershipUri(): Uri = Uri.parse("${BrandConfig.getInstance().brand.deepLinkScheme}://wallet/rewards/membership")

    /**
     * Returns null when the query has no tealium_trace_id parameter.
     */
    fun getTealiumTraceId(deepLink: Uri): String? {
        return deepLink.getQueryParameter("tealium_trace_id")
    }

    /**
     * Same test as the private isShoppingBagPath, applied to the URI's string form.
     */
    fun isShoppingBagLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return Regex("shopping-bag").containsMatchIn(deepLinkString)
    }

    /**
     * Accepts either the custom search form with cat or the web category form with cid; (\d)+
     * needs at least one digit right after '=', so "cat=abc" does not match. The '.' in
     * "category.do" is a regex wildcard and matches any character.
     */
    fun isCategoryLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return Regex("products/search\\?cat=(\\d)+").containsMatchIn(deepLinkString)
            || Regex("browse/category.do\\?cid=(\\d)+").containsMatchIn(deepLinkString)
    }

    /**
     * Case-insensitive substring test, so "Products/Promo-Drawer" also matches the path registered
     * for native_promo_drawer_dest.
     */
    fun isPeldeToLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return deepLinkString.contains(
            "products/promo-drawer",
            true,
        )

    }

    fun isSupportLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return (
            deepLink.host == "delta.tracking.example" ||
                Regex("click.email").containsMatchIn(deepLinkString) ||
                Regex("secure-bravo.shop.example").containsMatchIn(deepLinkString) ||
                Regex("alpha.tracking.example").containsMatchIn(deepLinkString) ||
                Regex("secure-www.shop.example").containsMatchIn(deepLinkString) ||
                Regex("secure-charlie.shop.example").containsMatchIn(deepLinkString) ||
                Regex("customer-service").containsMatchIn(deepLinkString) ||
                Regex("bravo.tracking.example").containsMatchIn(deepLinkString) ||
                Regex("stores").containsMatchIn(deepLinkString) ||
                Regex("secure-delta.shop.example").containsMatchIn(deepLinkString) ||
                Regex("delta.sms.example").containsMatchIn(deepLinkString) ||
                Regex("charlie.sms.example").containsMatchIn(deepLinkString) ||
                Regex("alpha.sms.example").containsMatchIn(deepLinkString) ||
                Regex("bravo.sms.example").containsMatchIn(deepLinkString) ||
                Regex("charlie.tracking.example").containsMatchIn(deepLinkString) ||
                Regex("customerService/info.do").containsMatchIn(deepLinkString) ||
                Regex("pub.sfmc-content.com").containsMatchIn(deepLinkString) ||
                Regex("obefitness.com").containsMatchIn(deepLinkString) ||
                Regex("bravo-home.example").containsMatchIn(deepLinkString) ||
                Regex("browse/info.do\\?cid=(\\d)+").containsMatchIn(deepLinkString) ||
                Regex("alpha-corp.example").containsMatchIn(deepLinkString) ||
                deepLinkString.contains("profile/info.do") ||
                deepLinkString.contains("browse/info.do\\?cid=(\\d)+") ||
                deepLinkString.contains("my-account") ||
                deepLinkString.contains("charlie-credit.example") ||
                deepLinkString.contains("bravo-credit.example") ||
                deepLinkString.contains("alpha-credit.example") ||
                deepLinkString.contains("barclaysus.com") ||
                deepLinkString.contains("alphaoutlet") ||
                Regex("browse/division.do").containsMatchIn(deepLinkString)
            ) && !isMwebOrOptoroPath(deepLinkString)
    }

    fun isSocialLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return (
            deepLinkString.contains("www.instagram.com") ||
                deepLinkString.contains("m.facebook.com") ||
                deepLinkString.contains("www.pinterest.com") ||
                deepLinkString.contains("x.com") ||
                deepLinkString.contains("youtube") ||
                deepLinkString.contains("google") ||
                deepLinkString.contains("twitter") ||
                deepLinkString.contains("tiktok") ||
                isMwebOrOptoroPath(deepLinkString)
            ) && !isShoppingBagPath(deepLinkString)
    }

    /**
     * Plain substring test written as a regex, because the pattern has no special characters.
     */
    private fun isShoppingBagPath(path: String): Boolean {
        return Regex("shopping-bag").containsMatchIn(path)
    }

    /**
     * Case-sensitive, so only the two capitalisations listed match; a mixed form such as "optoro"
     * does not. Shopping-bag is included here, which is what keeps shopping-bag links out of
     * support links and, through the exclusion in isSocialLink, out of social links too.
     */
    private fun isMwebOrOptoroPath(path: String): Boolean {
        return (
            Regex("Optoro").containsMatchIn(path) ||
                Regex("OPTORO").containsMatchIn(path) ||
                Regex("mweb=true").containsMatchIn(path) ||
                Regex("shopping-bag").containsMatchIn(path)
            )
    }

    /**
     * Only the custom-scheme search form counts; the web category.do form accepted by
     * isCategoryLink is not matched.
     */
    fun isSearchCategoryLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return Regex("products/search\\?cat=(\\d)+").containsMatchIn(deepLinkString)
    }

    /**
     * Needs at least one character after "id=", so "account/orders?id=" alone does not match.
     */
    fun isOrderDetailLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return Regex("account/orders\\?id=(.+)+").containsMatchIn(deepLinkString)
    }

    /**
     * Case-insensitive substring, so every link that isOrderDetailLink accepts also returns true
     * here.
     */
    fun isOrdersLink(deepLink: Uri): Boolean {
        val deepLinkString = deepLink.toString()
        return deepLinkString.contains("account/orders", ignoreCase = true)
    }

    /**
     * The [deepLink] should already fit a pattern, either:
     *
     * a web link like /browse/category.do?cid={categoryId}&size=blah..
     *
     * brandscheme://products/search?cat={categoryId}
     *
     * blah =
     * sortByField, sortByDir?, size?, color?, collection?, style?, occasion?, rise?, activity?, fit?, stretch?, coverage?, wash?, length?, legShape?, details?, performanceTechnology?, fabricMaterial?, destruction?, neckline?, supportType?, pregnancyStage?, panelType?, sleeveLength?, price?, ccsToBoost?, popularSearches?, packageQuantity?, sleeveType, braType
     *
     * A web link with a cid is normalized to look like:
     *
     * brandscheme://products/search?cat={categoryId}$queryParam
     *
     * Links already in the brand scheme, and links without a cid, are returned unchanged.
     */
    fun normalizeSearchLink(deepLink: Uri): Uri {
        // Compared with the URI's scheme as a plain string, so a link is treated as already
        // normalized only when its scheme equals the brand scheme exactly.
        val deepLinkScheme = BrandConfig.getInstance().brand.deepLinkScheme
        return if (deepLink.scheme != deepLinkScheme) {
            // getQueryParameter looks only at the query part, so a cid that appears only in the
            // fragment is not found, and a link without a cid is returned unchanged by the elvis
            // fallback below.
            deepLink.getQueryParameter("cid")?.let { categoryId ->
                var normalizedDeepLink =
                    "${deepLinkScheme}://products/search?cat=$categoryId"
                // Goes into the query part of the result, right after cat and before any '#' the
                // loop may add.
                deepLink.getQueryParameter("ccsToBoost")?.let { ccsToBoost ->
                    normalizedDeepLink = "$normalizedDeepLink&${buildQueryPair(
                        "ccsToBoost",
                        ccsToBoost,
                    )}"
                }
                // Replacing '#' with '&' lets fragment filters split the same way as query
                // parameters.
                val deepLinkString = deepLink.toString().replace("#", "&")
                val queryParamsList = deepLinkString.split("&")
                queryParamsList.forEach {
                    // A value containing '=' splits into more than two parts and is skipped;
                    // "size=" splits into two parts but fails the non-empty test below.
                    val queryParam = it.split("=")
                    if (queryParam.size == 2) {
                        val queryParamKey = queryParam[0]
                        val queryParamValue = queryParam[1]

                        if (queryParamKey == "size" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            // Appends the original "key=value" text as it was, without decoding or
                            // re-encoding.
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        // The separator here depends on whether an earlier filter already opened
                        // the fragment with '#'.
                        if (queryParamKey == "sortByField" && queryParamValue.isNotEmpty()) {
                            // Filters come out in the order they appear in the input, not in the
                            // order of these blocks, because each piece matches at most one key.
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "sortByDir" && queryParamValue.isNotEmpty()) {
                            // Always joined with '&' without checking for '#', so a sortByDir that
                            // comes before any copied filter lands in the query part rather than
                            // the fragment.
                            normalizedDeepLink = "$normalizedDeepLink&$it"
                        }

                        if (queryParamKey == "color" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "collection" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "style" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "occasion" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "rise" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "activity" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "fit" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "stretch" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "coverage" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "wash" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "length" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "legShape" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "details" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "performanceTechnology" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "fabricMaterial" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "destruction" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "neckline" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "supportType" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "pregnancyStage" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "panelType" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "sleeveLength" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "price" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        // A ccsToBoost that follows an '&' or '#' is copied into the fragment here
                        // as well as into the query part above.
                        if (queryParamKey == "ccsToBoost" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "popularSearches" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "packageQuantity" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "sleeveType" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }

                        if (queryParamKey == "braType" && queryParamValue.isNotEmpty()) {
                            if (normalizedDeepLink.contains("#")) {
                                normalizedDeepLink = "$normalizedDeepLink&"
                            } else {
                                normalizedDeepLink = "$normalizedDeepLink#"
                            }
                            normalizedDeepLink = "$normalizedDeepLink$it"
                        }
                    }
                }

                // Uri.parse does not validate the built string; it only wraps it for lazy parsing.
                Uri.parse(normalizedDeepLink)
            } ?: deepLink
        } else {
            // Links already in the brand scheme pass through untouched, even if they carry
            // web-style filters.
            deepLink
        }
    }

    /**
     * Joins key and value with '=' and applies no URL encoding, so the value keeps whatever
     * encoding getQueryParameter returned.
     */
    private fun buildQueryPair(key: String, value: String): String {
        return "$key=$value"
    }
}
