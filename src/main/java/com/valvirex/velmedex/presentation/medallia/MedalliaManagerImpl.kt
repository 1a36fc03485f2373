/*
 * Starts the Medallia SDK and, on reported success, marks itself initialized, sends version,
 * environment, brand and FullStory session URL as custom parameters, and installs an intercept
 * listener. That listener routes each engagement by id to a love dialog, a survey dialog or a
 * silent acceptance. Dialogs attach to the foreground activity read from VelmedexApp. The
 * application context from init serves only the Play review manager.
 */
package com.valvirex.velmedex.presentation.medallia

import android.app.Application
import android.content.Context

import com.valvirex.velmedex.config.VelmedexApp
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.medallia.digital.mobilesdk.MDCustomInterceptListener
import com.medallia.digital.mobilesdk.MDCustomInterceptListenerData
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDInterceptActionType
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.fullstory.FS
import com.valvirex.velmedex.presentation.utils.BrandManager

object MedalliaManagerImpl: MedalliaManager {

    /**
     * Only the init success callback in this object sets this true, and nothing here resets it,
     * though callers may change it through setInitialized.
     */
    private var isInitialized = false

    override fun isInitialized(): Boolean {
        return isInitialized
    }

    override fun setInitialized(isInitialized: Boolean) {
        this.isInitialized = isInitialized
    }

    override fun initializeMedallia(application: Application, medalliaBrandToken: String, version: Int, isProd: Boolean){
        val context = application.applicationContext
        // The callback is built before init runs and captures version and isProd, so they are sent
        // only once the SDK reports success.
        MedalliaDigital.init(application, medalliaBrandToken, getMDCallback(context, version, isProd))
    }

    private fun getMDCallback(context: Context, version: Int, isProd: Boolean): MDResultCallback {
        return object : MDResultCallback {
            override fun onSuccess() {
                // Marked first, so isInitialized() already returns true while the parameters and
                // listener are still being set up.
                setInitialized(true)
                setCustomParams("appVersion", version)
                setCustomParams("isProd", isProd)
                setCustomParams(MEDALLIA_BRAND_NAME, BrandManager.INSTANCE.getCurrentBrand().brandShortName)
                val brandRateDialogId = BrandManager.INSTANCE.getMedalliaBrandLoveDialogId()
                val brandSurveyDialogId = BrandManager.INSTANCE.getMedalliaBrandSurveyDialogId()
                registerMedalliaListener(
                    context,
                    brandRateDialogId,
                    brandSurveyDialogId
                )
                FS.getCurrentSessionURL()?.let { setCustomParams(MEDALLIA_FSURL, it) }
            }
            override fun onError(error: MDExternalError) {

            }
        }
    }

    override fun setCustomParams(name: String, value: Any) {
        MedalliaDigital.setCustomParameter(name, value)
    }

    /**
     * Installs an intercept listener keyed on the two given ids. The context is passed on, but
     * only the review flow in showReviewApp uses it.
     */
    fun registerMedalliaListener(context: Context, loveDialogId: String, surveyDialogId: String) {
        MedalliaDigital.setCustomInterceptListener(object : MDCustomInterceptListener() {
            override fun onTargetEvaluationSuccess(mdCustomInterceptListenerData: MDCustomInterceptListenerData?) {
                // Null data is ignored, and nothing is reported back for it.
                mdCustomInterceptListenerData?.let {
                    // Branches are tried in order, so if the love and survey ids are equal, the
                    // love dialog wins.
                    when (mdCustomInterceptListenerData.engagementId) {
                        loveDialogId -> {
                            showLoveDialog(context, mdCustomInterceptListenerData)
                        }
                        surveyDialogId -> {
                            showSurveyDialog(context, mdCustomInterceptListenerData)
                        }
                        else -> {
                            val message = mdCustomInterceptListenerData.customInterceptPayload.titleText
                            // An engagement with an unknown id and a title reuses the survey
                            // dialog. One without a title has nothing to show, so it is reported
                            // as accepted with no UI.
                            if (message.isEmpty()) {
                                customInterceptorTrigger(mdCustomInterceptListenerData, MDInterceptActionType.accepted)
                            } else {
                                showSurveyDialog(context, mdCustomInterceptListenerData)
                            }
                        }
                    }
                }
            }
        })
    }

    fun showLoveDialog(context: Context, listenerData: MDCustomInterceptListenerData){
        // A dialog needs an activity window, so the foreground activity is used rather than the
        // context argument, and one must be in the foreground when the engagement fires.
        val activity = VelmedexApp.lifecycleListener.foreGroundActivity!!

        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(listenerData.customInterceptPayload.titleText)

        if (listenerData.customInterceptPayload.subtitleText.isNotEmpty()) {
            builder.setMessage(listenerData.customInterceptPayload.subtitleText)
        }
        // Positive opens the Play in-app review and sends nothing to Medallia. Only the negative
        // button reports back, and it reports accepted.
        builder.setPositiveButton(listenerData.customInterceptPayload.provideFeedbackText) {dialog, id ->
            showReviewApp(context)
        }
        builder.setNegativeButton(listenerData.customInterceptPayload.declineText) { dialog, id ->
            customInterceptorTrigger(listenerData, MDInterceptActionType.accepted)
        }
        // Non-cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Same layout as the love dialog, but both buttons report to Medallia: positive as accepted,
     * negative as declined.
     */
    fun showSurveyDialog(context: Context, listenerData: MDCustomInterceptListenerData){
        val activity = VelmedexApp.lifecycleListener.foreGroundActivity!!

        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle(listenerData.customInterceptPayload.titleText)

        if (listenerData.customInterceptPayload.subtitleText.isNotEmpty()) {
            builder.setMessage(listenerData.customInterceptPayload.subtitleText)
        }
        builder.setPositiveButton(listenerData.customInterceptPayload.provideFeedbackText) {dialog, id ->
            customInterceptorTrigger(listenerData, MDInterceptActionType.accepted)
        }
        builder.setNegativeButton(listenerData.customInterceptPayload.declineText) { dialog, id ->
            customInterceptorTrigger(listenerData, MDInterceptActionType.declined)
        }

        builder.setCancelable(false)
        builder.show()
    }

    private fun showMedalliaForm(listenerData: MDCustomInterceptListenerData){
        MedalliaDigital.showForm(listenerData.engagementId, object : MDResultCallback {
            override fun onSuccess() {
                TODO("Not yet implemented")
            }

            override fun onError(p0: MDExternalError?) {
                TODO("Not yet implemented")
            }

        })
    }

    /**
     * Reports the user's choice for this engagement id. The completion callback is empty, so the
     * outcome is never observed.
     */
    fun customInterceptorTrigger(listenerData: MDCustomInterceptListenerData, type: MDInterceptActionType) {
        MedalliaDigital.customInterceptTrigger(listenerData.engagementId, type) {
        }
    }

    /**
     * Runs two async steps: request ReviewInfo, then launch the flow on whatever activity is in
     * the foreground when the request completes. A failed request or no foreground activity ends
     * silently.
     */
    private fun showReviewApp(context: Context) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val foreGroundActivity = VelmedexApp.lifecycleListener.foreGroundActivity
                foreGroundActivity?.let {
                    val flow = manager.launchReviewFlow(it, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                    }
                }

            }
        }
    }
}
