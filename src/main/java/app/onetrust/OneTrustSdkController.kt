/*
 * Wraps the OneTrust headless SDK behind OneTrustController. init must run first: it stores the
 * Application, creates the SDK instance and keeps the app id and success callback. Until then, the
 * methods that go through the nullable sdk do nothing. startSdk serializes the styling from
 * OtConfigParams to JSON, builds SDK parameters with optional profile sync, starts the SDK and
 * calls the stored callback on success. Listener registration, the preference center and data
 * clearing go through the same sdk, while isConsentGiven builds its own instance from the Context
 * it is given.
 */
package app.onetrust

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.fullstory.FS
import com.valvirex.velmedex.support.onetrust.OneTrustLifeCycleObserver
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject

class OneTrustSdkController : OneTrustController {

    private var application: Application? = null
    private var sdk: OTPublishersHeadlessSDK? = null

    private var started = false
    private lateinit var appId: String
    /**
     * Set by init; invoked only from the SDK's onSuccess callback.
     */
    private lateinit var successCallback: () -> Unit

    private fun buildProfileSyncParams(
        externalCustomerId: String?,
        jwtToken: String?
    ): OTProfileSyncParams {
        return OTProfileSyncParams.OTProfileSyncParamsBuilder
            .newInstance()
            .setIdentifier(externalCustomerId)
            .setSyncProfileAuth(jwtToken)
            .setSyncProfile("true")
            .build()
    }

    private fun buildSdkParams(
        externalCustomerId: String?,
        jwtToken: String?,
        configJsonFile: String?
    ): OTSdkParams {
        // Profile sync is added only when both id and token are present; with either null the
        // builder gets the UX params alone.
        return OTSdkParams.SdkParamsBuilder().run {
            if (externalCustomerId != null && jwtToken != null) {
                setProfileSyncParams(buildProfileSyncParams(externalCustomerId, jwtToken))
                shouldCreateProfile("true")
            }

            setOTUXParams(buildUxParams(configJsonFile))
            build()
        }
    }

    private fun buildUxParams(configJsonFile: String?): OTUXParams {
        return OTUXParams.OTUXParamsBuilder
            .newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .apply {
                if (configJsonFile != null) {
                    // JSONObject throws JSONException if the serialized string is not valid JSON,
                    // which would abort startSdk.
                    setUXParams(JSONObject(configJsonFile))
                }
            }
            .build()
    }

    override fun getOtEventStatus(intent: Intent): Int {
        // Yields -1 when the Intent carries no such extra.
        return intent.getIntExtra("OTT_EVENT_STATUS", -1)
    }

    override fun addListener(oneTrustListener: OneTrustListener) {
        // Before init there is no Application, so no listener is registered.
        val context = application?.applicationContext ?: return
        sdk?.addEventListener(OneTrustEventListener(oneTrustListener, context))
    }

    override fun createLifecycleObserver(
        activity: AppCompatActivity,
        oneTrustListener: OneTrustListener
    ): OneTrustLifeCycleObserver {
        return OneTrustLifeCycleObserver(activity, this, oneTrustListener)
    }

    override fun showPreferenceCenter(
        fragmentActivity: FragmentActivity,
        appFont: Typeface,
        typeFaceKey: String,
        titleTypeFace: String,
        appFontTitle: Typeface,
    ) {
        // The typeFaceKey and titleTypeFaceKey strings written into the UX JSON pair with the
        // names registered here.
        val otConfig =
            OTConfiguration.OTConfigurationBuilder.newInstance()
                .addOTTypeFace(typeFaceKey, appFont)
                .addOTTypeFace(titleTypeFace, appFontTitle).build()
        sdk?.showPreferenceCenterUI(fragmentActivity, otConfig)
    }

    override fun startSdk(
        otConfigParams: OtConfigParams,
        externalCustomerId: String?,
        jwtToken: String?
    ) {

        // Set before the SDK call and whatever its outcome, so isStarted reports that a start was
        // requested.
        started = true

        // Null without init, but then sdk is null too, and the safe call below skips startSDK and
        // the building of its arguments.
        val configJsonFile =
            application?.let { OneTrustConfigSerializer(it, otConfigParams).toJson2() }

        sdk?.startSDK(
            "cdn.cookielaw.org",
            appId,
            "en",
            buildSdkParams(externalCustomerId, jwtToken, configJsonFile),
            object : OTCallback {
                override fun onFailure(response: OTResponse) {
                    if (debugLogging) {
                        FS.log_i("OneTrust", response.toString())
                    }
                }

                override fun onSuccess(response: OTResponse) {
                    if (debugLogging) {
                        FS.log_i("OneTrust", response.toString())
                    }
                    successCallback()
                }
            },
        )
    }

    override fun isConsentGiven(context: Context): Boolean {
        // Uses a new SDK instance on the passed Context, so it works without init; a status of 1
        // counts as given and any other value as not.
        val ot = OTPublishersHeadlessSDK(context)
        return ot.getConsentStatusForGroupId("C0004") == 1
    }

    override fun isStarted(): Boolean {
        return started
    }

    override fun clearSdkData() {
        sdk?.clearOTSDKData()
    }

    fun init(
        application: Application,
        appId: String,
        initSuccessCallback: () -> Unit,
    ) {
        this.application = application
        this.sdk = OTPublishersHeadlessSDK(application)
        this.appId = appId
        this.successCallback = initSuccessCallback
    }

    private var debugLogging = false
}
