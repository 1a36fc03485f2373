/*
 * Routes each incoming deep link URI to one of two LiveData streams. OneLink short links go to
 * shortLinkUri unchanged. Links from known redirecting hosts are fetched on a background
 * coroutine, and the final URL reached after redirects is posted to resolvedUri. Every other link
 * is set on resolvedUri directly. The OneLink check runs first, so a URI that matches both checks
 * reaches only shortLinkUri. DeepLinkTarget, pendingTarget and handled hold navigation state for
 * callers, and nothing in this class reads them.
 */
package deeplink

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

@Instrumented
class DeepLinkViewModel : ViewModel() {

    @Suppress("PropertyName")
    private val _resolvedUri = MutableLiveData<Uri>()
    /**
     * Read-only view of _resolvedUri, so observers cannot post values themselves.
     */
    val resolvedUri: LiveData<Uri>
        get() = _resolvedUri

    // OneLink short links are posted here unchanged
    @Suppress("PropertyName")
    private val _shortLinkUri = MutableLiveData<Uri>()
    val shortLinkUri: LiveData<Uri>
        get() = _shortLinkUri

    /**
     * Destinations a link can open: the objects carry no data, and the data classes carry the id
     * or filters they need.
     */
    sealed class DeepLinkTarget {
        object SingletonTargetB : DeepLinkTarget()
        object SingletonTargetC : DeepLinkTarget()
        object SingletonTargetD : DeepLinkTarget()
        data class OnOrderDetailsLink(val orderId: String) : DeepLinkTarget()
        data class OnPDPLink(val id: String) : DeepLinkTarget()
        data class ApplyNowLink(val siteCode: String?) : DeepLinkTarget()
        /**
         * Only id is required; every other filter is a nullable String, so an absent filter stays
         * null.
         */
        data class OnDepartmentCategoryOrCDPLink(
            val id: String,
            val size: String?,
            val sortByField: String?,
            val sortByDir: String?,
            val ccsToBoost: String?,
            val color: String?,
            val collection: String?,
            val style: String?,
            val occasion: String?,
            val rise: String?,
            val activity: String?,
            val fit: String?,
            val stretch: String?,
            val coverage: String?,
            val wash: String?,
            val length: String?,
            val legShape: String?,
            val details: String?,
            val performanceTechnology: String?,
            val fabricMaterial: String?,
            val destruction: String?,
            val neckline: String?,
            val supportType: String?,
            val pregnancyStage: String?,
            val panelType: String?,
            val sleeveLength: String?,
            val price: String?,
            val braType: String?,
            val sleeveType: String?,
            val popularSearches: String?,
            val packageQuantity: String?
        ) : DeepLinkTarget()

        object SingletonTargetG : DeepLinkTarget()
        object SingletonTargetI : DeepLinkTarget()
    }

    /**
     * Assigned and read only by callers; this class never touches it.
     */
    var pendingTarget: DeepLinkTarget? = null

    /**
     * Starts false and is never changed here; being atomic, callers on different threads can use
     * compareAndSet so a link is handled once.
     */
    val handled = AtomicBoolean(false)

    /**
     * note: web links wrapped by e-mail or tracking services that redirect to the actual target url,
     * so their domain differs from the actionable target url. List of these items.
     */
    private fun isTrackingLink(uri: Uri): Boolean {
        // Each check is a substring match on the whole URI string, so a listed host appearing
        // anywhere, for example in a query parameter such as ?r=click.email, also returns true.
        return when {
            uri.toString().contains("click.email") -> {
                true
            }
            uri.toString().contains("nam10.safelinks.protection.outlook.com") -> {
                true
            }
            uri.toString().contains("s.bluecore.com") -> {
                true
            }
            uri.toString().contains("mail-tracking.sendgrid.example") -> {
                true
            }
            uri.toString().contains("brand-one.attn.example") -> {
                true
            }
            uri.toString().contains("brand-two.attn.example") -> {
                true
            }
            uri.toString().contains("brand-three.attn.example") -> {
                true
            }
            uri.toString().contains("brand-four.attn.example") -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Substring match on the full string, so onelink.me anywhere in the URI counts.
     */
    private fun isOneLink(uriString: String): Boolean {
        // note: true if its a one link deeplink
        return uriString.contains("onelink.me")
    }

    fun notifyDeepLinkAcquired(uri: Uri){

        // Checked before the tracking check, and returns early so no network call is made for
        // short links.
        if(isOneLink(uri.toString())){
            _shortLinkUri.postValue(uri)
            return
        }

        // if the web link is a tracking link that contains re-direct url, we have to perform a network call to attain the target.
        if(isTrackingLink(uri)){

                // The blocking HTTP call runs off the main thread, and the job is cancelled when
                // viewModelScope is cleared.
                viewModelScope.launch(Dispatchers.Default) {

                    val resolvedUri = resolveRedirectUrl(uri)
                    //note: post the new url value to live data
                    resolvedUri?.let {

                        // resolveRedirectUrl falls back to the original string rather than null,
                        // so in practice this branch always runs, and only an empty result posts
                        // nothing.
                        if(it.isNotEmpty()){
                            // postValue is required here because this runs on a background thread.
                            _resolvedUri.postValue(Uri.parse(it))
                        }
                    }
                }

        }
        else{
            // no work to do here, so we pass the original value
            _resolvedUri.value = uri
        }
    }

    /**
     * Can be called from any thread, since postValue delivers on the main thread.
     */
    fun postUriString(uriString: String) {
        _resolvedUri.postValue(Uri.parse(uriString))
    }

    /**
     * Blocks until the request finishes, so it must run off the main thread; a new OkHttpClient is
     * built on each call.
     */
    fun resolveRedirectUrl(deepLink: Uri): String? {

        var url: String? = null

        val client = OkHttpClient()

        val requestB = Request.Builder().url(deepLink.toString())
        val request = OkHttp3Instrumentation.build(requestB)


        try {
            // OkHttp follows redirects by default, so response.request is the last request made
            // and holds the target URL.
            val response = OkHttp3Instrumentation.newCall(client, request).execute()

            url = response.request.url.toString()
            // Closes the response without reading the body, which releases the connection.
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // On an IOException url stays null, and the original link is returned instead.
        return if (url == null) deepLink.toString() else url

    }


}
