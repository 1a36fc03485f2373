/*
 * Picks the backend addresses and keys for the environment chosen in the default preferences
 * ("EnvironmentPref", Production when unset); back-door overrides per address are read from the
 * same preferences. The system property "velmedex.backend" (e.g. "http://127.0.0.1:8089/") points
 * every address handed out here at one stand-in backend, laid out as the backend serves them: the
 * main API and product recommendations at its root, the other services under a path each (ams/,
 * external/, cx/ for commerce, pcx/ for pemole commerce, reviews/, obreza/); the authentication
 * addresses (authBaseUrl, authSessionsUrl, authRevokeSessionsUrl) follow the paths of
 * VelmedexPathsProvider. The property "velmedex.secureBackend" (e.g. "https://127.0.0.1:8443/"),
 * the stand-in's TLS listener, serves the commerce address instead: the sign-in page the app's
 * secure web view loads from it is loaded over https only.
 */
package com.valvirex.velmedex.framework

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.framework.environment.PreferenceEnvironmentHelper
import com.valvirex.velmedex.framework.network.headers.VelmedexPathsProvider
import com.valvirex.velmedex.framework.utils.Brand

private const val PRODUCTION_ENVIRONMENT_INDEX = 0

private const val BASE_URL_PREF_KEY = "BaseUrlPref"
private const val AMS_URL_PREF_KEY = "AmsUrlPref"
private const val COMMERCE_URL_PREF_KEY = "CommerceUrlPref"
/**
 * The "New" keys are separate strings from COMMERCE_URL_PREF_KEY, so a value saved under the older
 * key is never read through them.
 */
private const val COMMERCE_URL_PREF_KEY_NEW = "CommerceUrlPrefNew"
private const val PEMOLE_COMMERCE_URL_PREF_KEY_NEW = "PemoleCommerceUrlPrefNew"
private const val EXTERNAL_URL_PREF_KEY = "ExternalUrlPref"
private const val POWER_REVIEW_API_KEY_PREF_KEY = "PowerReviewApiPref"
private const val POWER_REVIEW_WRITE_API_KEY_PREF_KEY = "PowerReviewWriteApiPref"
private const val POWER_REVIEW_MERCHANT_ID_BANANA_REPUBLIC_PREF_KEY =
    "PowerReviewMerchantIdBananaRepublicPref"
private const val POWER_REVIEW_MERCHANT_ID_OLD_NAVY_PREF_KEY = "PowerReviewMerchantIdOldNavyPref"
private const val POWER_REVIEW_MERCHANT_ID_GAP_PREF_KEY = "PowerReviewMerchantIdGapPref"
private const val POWER_REVIEW_MERCHANT_ID_ATHLETA_PREF_KEY = "PowerReviewMerchantIdAthletaPref"
private const val OBREZA_API_KEY_PREF_KEY = "ObrezaApiPref"
private const val ANDROID_OS_PARAM = "android"
private const val LANDING_CONTENT_PATH = "mobile/landing-page.json"

private const val ENVIRONMENT_PREF_KEY = "EnvironmentPref"
private const val BACKEND_PROPERTY = "velmedex.backend"
private const val SECURE_BACKEND_PROPERTY = "velmedex.secureBackend"

class EnvironmentManager(private val context: Context) : SharedPreferences.OnSharedPreferenceChangeListener {

    private val preferenceHelper = PreferenceEnvironmentHelper()

    private val pathsProvider = VelmedexPathsProvider()

    /**
     * Indexed as EnvironmentSwitcher maps names: production, stage, test, production-internal,
     * production-preview.
     */
    val environments: List<String> =
        listOf("Production", "Stage", "Test", "Production-Internal", "Production-Preview")

    private val baseUrlByEnvironment = mapOf(
        "Production" to "https://api.shop.example/",
        "Stage" to "https://stage.api.shop.example/",
        "Test" to "https://test.api.shop.example/",
        "Production-Internal" to "https://api-internal.shop.example/",
        "Production-Preview" to "https://api-preview.shop.example/"
    )

    /**
     * Root of the stand-in backend, always ending with "/", or null for the real addresses.
     */
    val backendUrl: String? = System.getProperty(BACKEND_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
        ?.let { if (it.endsWith("/")) it else "$it/" }

    private val secureBackendUrl: String? = System.getProperty(SECURE_BACKEND_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
        ?.let { if (it.endsWith("/")) it else "$it/" } ?: backendUrl

    var currentEnvironment: String = readEnvironment()
        private set

    @JvmName("currentEnvironmentName")
    fun getCurrentEnvironment(): String = currentEnvironment

    val isDebug: Boolean = false
    val isBackDoorDebug: Boolean = false

    val androidOSUrlParam: String = ANDROID_OS_PARAM

    @JvmName("androidOSUrlParamValue")
    fun getAndroidOSUrlParam(): String = androidOSUrlParam

    val baseUrl: String
        get() = backendUrl ?: pref(BASE_URL_PREF_KEY) ?: baseUrlByEnvironment.getValue(currentEnvironment)

    /**
     * The hosts the app's own headers go to.
     */
    val baseUrls: List<String>
        get() = listOf(baseUrl, commerceUrl).distinct()

    val amsUrl: String
        get() = backendUrl?.plus("ams/") ?: pref(AMS_URL_PREF_KEY) ?: baseUrlByEnvironment.getValue(currentEnvironment)

    val externalUrl: String
        get() = backendUrl?.plus("external/") ?: pref(EXTERNAL_URL_PREF_KEY) ?: "https://cdn.content.example/"

    /**
     * The welcome screen's landing image list, on the content host.
     */
    val landingContentUrl: String
        get() = externalUrl + LANDING_CONTENT_PATH

    val commerceUrl: String
        get() = secureBackendUrl?.plus("cx/") ?: pref(COMMERCE_URL_PREF_KEY) ?: baseUrlByEnvironment.getValue(currentEnvironment)

    val commerceUrlNew: String
        get() = backendUrl?.plus("cx/") ?: pref(COMMERCE_URL_PREF_KEY_NEW) ?: baseUrlByEnvironment.getValue(currentEnvironment)

    val pemoleCommerceUrlNew: String
        get() = backendUrl?.plus("pcx/") ?: pref(PEMOLE_COMMERCE_URL_PREF_KEY_NEW) ?: baseUrlByEnvironment.getValue(currentEnvironment)

    val productReviewUrl: String
        get() = backendUrl?.plus("reviews/") ?: "https://readservices-b2c.powerreviews.com"

    val powerReviewUrl: String
        get() = backendUrl?.plus("reviews/") ?: "https://writeservices.powerreviews.com"

    val productRecommendationUrl: String
        get() = backendUrl ?: "https://www.res-x.com/"

    val obrezaUrl: String
        get() = backendUrl?.plus("obreza/") ?: "https://distillery.obreza.co/"

    /**
     * Stand-in backend addresses of the authentication library, or null for the real ones; each
     * is the root followed by the path the app knows for that call (VelmedexPathsProvider).
     */
    val authBaseUrl: String?
        get() = backendUrl?.plus(pathsProvider.tokenPath)

    val authSessionsUrl: String?
        get() = backendUrl?.plus(pathsProvider.uxMobileV1Path)

    val authRevokeSessionsUrl: String?
        get() = backendUrl?.plus(pathsProvider.revokeSessionsPath)

    val powerReviewApiKey: String
        get() = pref(POWER_REVIEW_API_KEY_PREF_KEY) ?: "POWER_REVIEW_READ_API_KEY"

    val powerReviewWriteApiKey: String
        get() = pref(POWER_REVIEW_WRITE_API_KEY_PREF_KEY) ?: "POWER_REVIEW_WRITE_API_KEY"

    @JvmName("powerReviewWriteApiKeyValue")
    fun getPowerReviewWriteApiKey(): String = powerReviewWriteApiKey

    fun getPowerReviewMerchantId(brand: Brand): String =
        when (brand) {
            Brand.BananaRepublic -> pref(POWER_REVIEW_MERCHANT_ID_BANANA_REPUBLIC_PREF_KEY)
            Brand.OldNavy -> pref(POWER_REVIEW_MERCHANT_ID_OLD_NAVY_PREF_KEY)
            Brand.GAP -> pref(POWER_REVIEW_MERCHANT_ID_GAP_PREF_KEY)
            Brand.Athleta -> pref(POWER_REVIEW_MERCHANT_ID_ATHLETA_PREF_KEY)
        } ?: "MERCHANT_${brand.brandCode}"

    val obrezaApiKey: String
        get() = pref(OBREZA_API_KEY_PREF_KEY) ?: "OBREZA_API_KEY"

    @JvmName("obrezaApiKeyValue")
    fun getObrezaApiKey(): String = obrezaApiKey

    init {
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == ENVIRONMENT_PREF_KEY || key == null) {
            currentEnvironment = readEnvironment()
        }
    }

    private fun readEnvironment(): String =
        pref(ENVIRONMENT_PREF_KEY)?.trim()?.takeIf { it in environments }
            ?: environments[PRODUCTION_ENVIRONMENT_INDEX]

    private fun pref(key: String): String? =
        preferenceHelper.getPreferenceStringValue(key, context)?.takeIf { it.isNotBlank() }
}
