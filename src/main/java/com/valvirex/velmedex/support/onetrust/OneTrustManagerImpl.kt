/*
 * Drives the consent SDK through one OTPublishersHeadlessSDK built in init from the Application.
 * init stores the application, app id and success callback. start builds the UI configuration JSON
 * and profile-sync parameters, then starts the SDK and runs the stored callback on success.
 * addEventListener, clearSdk and showPreferenceCenter act on that same instance and do nothing
 * before init, while getConsentManagerStatus builds its own instance from the given context.
 */
package com.valvirex.velmedex.support.onetrust

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject

private const val TAG = "OneTrust"

internal class OneTrustManagerImpl : OneTrustManager {

    private var application: Application? = null
    private lateinit var successCallback: () -> Unit
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    private var isLogEnabled: Boolean = false
    private var hasSdkStarted = false
    /**
     * Read directly by start, so calling start before init throws.
     */
    private lateinit var appId: String

    override fun init(application: Application, appId: String, initSuccessCallback: () -> Unit) {
        this.application = application
        otPublishersHeadlessSDK = OTPublishersHeadlessSDK(application)
        this.appId = appId
        this.successCallback = initSuccessCallback
    }

    override fun start(otConfigParams: OtConfigParams, externalCustomerId: String?, jwtToken: String?) {
        // Set as soon as start is called, before the SDK's success or failure callback, and
        // cleared again on failure.
        hasSdkStarted = true
        // Null when init has not run; the UX params then carry only the theme.
        val configJsonFile = application?.let { OneTrustUiConfig(it, otConfigParams).getOneTrustConfigJsonFile() }
        otPublishersHeadlessSDK?.startSDK(
            "cdn.cookielaw.org",
            appId,
            LANGUAGE_CODE_EN,
            getOTSdkParams(externalCustomerId, jwtToken, configJsonFile),
            object : OTCallback {
                override fun onSuccess(response: OTResponse) {
                    if (isLogEnabled) {
                        LogInstrumentation.i(TAG, response.toString())
                    }
                    // Success runs the callback given to init, while failure logs and clears
                    // hasSdkStarted without running it.
                    successCallback()
                }

                override fun onFailure(response: OTResponse) {
                    hasSdkStarted = false
                    LogInstrumentation.e(TAG, response.toString())
                }
            },
        )
    }

    /**
     * Profile sync is added only when both ids are present; e.g. externalCustomerId set with
     * jwtToken null builds params with the UX settings alone.
     */
    private fun getOTSdkParams(externalCustomerId: String?, jwtToken: String?, configJsonFile: String?): OTSdkParams {
        val sdkParamsBuilder = OTSdkParams.SdkParamsBuilder()
        if (externalCustomerId != null && jwtToken != null) {
            val otProfileSyncParams = getOTProfileSyncParams(
                externalCustomerId,
                jwtToken,
            )
            sdkParamsBuilder.setProfileSyncParams(otProfileSyncParams).shouldCreateProfile(BOOLEAN_TRUE)
        }
        val mOTUXParams = getOTUxParams(configJsonFile)
        return sdkParamsBuilder.setOTUXParams(mOTUXParams).build()
    }

    /**
     * Returns STATUS_DEFAULT_VALUE when the intent lacks the status extra.
     */
    override fun getCategoryStatusFromBroadCast(intent: Intent): Int {
        return intent.getIntExtra(
            "OTT_EVENT_STATUS",
            STATUS_DEFAULT_VALUE,
        )
    }

    override fun getOneTrustLifeCycleObserver(
        activity: AppCompatActivity,
        oneTrustListener: OneTrustListener,
    ): OneTrustLifeCycleObserver {
        return OneTrustLifeCycleObserver(activity, this, oneTrustListener)
    }

    /**
     * Binds the wrapper to the application context, which outlives activities; does nothing before
     * init.
     */
    override fun addEventListener(oneTrustListener: OneTrustListener) {
        application?.applicationContext?.let {
            otPublishersHeadlessSDK?.addEventListener(
                OneTrustEventListener(
                    oneTrustListener,
                    it,
                ),
            )
        }
    }

    override fun clearSdk() {
        otPublishersHeadlessSDK?.clearOTSDKData()
    }

    override fun hasSdkStarted(): Boolean = hasSdkStarted

    /**
     * Builds a separate SDK instance from the given context, so it does not depend on init;
     * returns true only when the group's status equals OT_STATUS_ENABLE_SDK_CONSTANT.
     */
    override fun getConsentManagerStatus(context: Context): Boolean {
        val oneTrustPublishersManager = OTPublishersHeadlessSDK(context)
        val categoryStatus = oneTrustPublishersManager.getConsentStatusForGroupId(
            OT_CATEGORY_ID_TARGETING_SOCIAL_MEDIA,
        )
        return categoryStatus == OT_STATUS_ENABLE_SDK_CONSTANT
    }

    /**
     * The theme is always set, and the JSON built by OneTrustUiConfig is parsed and added on top
     * only when present.
     */
    private fun getOTUxParams(configJsonFile: String?): OTUXParams {
        val mOTUXParamsBuilder = OTUXParams.OTUXParamsBuilder.newInstance()
        mOTUXParamsBuilder.setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
        configJsonFile?.let {
            val uxParamsJsonObject = JSONObject(it)
            mOTUXParamsBuilder.setUXParams(uxParamsJsonObject)
        }
        return mOTUXParamsBuilder.build()
    }

    /**
     * The parameters are nullable, but the only caller passes values already checked as non-null.
     */
    private fun getOTProfileSyncParams(identifier: String?, jwt: String?): OTProfileSyncParams {
        val mOTProfileSyncParamsBuilder = OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance()
        mOTProfileSyncParamsBuilder.setIdentifier(identifier)
            .setSyncProfileAuth(jwt)
            .setSyncProfile(BOOLEAN_TRUE)
        return mOTProfileSyncParamsBuilder.build()
    }

    override fun showPreferenceCenter(
        fragmentActivity: FragmentActivity,
        appFont: Typeface,
        typeFaceKey: String,
        titleTypeFace: String,
        appFontTitle: Typeface,
    ) {
        // Each Typeface is registered under its key string; the UI JSON from OneTrustUiConfig
        // refers to fonts by keys taken from OtConfigParams.
        val otConfiguration = OTConfiguration.OTConfigurationBuilder.newInstance()
            .addOTTypeFace(typeFaceKey, appFont)
            .addOTTypeFace(titleTypeFace, appFontTitle)
            .build()

        // No-op before init.
        otPublishersHeadlessSDK?.showPreferenceCenterUI(fragmentActivity, otConfiguration)
    }
}
