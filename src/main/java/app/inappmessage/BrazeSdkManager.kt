/*
 * Sets up the Braze SDK for the app and exposes in-app message readiness to the rest of the code.
 * initialize installs an InAppMessageListener that receives this object as its displayable, so the
 * listener's isReady and resume calls land in the InAppMessageController held here. It then
 * configures Braze, tags the current user with uuid as an alias and registers Braze's activity
 * lifecycle callbacks. Messages reach the listener only after initialize has set it.
 */
package app.inappmessage

import android.app.Application
import androidx.core.content.ContextCompat
import app.braze.BrazeSdkWrapper
import app.braze.InAppMessageController
import app.braze.InAppMessageDisplayable
import app.braze.InAppMessageWebUriHandler
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager

class BrazeSdkManager(
    private val application: Application,
    private val uuid: String,
    private val screenBlackList: Set<Class<*>>?,
    private val inAppMessageWebUriHandler: InAppMessageWebUriHandler
) : BrazeSdkWrapper, InAppMessageDisplayable {

    /**
     * Single readiness state shared by isReady, suspend and resume; the listener reads and resumes
     * it through this object.
     */
    private val controller = InAppMessageController()
    private val context = application.applicationContext
    override fun isReady() = controller.isReady()

    override fun suspend() = controller.suspend()

    override fun resume() = controller.resume()

    override fun initialize() {
        val inAppMessageManager = BrazeInAppMessageManager.getInstance()
        // Installed on the singleton manager before Braze.configure runs, so the listener is in
        // place before the configured instance is created.
        inAppMessageManager.setCustomInAppMessageManagerListener(
            InAppMessageListener(this, inAppMessageWebUriHandler, context)
        )
        val brazeConfig =
            BrazeConfig.Builder().setApiKey("YOUR_BRAZE_API_KEY")
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
                .setIsLocationCollectionEnabled(true)
                .setHandlePushDeepLinksAutomatically(true)
                .setPushDeepLinkBackStackActivityEnabled(false)
                .setPushHtmlRenderingEnabled(true)
                .setSmallNotificationIcon(context.resources.getResourceEntryName(NotificationIcons.smallIcon))
                .setDefaultNotificationAccentColor(ContextCompat.getColor(context, PropertyWrapper.notificationAccentColor))
                .build()
        Braze.configure(context, brazeConfig)
        // currentUser may be null, in which case no alias is added; otherwise uuid is attached
        // under a fixed alias label.
        Braze.getInstance(context).currentUser?.addAlias("tealium", uuid)
        // A non-null screenBlackList is handed to the lifecycle listener; when it is null the
        // listener is built with both boolean options set to true instead.
        screenBlackList?.let {
            application.registerActivityLifecycleCallbacks(
                BrazeActivityLifecycleCallbackListener(it)
            )
        }
            ?: application.registerActivityLifecycleCallbacks(
                BrazeActivityLifecycleCallbackListener(
                    true,
                    true
                )
            )
    }

    override fun changeUser(customerId: String) {
        Braze.getInstance(context).changeUser(customerId)
    }

}
