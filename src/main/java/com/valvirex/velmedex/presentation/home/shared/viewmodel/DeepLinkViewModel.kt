/*
 * Routes incoming deep-link URIs to observers. Attribution links go to
 * onNeedsToResolveUrlAttribution, short redirect links are expanded on the IO dispatcher by
 * following Location headers one hop at a time, and all other links are published directly as the
 * pending deep link. A caller can feed a resolved attribution link back through
 * notifyThirdPartyDeepLinkAcquired and calls clearPendingDeepLink once a link is handled. Two
 * checks gate card-related links on wallet feature flags.
 */
package com.valvirex.velmedex.presentation.home.shared.viewmodel

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fullstory.FS
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class DeepLinkViewModel(
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
) : ViewModel() {

    /**
     * Null means no pending link. clearPendingDeepLink writes null so observers can tell a handled
     * link from a new one.
     */
    private val _onPendingDeepLink = MutableLiveData<Uri?>()
    val onPendingDeepLink: LiveData<Uri?>
        get() = _onPendingDeepLink

    private val _onNeedsToResolveUrlAttribution = MutableLiveData<Uri?>()
    val onNeedsToResolveUrlAttribution: LiveData<Uri?> get() = _onNeedsToResolveUrlAttribution

    /**
     * Destinations a caller can map a link to. pendingDeepLinkType holds one of them between
     * calls.
     */
    sealed class DeepLinkType {
        data class OnPDPLink(val id: String) : DeepLinkType()
        data class OnDepartmentCategoryOrCDPLink(
            val id: String,
            val size: String? = null,
            val sortByField: String? = null,
            val sortByDir: String? = null,
            val ccsToBoost: String? = null,
            val color: String? = null,
            val collection: String? = null,
            val style: String? = null,
            val occasion: String? = null,
            val rise: String? = null,
            val activity: String? = null,
            val fit: String? = null,
            val stretch: String? = null,
            val coverage: String? = null,
            val wash: String? = null,
            val length: String? = null,
            val legShape: String? = null,
            val details: String? = null,
            val performanceTechnology: String? = null,
            val fabricMaterial: String?= null,
            val destruction: String?= null,
            val neckline: String?= null,
            val supportType: String?= null,
            val pregnancyStage: String?= null,
            val panelType: String?= null,
            val sleeveLength: String?= null,
            val price: String?= null,
            val braType: String?= null,
            val sleeveType: String?= null,
            val popularSearches: String?= null,
            val packageQuantity: String?= null,
            val department: String?= null,
            val itemType: String?= null,
            val team: String?= null,
            val inseam: String?= null,
        ) : DeepLinkType()
        data class OnOrderDetailsLink(val orderId: String) : DeepLinkType()
        object GiftCardsLink : DeepLinkType()
        object OnOrderHistoryLink : DeepLinkType()
        object OnSecurePurchaseHistoryLink : DeepLinkType()
        object OnStoreLocatorLink : DeepLinkType()
        object OnDeveloperMenuLink : DeepLinkType()
        object OnWalletLink : DeepLinkType()
        object CardSummaryLink : DeepLinkType()
        data class ApplyNowLink(val siteCode: String?) : DeepLinkType()
        object OnFavoritesLink : DeepLinkType()
        object OnAccountLink : DeepLinkType()
        object OnSecureLink : DeepLinkType()
        object onHomeDeepLink : DeepLinkType()
    }

    /**
     * AtomicBoolean so callers on different threads can read and compare-and-set the flag without
     * a lock.
     */
    val isDeepLinkActionInitialized = AtomicBoolean(false)
    var pendingDeepLinkType: DeepLinkType? = null

    fun notifyDeepLinkAcquired(uri: Uri) {
        val deepLink = uri.toString()
        when {
            // Checked first, so a onelink.me URI is never expanded as a short link even if its
            // host would match.
            uriIsFromThirdParty(deepLink) -> _onNeedsToResolveUrlAttribution.postValue(uri)
            isTinyUrls(uri) -> {
                // Network calls run off the main thread, so the result is posted. If the resolved
                // URL is empty, no link is published.
                viewModelScope.launch(Dispatchers.IO) {
                    val tinyUrl = resolveFinalUrl(uri)
                    if (!tinyUrl.isNullOrEmpty()) {
                        _onPendingDeepLink.postValue(tinyUrl.toUri())
                    }
                }
            }
            else -> _onPendingDeepLink.value = uri
        }
    }

    /**
     * Substring match over the whole URI string, so the path may appear anywhere, including in a
     * query.
     */
    fun isCardSummaryDeepLinkDisabled(uri: Uri) = uri.toString().contains("wallet/cards/card-summary") &&
            walletFeatureFlagsHelper.isBarclaysDigitalServicingDisabled

    fun isApplyNowDeepLinkDisabled(uri: Uri) = uri.toString().contains("wallet/cards/apply-now") &&
            walletFeatureFlagsHelper.isBarclaysCardAcquisitionDisabled

    private fun isTinyUrls(uri: Uri): Boolean {
        val host = uri.host?.lowercase() ?: return false
        // Wrapping the host in dots makes the pair match only as whole labels. For example,
        // ".click.email.foo.com." matches, but ".xclick.email.com." does not.
        return ".$host.".contains(".click.email.") ||
                isHostOrSubdomain(host, "brand-a.link.example") ||
                isHostOrSubdomain(host, "brand-b.link.example") ||
                isHostOrSubdomain(host, "brand-c.link.example") ||
                isHostOrSubdomain(host, "brand-d.link.example")
    }

    /**
     * The leading dot keeps "notbrand-a.link.example" from matching, while
     * "x.brand-a.link.example" does match.
     */
    private fun isHostOrSubdomain(host: String, domain: String) =
        host == domain || host.endsWith(".$domain")

    /** Resolve a tiny URL to its final destination */
    fun resolveFinalUrl(deepLink: Uri): String {
        var url = deepLink.toString()
        // Automatic redirects are off so each hop's Location can be inspected before it is
        // followed.
        val builder = OkHttpClient.Builder()
        FS.okhttp_addInterceptors(builder)
        val client = builder
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
        // add returns false when a URL repeats, which ends a redirect loop and returns that URL.
        val visited = mutableSetOf<String>()
        return try {
            while (visited.add(url)) {
                val request = Request.Builder().url(url).build()
                val response = client.newCall(request).execute()
                // Only the headers are read, so the body is released straight away.
                response.close()
                // A response without Location is the final destination.
                val location = response.header("Location") ?: break
                val redirected = response.request.url.resolve(location)?.toString() ?: location
                // A session-timeout redirect is not followed, so the last good URL is returned.
                if (redirected.contains("errorCode=sessionTimeout", ignoreCase = true)) break
                url = redirected
            }
            url
        } catch (e: IOException) {
            e.printStackTrace()
            deepLink.toString()
        }
    }

    fun notifyThirdPartyDeepLinkAcquired(uriString: String) {
        // postValue makes this callable from any thread.
        _onPendingDeepLink.postValue(uriString.toUri())
    }

    private fun uriIsFromThirdParty(deepLink: String): Boolean = deepLink.contains("onelink.me")

    fun clearPendingDeepLink() {
        // Runs setValue, so it must be called on the main thread.
        _onPendingDeepLink.value = null
    }
}
/*
 * Declares a private link-host string constant visible only within this file.
 */

private const val ONE_LINKS_URI = "onelink.me"
