/*
 * Decides whether an incoming link is handled in the app and, if so, where it goes. Links with the
 * current brand's scheme become a DeepLinkType, chosen by host and then path, and passed to the
 * caller's callback. HTTPS links must pass a host check and a path check before deepLinkAction
 * receives them as strings. Both handled kinds share one timestamp, so a second handled link
 * within the interval is swallowed. Search links have their filters parsed from the fragment, and
 * failures are recorded as breadcrumbs through newRelicClient.
 */
package com.valvirex.velmedex.config.linkhandler

import android.net.Uri
import android.os.SystemClock
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.DeepLinkUrlFailureErrorBreadcrumb
import com.valvirex.velmedex.presentation.home.HomeDeepLinkNavigator
import com.valvirex.velmedex.presentation.home.shared.viewmodel.DeepLinkViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.net.URI
import java.net.URISyntaxException

/**
 * Holds mutable debounce state, so one instance suppresses repeat links across every call made on
 * it.
 */
class LinkHandlerImpl(
    private val deepLinkAction: DeepLinkAction,
    private val newRelicClient: NewRelicClient
) : LinkHandler {

    /**
     * Device uptime of the last link that was actually handled; at 0, links count as repeats only
     * while the device has been up less than the interval.
     */
    private var lastHandledLinkTime: Long = 0
    /**
     * Window in milliseconds within which a handled link suppresses the next one.
     */
    private var defaultInterval: Int = 2000

    /**
     * Returning false tells the caller the link was not taken, letting it treat the link some
     * other way.
     */
    override fun handleLink(
        uri: Uri,
        onDeepLink: (deepLinkType: DeepLinkViewModel.DeepLinkType) -> Unit
    ): Boolean {
        return when (uri?.scheme) {
            BrandManager.INSTANCE.currentBrand.deepLinkScheme -> {
                // A swallowed repeat still returns true, so the caller treats it as consumed
                // rather than passing it on.
                if (isTriggeredByDoubleClick()) return true
                handleDeepLink(uri, onDeepLink)
                // The time is stored after routing, even when the host matched no branch and no
                // callback fired.
                lastHandledLinkTime = SystemClock.elapsedRealtime()
                return true
            }

            HTTPS_SCHEME -> {
                // The whitelist is checked before the debounce, so a rejected URL returns false
                // whatever the timer says.
                if (!isWhiteListedUrl(uri)) return false
                if (isTriggeredByDoubleClick()) return true
                deepLinkAction.onWhiteListedUrl(uri.toString())
                lastHandledLinkTime = SystemClock.elapsedRealtime()
                return true
            }

            else -> {
                false
            }
        }
    }

    private fun isTriggeredByDoubleClick(): Boolean {
        // For example, a last handled time of 10000 gives 11500 − 10000 = 1500 < 2000, so the link
        // is suppressed. At 12000 the gap is 2000, which is not below the interval, so the link
        // passes.
        return SystemClock.elapsedRealtime() - lastHandledLinkTime < defaultInterval
    }

    /**
     * Both checks must pass: the host must be listed, or be a subdomain of a listed entry, and the
     * rebuilt link must contain a listed substring.
     */
    private fun isWhiteListedUrl(uri: Uri): Boolean {
        val host = uri.host
        if (host.isNullOrBlank()) return false
        if (whiteListedHosts.none { host == it || host.endsWith(".$it") }) return false
        // Query and fragment are dropped, so parameters cannot supply a whitelisted substring.
        // Because the host is part of this string, a host that is also a listed substring passes
        // with any path.
        val linkWithoutQuery = "${uri.scheme}$SCHEME_SEPARATOR$host${uri.path.orEmpty()}"
        return whiteListedSubStrings.any { linkWithoutQuery.contains(it) }
    }

    /**
     * Unknown hosts and unmatched paths fall through silently, with no callback.
     */
    private fun handleDeepLink(
        uri: Uri?,
        onDeepLink: (deepLinkType: DeepLinkViewModel.DeepLinkType) -> Unit
    ) {
        when (uri?.host) {
            HOST_ACCOUNT -> {
                when (uri.path) {
                    PATH_ORDERS -> {
                        // A present but empty orderId still counts as non-null and opens order
                        // details.
                        val orderId = uri.getQueryParameter(QUERY_PARAM_ORDER_ID)
                        if (orderId != null) {
                            onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnOrderDetailsLink(orderId))
                        } else {
                            onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnOrderHistoryLink)
                        }
                    }

                    PATH_FAVORITES -> {
                        onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnFavoritesLink)
                    }

                    PATH_STORE_LOCATOR -> {
                        onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnStoreLocatorLink)
                    }
                }
            }

            HOST_PDP -> {
                when (uri.path) {
                    PATH_WALLET -> {
                        onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnWalletLink)
                        return@handleDeepLink
                    }

                    PATH_SEARCH -> {
                        handleSearchDeeplink(uri, onDeepLink)
                        return@handleDeepLink
                    }
                }

                // The whole path is taken as the product id. A null or blank path gives an empty
                // id, and "/12345" gives "12345" after the leading slash is stripped. A non-blank
                // path that does not start with '/' triggers nothing.
                val pdpId = uri.path
                if (pdpId.isNullOrBlank()) {
                    onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnPDPLink(pdpId.orEmpty()))
                } else if (pdpId.first() == '/') {
                    onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnPDPLink(pdpId.substring(1)))
                }
            }

            HOST_GIFT_CARDS -> {
                onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.GiftCardsLink)
            }

            HomeDeepLinkNavigator.URL_DEVELOPERMENU -> {
                onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnDeveloperMenuLink)
            }

            HOST_WALLET -> {
                when (uri.path) {
                    PATH_CARD_SUMMARY -> onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.CardSummaryLink)
                    PATH_APPLY_NOW -> {
                        val applyCardUrl = uri.toString()
                        // The site code is read from the full URI string through java.net.URI; a
                        // null result is passed on unchanged.
                        val siteCode = getSiteCodeFromUri(applyCardUrl)
                        onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.ApplyNowLink(siteCode))
                    }
                    else -> onDeepLink.invoke(DeepLinkViewModel.DeepLinkType.OnWalletLink)
                }
            }
        }
    }

    private fun handleSearchDeeplink(
        uri: Uri,
        onDeepLink: (deepLinkType: DeepLinkViewModel.DeepLinkType) -> Unit
    ) {
        // With no fragment, the whole URI string is split instead, so its query pairs are read as
        // filters as well.
        val fragment: String = uri.fragment ?: uri.toString()
        try {
            // The category comes from the query; filters are parsed from the fragment
            val cat = uri.getQueryParameter(QUERY_PARAM_CAT)
            // Without a cat query parameter, nothing is dispatched and no breadcrumb is left.
            if (cat != null) {
                var ccsToBoost: String =
                    uri.getQueryParameter(QUERY_PARAM_CCS_TO_BOOST).orEmpty()
                // Pieces are split on the ampersand, then on equals. A later duplicate key
                // overwrites an earlier one for every filter except ccsToBoost.
                val searchDataList = fragment.split(AMPERSAND)
                var size: String? = null
                var color: String? = null
                var sortByField: String? = null
                var sortByDir: String? = null
                var collection: String? = null
                var style: String? = null
                var occasion: String? = null
                var rise: String? = null
                var activity: String? = null
                var fit: String? = null
                var stretch: String? = null
                var coverage: String? = null
                var wash: String? = null
                var length: String? = null
                var legShape: String? = null
                var details: String? = null
                var performanceTechnology: String? = null
                var fabricMaterial: String? = null
                var destruction: String? = null
                var neckline: String? = null
                var supportType: String? = null
                var pregnancyStage: String? = null
                var panelType: String? = null
                var sleeveLength: String? = null
                var price: String? = null
                var braType: String? = null
                var sleeveType: String? = null
                var popularSearches: String? = null
                var packageQuantity: String? = null
                var department: String? = null
                var itemType: String? = null
                var team: String? = null
                var inseam: String? = null
                searchDataList.forEach {
                    val row = it.split(EQUALS)
                    if (row.size >= 2) {
                        val key = row[INDEX_ZERO]
                        val value = row[VALUE_INDEX]

                        when (key) {
                            QUERY_PARAM_SIZE -> size = value
                            QUERY_PARAM_COLOR -> color = value
                            QUERY_PARAM_SORT_BY_FIELD -> sortByField = value
                            QUERY_PARAM_SORT_BY_DIR -> sortByDir = value
                            // Fragment values are appended only when a real fragment exists. In
                            // the fallback, the whole URI already holds the query's ccsToBoost,
                            // and appending it would count it twice. For example, a query value of
                            // A with fragment "ccsToBoost=B&ccsToBoost=C" gives "A,B,C".
                            QUERY_PARAM_CCS_TO_BOOST -> if (uri.fragment != null) {
                                ccsToBoost += if (ccsToBoost.isEmpty()) {
                                    value
                                } else {
                                    COMMA + value
                                }
                            }

                            QUERY_PARAM_COLLECTION -> collection = value
                            QUERY_PARAM_STYLE -> style = value
                            QUERY_PARAM_OCCASION -> occasion = value
                            QUERY_PARAM_RISE -> rise = value
                            QUERY_PARAM_ACTIVITY -> activity = value
                            QUERY_PARAM_FIT -> fit = value
                            QUERY_PARAM_STRETCH -> stretch = value
                            QUERY_PARAM_COVERAGE -> coverage = value
                            QUERY_PARAM_WASH -> wash = value
                            QUERY_PARAM_LENGTH -> length = value
                            QUERY_PARAM_LEGSHAPE -> legShape = value
                            QUERY_PARAM_DETAILS -> details = value
                            QUERY_PARAM_PERFORMANCETECHNOLOGY -> performanceTechnology = value
                            QUERY_PARAM_FABRICMATERIAL -> fabricMaterial = value
                            QUERY_PARAM_DESTRUCTION -> destruction = value
                            QUERY_PARAM_NECHLINE -> neckline = value
                            QUERY_PARAM_SUPPORTTYPE -> supportType = value
                            QUERY_PARAM_PREGNANCYSTAGE -> pregnancyStage = value
                            QUERY_PARAM_PANELTYPE -> panelType = value
                            QUERY_PARAM_SLEEVELENGTH -> sleeveLength = value
                            QUERY_PARAM_BRATYPE -> braType = value
                            QUERY_PARAM_PRICE -> price = value
                            QUERY_PARAM_SLEEVETYPE -> sleeveType = value
                            QUERY_PARAM_POPULARSEARCHES -> popularSearches = value
                            QUERY_PARAM_PACKAGEQUANTITY -> packageQuantity = value
                            QUERY_PARAM_DEPARTMENT -> department = value
                            QUERY_PARAM_ITEMTYPE -> itemType = value
                            QUERY_PARAM_TEAM -> team = value
                            QUERY_PARAM_INSEAM -> inseam = value
                        }
                    } else {
                        // A piece without an equals sign leaves a breadcrumb with the whole
                        // fragment, but parsing goes on and the link is still dispatched.
                        newRelicClient.leaveBreadcrumb(
                            DeepLinkUrlFailureErrorBreadcrumb(fragment))
                    }
                }

                onDeepLink.invoke(
                    DeepLinkViewModel.DeepLinkType.OnDepartmentCategoryOrCDPLink(
                        cat, size, sortByField, sortByDir, ccsToBoost, color,
                        collection, style, occasion, rise, activity, fit, stretch, coverage,
                        wash, length, legShape, details, performanceTechnology, fabricMaterial,
                        destruction, neckline, supportType, pregnancyStage, panelType, sleeveLength
                        , price, braType, sleeveType, popularSearches, packageQuantity, department,
                        itemType, team, inseam
                    ))
            }
        } catch (e: Exception) {
            // An exception thrown before the callback means no navigation happens; only this
            // breadcrumb, which carries the exception, is recorded.
            newRelicClient.leaveBreadcrumb(
                DeepLinkUrlFailureErrorBreadcrumb(fragment, e))
        }
    }

    /**
     * Returns null when the string does not parse, when it has no query, or when no pair matches.
     */
    private fun getSiteCodeFromUri(uri: String): String? {
        val urlQueryParams = try {
            URI(uri)
        } catch (e: URISyntaxException) {
            return null
        }

        // If the query params of the URI are null then it cannot contain 'site-code'
        val params = urlQueryParams.query ?: return null

        // Extract the site-code and return it
        params.split(AMPERSAND).forEach {
            val row = it.split(EQUALS)
            // A pair counts only when its split yields exactly INDEX_TWO parts. The first pair
            // whose key equals SITE_CODE wins.
            if (row.size == INDEX_TWO) {
                if (row[INDEX_ZERO] == SITE_CODE) {
                    return row[VALUE_INDEX]
                }
            }
        }
        // If the site-code query parameter could not be found return null
        return null
    }

    companion object {
        /**
         * Each is matched by contains against the rebuilt scheme, host and path. CARD_APPLY_SYFI
         * also appears among the hosts, so it serves in both checks.
         */
        private val whiteListedSubStrings = listOf(
            LEGAL_TERMS,
            CUSTOM_PAGE,
            SHIPPING_DETAILS,
            CARD_APPLY_SYFI,
            PRIVACY_URL,
            ON_STORE_LOCATOR_URL,
            ON_CASH_START_URL,
            GAP_E_GIFT_CARD_URL,
            BR_CASH_START_URL,
            BT_STORE_LOCATOR_URL,
            BR_APPLY_CARD_URL,
            ON_PROMO_DRAWER_URL,
            ON_CASH_DETAILS_URL
        )
        // The hosts the links above are on, each with its subdomains; valvirex.com is the brand sites'.
        private val whiteListedHosts = listOf(
            "valvirex.com",
            "www.retailer-corp.example",
            CARD_APPLY_SYFI,
            "store.example",
            "brandtwo.giftcards.example",
            "brandone.giftcards.example",
            "main.giftcards.example"
        )
        private val nonProductCIDs = listOf(
            "7864",
            "48755",
            "99996",
            "56526",
            "1032837",
            "1098875",
            "1099008",
            "1095422",
            "1159462",
            "1086833",
            "1156830",
            "35433",
            "2116",
            "61830",
            "1139886",
            "82770"
        )
    }
}
