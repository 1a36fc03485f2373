/*
 * Configures the Braze SDK for this app and plugs it into the shared notification contract. setUp
 * first installs a custom in-app message listener. It then builds and applies the SDK
 * configuration, registers the uuid as an alias on the current user and finally registers activity
 * lifecycle callbacks. Pause and resume come from VolatileMessageManagerDisplayable, so the
 * listener reads the same shared flag.
 */
package com.velmedex.notifications.braze

import android.app.Application
import androidx.core.content.ContextCompat
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.velmedex.notifications.InAppMessageWebUrlHandler
import com.velmedex.notifications.MessageManagerDisplayable
import com.velmedex.notifications.NotificationClient
import com.velmedex.notifications.VolatileMessageManagerDisplayable

/*
* BrazeNotificationClient is the implementation of the interaction with Braze through the Velmedex
* notifications module.
*/
internal class BrazeNotificationClient(
    private val application: Application,
    // Identifier registered as the Tealium alias of the current Braze user
    private val uuid: String,
    // Configurable set of activities where we don't want In-App messages to appear
    private val screenBlackList: Set<Class<*>>? = null,
    private val inAppMessageWebUriHandler: InAppMessageWebUrlHandler,
) : NotificationClient, MessageManagerDisplayable by VolatileMessageManagerDisplayable() {

    private val context = application.applicationContext

    override fun setUp() {
        if (REGISTER_IN_APP_MESSAGE_MANAGER) {
            // Passing this client as the predicate means the listener sees a pauseMessages call on
            // this client when it checks the next message.
            BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(
                // Custom IAM manager listener that triggers on the UI thread upon receipt of an in-app message
                // Allowing us to customize the intent / perform different operation when url is clicked
                VelmedexAppMessageManagerListener(
                    // Predicate to check if we are allowed to display messages
                    this,
                    // Custom event handler
                    inAppMessageWebUriHandler,
                    // Context to be used as the base for startActivity(intent)
                    context
                )
            )
        }
        // Set BrazeConfig
        val configBuilder = BrazeConfig.Builder()
            .setApiKey("YOUR_BRAZE_API_KEY")
            // Set the Firebase Cloud Messaging registration enabled flag.
            // This is required to use the Braze Firebase Cloud Messaging integration.
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            // Set the Sender ID
            .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
            // Enables location collection.
            .setIsLocationCollectionEnabled(true)
            .setHandlePushDeepLinksAutomatically(true)
            .setPushDeepLinkBackStackActivityEnabled(false)
            .setPushHtmlRenderingEnabled(true) // Allow HTML
        // The builder takes the drawable's entry name rather than its id, so the id is turned into
        // that name here.
        configBuilder.setSmallNotificationIcon(
            context.resources.getResourceEntryName(R.drawable.ic_push_notification_small)
        )
        configBuilder.setDefaultNotificationAccentColor(
            ContextCompat.getColor(
                context,
                R.color.color_push_notification_icon
            )
        )
        val brazeConfig = configBuilder.build()
        // Configure runs before getInstance below so that the instance picks up this
        // configuration.
        Braze.configure(context, brazeConfig)
        // When there is no current user, the alias is not added.
        Braze.getInstance(context).currentUser?.addAlias(ALIAS_TEALIUM, uuid)

        // With a blacklist, the listener gets only that set; otherwise it gets the session and
        // in-app registration flags, both true.
        if (screenBlackList != null) {
            application.registerActivityLifecycleCallbacks(
                // Listener that starts/stops the DataManager when the application is foregrounded/backgrounded
                // as well as upon configuration changes without explicitly having to call `openSession` and `closeSession`
                BrazeActivityLifecycleCallbackListener(screenBlackList)
            )
        } else {
            application.registerActivityLifecycleCallbacks(
                BrazeActivityLifecycleCallbackListener(
                    SESSION_HANDLING_ENABLED,
                    REGISTER_IN_APP_MESSAGE_MANAGER
                )
            )
        }
    }

    /**
     * Delegates to the Braze instance bound to the application context.
     */
    override fun changeUser(customerId: String) {
        Braze.getInstance(context).changeUser(customerId)
    }
}

/**
 * Only read when no blacklist was given.
 */
private const val SESSION_HANDLING_ENABLED = true
private const val REGISTER_IN_APP_MESSAGE_MANAGER = true
/**
 * Alias label under which the uuid is registered in setUp.
 */
private const val ALIAS_TEALIUM = "tealium"
