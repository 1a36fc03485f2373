/*
 * Decides whether an incoming Android Uri is an in-app deep link or an allowed https page, and
 * acts on it. handleDeepLink branches on the scheme. The brand's own scheme goes to routeUri,
 * which maps host and path to a DeepLinkTarget for the caller's callback, and search links are
 * parsed by handleSearchFragment. An https link must pass isTrustedUrl and is then opened through
 * DeeplinkNavigator.navigateToUrl. Both branches share lastHandledTime, so a link that arrives
 * within throttleIntervalMs of the last accepted one is swallowed.
 */
package app.deeplink

import android.net.Uri
import deeplink.DeepLinkViewModel
import android.os.SystemClock
import app.analytics.errors.DeepLinkUrlFailureError
import app.ui.common2.BrandConfig
import deeplink.DeepLinkViewModel.DeepLinkTarget
import monitoring.AnalyticsTrackerImpl
import java.net.URI
import java.net.URISyntaxException

/**
 * Contract for consuming a Uri: the Boolean result reports whether the link was taken, and in-app
 * targets are delivered through the callback rather than returned.
 */
interface DeeplinkHandler {
    fun handleDeepLink(
        uri: Uri?,
        onDeepLink: (DeepLinkViewModel.DeepLinkTarget) -> Unit,
    ): Boolean
}

/**
 * Throttle state lives in each instance, so links handled by two separate instances are not
 * throttled against each other.
 */
class DeepLinkHandler(
    private val deepLinkAction: DeeplinkNavigator,
    private val newRelicClient: AnalyticsTrackerImpl
) : DeeplinkHandler {

    /**
     * SystemClock.elapsedRealtime value of the last accepted link. It is only written after a link
     * was accepted, so throttled calls do not extend the window.
     */
    private var lastHandledTime = 0L
    private var throttleIntervalMs = 2000

    companion object {

        /**
         * Compared as exact strings with the cid query parameter in isTrustedUrl. A listed cid
         * admits a trusted-host URL even when its path matches no entry in trustedUrlPrefixes.
         */
        private val allowedCampaignIds = listOf(
            "7864", "48755", "99996", "56526", "1032837", "1098875",
            "1099008", "1095422", "1159462", "1086833", "1156830", "35433",
            "2116", "61830", "1139886", "82770"
        )

        private val trustedUrlPrefixes = listOf(
            "legal.html",
            "profile/info.do",
            "edfsLegal.html",
            "apply.syf.com",
            "https://www.corporate.example/en-us/consumer-privacy-policy",
            "brandone.shop.example/stores",
            "brandone.giftcards.example/store/recipient",
            "brandthree.giftcards.example/store/recipient",
            "brandtwo.giftcards.example/store",
            "brandtwo.shop.example/stores",
            "brandtwo.shop.example/my-account/sign-in",
            "secure-brandone.shop.example",
            "shop.example/Asset_Archive/AllBrands/promoAPI"
        )

        // The hosts the links above are on, each with its subdomains; shop.example is the brand sites'.
        private val trustedHosts = listOf(
            "shop.example",
            "www.corporate.example",
            "apply.syf.com",
            "brandone.giftcards.example",
            "brandthree.giftcards.example",
            "brandtwo.giftcards.example"
        )
    }

    private fun parseSiteCode(uri: String): String? {
        val query = try {
            // URI.getQuery returns the decoded query, so percent-encoded & or = characters inside
            // a value are split as separators.
            URI(uri).query ?: return null
        } catch (e: URISyntaxException) {
            return null
        }
        query.split("&").forEach {
            val termValuePair = it.split("=")
            // Only pairs with exactly one "=" count: "site-code=a=b" splits into three parts and
            // is skipped, and so is a bare "site-code".
            if (termValuePair.size == 2 && termValuePair[0] == "site-code") {
                return termValuePair[1]
            }
        }
        return null
    }

    // Route URI to the correct DeepLinkTarget
    private fun routeUri(uri: Uri?, onDeepLink: (DeepLinkTarget) -> Unit) {
        if (uri == null) {
            return
        }

        // The host names the app section and the path picks the screen within it. An unknown host,
        // or an account path other than the two below, invokes the callback zero times, yet
        // handleDeepLink still returns true.
        when (uri.host) {
            "products" -> {
                when (uri.path) {
                    "/search" -> {
                        handleSearchFragment(uri, onDeepLink)
                    }

                    "/wallet" -> {
                        onDeepLink(DeepLinkTarget.OnWalletLink)
                    }

                    else -> {
                        // The whole path without leading and trailing slashes becomes the product
                        // id: "/12345/" gives "12345", "/a/b" gives "a/b", and "/" gives "", which
                        // sends nothing.
                        val productId = uri.path?.trim('/')
                        if (!productId.isNullOrEmpty()) {
                            onDeepLink(DeepLinkTarget.OnPDPLink(productId))
                        }
                    }
                }
            }

            "wallet" -> {
                // Any wallet path other than the two listed falls back to the plain wallet target.
                when (uri.path) {
                    "/cards/apply-now" -> {
                        val uriString = uri.toString()
                        val siteCode = parseSiteCode(uriString)
                        onDeepLink(DeepLinkTarget.ApplyNowTarget(siteCode))
                    }

                    "/cards/card-summary" -> {
                        onDeepLink(DeepLinkTarget.OnCardSummaryLink)
                    }

                    else -> {
                        onDeepLink(DeepLinkTarget.OnWalletLink)
                    }
                }
            }

            "giftcards" -> {
                onDeepLink(DeepLinkTarget.OnGiftCardsLink)
            }

            "account" -> {
                when (uri.path) {
                    "/favorites" -> {
                        onDeepLink(DeepLinkTarget.OnFavoritesLink)
                    }

                    "/orders" -> {
                        // getQueryParameter returns the first id value. With an id present, order
                        // details open; without one, the order list opens.
                        uri.getQueryParameter("id")?.let {
                            onDeepLink(DeepLinkTarget.OnOrderDetailsLink(orderId = it))
                        } ?: run {
                            onDeepLink(DeepLinkTarget.OnOrdersLink)
                        }
                    }

                }
            }
        }
    }

    /**
     * Emits a department or category target only when the query has a cat parameter. It reads
     * filter pairs from the fragment, or from the whole URI string when there is no fragment.
     */
    private fun handleSearchFragment(uri: Uri, onDeepLink: (DeepLinkTarget) -> Unit) {

        val hash = uri.fragment ?: uri.toString()

        try {
            var categoryId: String? = null
            var size: String? = null
            var sortDir: String? = null
            var sortField: String? = null
            var ccsString = ""
            var color: String? = null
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
            var leg: String? = null
            var details: String? = null
            var performanceTech: String? = null
            var material: String? = null
            var destruction: String? = null
            var neckline: String? = null
            var support: String? = null
            var pregnancy: String? = null
            var panel: String? = null
            var sleeveLength: String? = null
            var price: String? = null
            var braType: String? = null
            var sleeveType: String? = null
            var popular: String? = null
            var pack: String? = null

            // Check for category ID (cat parameter)
            categoryId = uri.getQueryParameter("cat")

            // With no cat parameter nothing is emitted and nothing is logged.
            if (categoryId != null) {
                ccsString = uri.getQueryParameter("ccsToBoost") ?: ""
                val queryParams = hash.split("&")
                for (param in queryParams) {
                    val keyValue = param.split("=")
                    // A piece without "=" is logged with the whole hash and skipped, and the loop
                    // continues. A piece like "k=v=w" keeps k and v and drops w.
                    if (keyValue.size < 2) {
                        newRelicClient.logError(DeepLinkUrlFailureError(hash))
                        continue
                    }
                    val key = keyValue[0]
                    val value = keyValue[1]
                    // A repeated key overwrites the earlier value, except ccsToBoost, which
                    // accumulates. Unknown keys are ignored.
                    when (key) {
                        "size" -> size = value
                        "sortByField" -> sortField = value
                        "sortByDir" -> sortDir = value
                        "ccsToBoost" -> if (uri.fragment != null) {
                            // Fragment values are appended only when a fragment exists. Without
                            // one, the ccsToBoost pair in the URI string is the query value
                            // already read above and would otherwise be added twice.
                            if (ccsString.isNotEmpty()) {
                                ccsString += ","
                            }
                            ccsString += value
                        }
                        "color" -> color = value
                        "collection" -> collection = value
                        "style" -> style = value
                        "occasion" -> occasion = value
                        "rise" -> rise = value
                        "activity" -> activity = value
                        "fit" -> fit = value
                        "stretch" -> stretch = value
                        "coverage" -> coverage = value
                        "wash" -> wash = value
                        "length" -> length = value
                        "legShape" -> leg = value
                        "details" -> details = value
                        "performanceTechnology" -> performanceTech = value
                        "fabricMaterial" -> material = value
                        "destruction" -> destruction = value
                        "neckline" -> neckline = value
                        "supportType" -> support = value
                        "pregnancyStage" -> pregnancy = value
                        "panelType" -> panel = value
                        "sleeveLength" -> sleeveLength = value
                        "price" -> price = value
                        "braType" -> braType = value
                        "sleeveType" -> sleeveType = value
                        "popularSearches" -> popular = value
                        "packageQuantity" -> pack = value
                    }
                }

                // Note the "coverage" pair is passed as stretchBand. Because this call sits inside
                // the try, an exception thrown by the callback is also caught and logged.
                onDeepLink(
                    DeepLinkTarget.OnDepartmentCategoryOrCDPLink(
                        categoryId = categoryId,
                        size = size,
                        sortByField = sortField,
                        sortByDir = sortDir,
                        ccsToBoost = ccsString,
                        color = color,
                        collection = collection,
                        style = style,
                        occasion = occasion,
                        rise = rise,
                        activity = activity,
                        fit = fit,
                        stretch = stretch,
                        stretchBand = coverage,
                        wash = wash,
                        length = length,
                        leg = leg,
                        details = details,
                        performanceTech = performanceTech,
                        material = material,
                        destruction = destruction,
                        neckline = neckline,
                        support = support,
                        pregnancy = pregnancy,
                        panel = panel,
                        sleeveLength = sleeveLength,
                        price = price,
                        braType = braType,
                        sleeveType = sleeveType,
                        popularSearches = popular,
                        packageQuantity = pack,
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception in parsing or in the callback is reported with the hash string and
            // then swallowed, so handleDeepLink still returns true.
            newRelicClient.logError(
                DeepLinkUrlFailureError(
                    hash,
                    e
                )
            )
        }
    }

    /**
     * elapsedRealtime counts from boot and ignores wall-clock changes. Example: accepted at 10000,
     * then a link at 11500 gives 1500 < 2000 and is throttled, while one at 12000 is not.
     */
    private fun isThrottled(): Boolean {
        val now = SystemClock.elapsedRealtime()
        return (now - lastHandledTime) < throttleIntervalMs
    }

    private fun isTrustedUrl(uri: Uri): Boolean {
        val host = uri.host ?: return false
        if (trustedHosts.none { host == it || host.endsWith(".$it") }) return false
        val fullUrl = "${uri.scheme}://${uri.host}${uri.path}"
        return trustedUrlPrefixes.any { fullUrl.contains(it) } ||
                (uri.queryParameterNames.contains("cid") &&
                        allowedCampaignIds.contains(uri.getQueryParameter("cid")))
    }

    /**
     * Returns true for a link with the app scheme, or a trusted https link, even when it was
     * throttled or routed nowhere. It returns false for a null uri, any other scheme, or an
     * untrusted https link, so the caller may handle those itself.
     */
    override fun handleDeepLink(uri: Uri?, onDeepLink: (DeepLinkTarget) -> Unit): Boolean {
        var deepLinkHandled = false
        val scheme = uri?.scheme

        when (scheme) {
            // The scheme is read from BrandConfig on every call, so it follows whichever brand is
            // current.
            BrandConfig.current().appConfig().deepLinkScheme -> {
                if (isThrottled()) {
                    // True marks a throttled link as consumed, so the caller does not handle it
                    // again.
                    return true
                }
                deepLinkHandled = true
                routeUri(uri, onDeepLink)
                // Stamped after routing, so the window starts when the callback returns.
                lastHandledTime = SystemClock.elapsedRealtime()
            }

            "https" -> {
                // An untrusted https link falls through with deepLinkHandled still false.
                if (uri != null && isTrustedUrl(uri)) {
                    if (isThrottled()) {
                        return true
                    }
                    deepLinkHandled = true
                    deepLinkAction.navigateToUrl(uri.toString())
                    lastHandledTime = SystemClock.elapsedRealtime()
                }
            }
        }
        return deepLinkHandled
    }
}
