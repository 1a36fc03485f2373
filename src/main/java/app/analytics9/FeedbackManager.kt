/*
 * Connects the app to the Medallia Digital SDK and shows the dialogs its engagements ask for.
 * initialize starts the SDK with an InitCallback; only when that callback succeeds is isEnabled
 * set, custom parameters sent and an InterceptListener registered. The listener routes each
 * targeted engagement by id and title to a Play review prompt, a survey prompt, or a direct
 * accepted action sent without any dialog. Both prompts are built on the app's current activity
 * and cannot be cancelled, so only their buttons close them. Survey buttons report back through
 * sendInterceptAction, while the review button hands off to the Google Play in-app review flow.
 */
package app.analytics9

import android.app.Application
import android.content.Context
import app.ui.common2.BrandConfig
import com.fullstory.FS
import com.valvirex.velmedex.config.VelmedexApp
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.medallia.digital.mobilesdk.MDCustomInterceptListener
import com.medallia.digital.mobilesdk.MDCustomInterceptListenerData
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDInterceptActionType
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import dialog.AlertDialogBuilder

/**
 * A singleton, so isEnabled and the registered listener are shared by every caller in the process.
 */
object FeedbackManager {

    private fun ignoreTriggerError(mdExternalError: MDExternalError) {}

   /**
    * Holds the values from initialize until the SDK reports success; onError does nothing, so a
    * failed init leaves isEnabled false and registers no listener.
    */
   class InitCallback(private val version: Int, private val isProd: Boolean, private val context: Context): MDResultCallback {
       override fun onError(error: MDExternalError?) {
       }

       /**
        * The brand name and dialog ids are read from BrandConfig when the SDK succeeds, not when
        * initialize is called, so a brand change in between is picked up.
        */
       override fun onSuccess() {
           isEnabled = true
           setParameter("appVersion", version)
           setParameter("isProd", isProd)
           setParameter("brandName", BrandConfig.getCurrent().getBrand().getBrandShortName())
           registerInterceptListener(context, BrandConfig.getCurrent().getLoveDialogId(),
               BrandConfig.getCurrent().getSurveyDialogId()
           )
           // This stays last, and the session URL is set only when a current session exists.
           FS.getCurrentSessionURL()?.let { setParameter("fullStoryURL", it) }
       }

   }

    private fun createInitCallback(context: Context, version: Int, isProd: Boolean): MDResultCallback =
    InitCallback(version, isProd, context)

    /**
     * Needs a current activity when the engagement fires, because the !! throws
     * NullPointerException if there is none.
     */
    private fun promptForReview(context: Context, mdCustomInterceptListenerData: MDCustomInterceptListenerData) {
        val alertDialogBuilder = AlertDialogBuilder(VelmedexApp.getInstance().getCurrentActivity()!!)
        alertDialogBuilder.setTitle(mdCustomInterceptListenerData.customInterceptPayload.titleText)
        // An empty subtitle gives a dialog with a title and buttons only.
        if (mdCustomInterceptListenerData.customInterceptPayload.subtitleText.isNotEmpty()) {
            alertDialogBuilder.setMessage(mdCustomInterceptListenerData.customInterceptPayload.subtitleText)
        }
        alertDialogBuilder.setPositiveButton(mdCustomInterceptListenerData.customInterceptPayload.provideFeedbackText) { _, _ ->
            onReviewConfirmed(context)
        }
        alertDialogBuilder.setNegativeButton(mdCustomInterceptListenerData.customInterceptPayload.declineText) { _, _ ->
            onPromptSkipped(mdCustomInterceptListenerData)
        }
        // Back presses and outside taps do not dismiss the dialog, so one of the two button
        // handlers always runs.
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Only starts the Play review request; nothing is sent to Medallia on this path.
     */
    private fun onReviewConfirmed(context: Context) {
           requestReview(context)
    }

    private fun onPromptSkipped(mdCustomInterceptListenerData: MDCustomInterceptListenerData) {
        sendInterceptAction(mdCustomInterceptListenerData, MDInterceptActionType.accepted)
    }

     /**
      * Runs in two asynchronous steps: fetch ReviewInfo, then launch the flow. If the fetch fails,
      * nothing is shown and no error is reported.
      */
     private fun requestReview(context: Context) {
        val reviewManager = ReviewManagerFactory.create(context);
        val request = reviewManager.requestReviewFlow();

        request.addOnCompleteListener { requestCompleteTask: Task<ReviewInfo> ->
            if (requestCompleteTask.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = requestCompleteTask.result;
                // The activity is read again when the fetch completes rather than captured at
                // click time, and the flow is skipped if none is current by then.
                val currentActivity = VelmedexApp.getInstance().getCurrentActivity()
                if (currentActivity != null) {
                    val flow = reviewManager.launchReviewFlow(currentActivity, reviewInfo)
                    flow.addOnCompleteListener { _: Task<Void> ->
                        // Nothing to do once the review flow has finished.
                    }
                }
            }
        }
    }


    /**
     * Same dialog layout as promptForReview, but both buttons report the user's choice to Medallia
     * for this engagement.
     */
    private fun promptForSurvey(context: Context, mdCustomInterceptListenerData: MDCustomInterceptListenerData) {
        val alertDialogBuilder = AlertDialogBuilder(VelmedexApp.getInstance().getCurrentActivity()!!)
        alertDialogBuilder.setTitle(mdCustomInterceptListenerData.customInterceptPayload.titleText)
        if (mdCustomInterceptListenerData.customInterceptPayload.subtitleText.isNotEmpty()) {
            alertDialogBuilder.setMessage(mdCustomInterceptListenerData.customInterceptPayload.subtitleText)
        }
        alertDialogBuilder.setPositiveButton(mdCustomInterceptListenerData.customInterceptPayload.provideFeedbackText) { _, _ ->
            onSurveyAccepted(mdCustomInterceptListenerData)
        }
        alertDialogBuilder.setNegativeButton(mdCustomInterceptListenerData.customInterceptPayload.declineText) { _, _ ->
            onSurveyDeclined(mdCustomInterceptListenerData)
        }
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun onSurveyAccepted(mdCustomInterceptListenerData: MDCustomInterceptListenerData) {
        sendInterceptAction(mdCustomInterceptListenerData, MDInterceptActionType.accepted)
    }

    private fun onSurveyDeclined(mdCustomInterceptListenerData: MDCustomInterceptListenerData) {
        sendInterceptAction(mdCustomInterceptListenerData, MDInterceptActionType.declined)
    }

    /**
     * Reports the action for the engagement's id; any error returned by the SDK goes to
     * ignoreTriggerError, which discards it.
     */
    fun sendInterceptAction(mdCustomInterceptListenerData: MDCustomInterceptListenerData, action: MDInterceptActionType) =
        MedalliaDigital.customInterceptTrigger(mdCustomInterceptListenerData.engagementId, action) { error ->
            ignoreTriggerError(error)
        }

    /**
     * The callback gets the application context, which lives as long as the process, and that
     * context is later stored in the InterceptListener.
     */
    fun initialize(application: Application, medalliaBrandToken: String, version: Int, isProd: Boolean){
        MedalliaDigital.init(application, medalliaBrandToken, createInitCallback(application.applicationContext, version, isProd))
    }

     class InterceptListener(private val loveDialogId: String, private val context: Context, private val surveyDialogId: String): MDCustomInterceptListener() {
         /**
          * Null data is ignored. Id checks come first: for example, an engagement whose id equals
          * loveDialogId always gets the review prompt even if surveyDialogId is the same. An
          * unknown id with an empty title is accepted at once with no dialog, and any other
          * unknown id gets the survey dialog.
          */
         override fun onTargetEvaluationSuccess(mdCustomInterceptListenerData: MDCustomInterceptListenerData?) {
             mdCustomInterceptListenerData?.apply {
             if(engagementId == loveDialogId ) {
                 promptForReview(context, this)
             } else if(engagementId == surveyDialogId) {
                 promptForSurvey(context, this)
             } else if(customInterceptPayload.titleText.isEmpty()) {
                 sendInterceptAction(this, MDInterceptActionType.accepted)
             } else {
                 promptForSurvey(context, this)
             }

         }
        }
    }

    /**
     * Each call builds a new listener carrying the given ids and context.
     */
    fun registerInterceptListener(context: Context, loveDialogId: String, surveyDialogId: String) =
        MedalliaDigital.setCustomInterceptListener(InterceptListener(loveDialogId, context, surveyDialogId))

    /**
     * Takes Any, and this file passes Int, Boolean and String values through unchanged.
     */
    fun setParameter(name: String, value: Any) = MedalliaDigital.setCustomParameter(name, value)

    /**
     * Starts false and is set to true only from InitCallback.onSuccess; nothing here sets it back
     * to false.
     */
    var isEnabled = false
}
