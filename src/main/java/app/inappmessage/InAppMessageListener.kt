/*
 * Reacts to Braze in-app message lifecycle events on behalf of the app. Display is gated by the
 * InAppMessageDisplayable given in the constructor: a message is shown at once only when it
 * reports ready, and resume is called afterwards in both cases. Modal messages get their
 * accessibility setup when their view opens, and open and close are logged through FS. Button taps
 * with a URI are routed either to the web URI handler or to an ACTION_VIEW intent, and the message
 * is closed when the tap is handled here.
 */
package app.inappmessage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import app.braze.InAppMessageDisplayable
import app.braze.InAppMessageWebUriHandler
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.fullstory.FS
import java.lang.ref.WeakReference

private const val BRAZE_LOG_TAG = "Braze"

class InAppMessageListener(
    private val displayable: InAppMessageDisplayable,
    private val uriHandler: InAppMessageWebUriHandler,
    context: Context
) : IInAppMessageManagerListener {

    /**
     * Held weakly so the listener does not keep the context alive; get() can return null, which
     * makes button handling fall back to returning false.
     */
    private val contextRef: WeakReference<Context>

    init {
        contextRef = WeakReference(context)
    }

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        // Example: when isReady is false, DISPLAY_LATER is returned, yet resume still runs before
        // returning.
        val operation = if (displayable.isReady()) {
            InAppMessageOperation.DISPLAY_NOW
        } else {
            InAppMessageOperation.DISPLAY_LATER
        }
        displayable.resume()
        return operation
    }

    override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
        // Only MODAL messages get the accessibility pass; other types open unchanged.
        if (inAppMessage.messageType == MessageType.MODAL) {
            InAppMessageAccessibility().applyAccessibility(inAppMessageView, inAppMessage)
        }
        FS.log_e(BRAZE_LOG_TAG, "afterInAppMessageViewOpened  <<<<<<<<<")
    }

    override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {}

    override fun beforeInAppMessageViewClosed(inAppMessageView: View, inAppMessage: IInAppMessage) {}

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
        FS.log_e(BRAZE_LOG_TAG, "afterInAppMessageViewClosed >>>>>>>>>>")
    }


    /**
     * Returning false leaves body clicks to the SDK's default click handling.
     */
    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        return false
    }


    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
        // A button without a URI is not handled here and falls through to false.
        val uri = button.uri
        if (uri != null) {
            // Only the https scheme goes to uriHandler; the message is then hidden straight away
            // with its exit animation turned off, and true reports the tap as handled.
            if (uri.scheme == "https") {
                uriHandler.handleUri(uri.toString())
                inAppMessage.isAnimateOut = false
                val inAppManager = BrazeInAppMessageManager.getInstance()
                inAppManager.hideCurrentlyDisplayingInAppMessage(true)
                return true
            } else {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                // NEW_TASK is needed because the context may not be an Activity, and starting an
                // activity from a non-Activity context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no app handles the scheme, false leaves the click to Braze's default
                // handling; once started, the message is closed here and true stops it.
                try {
                    contextRef.get()?.startActivity(intent) ?: return false
                    inAppMessage.isAnimateOut = false
                    BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
                    return true
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
        // Reached for a null URI, or for a non-https URI that no app could open.
        return false
    }


    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {}
}
