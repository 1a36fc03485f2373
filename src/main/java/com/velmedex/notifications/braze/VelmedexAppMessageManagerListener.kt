/*
 * Reacts to Braze in-app message events: it decides whether each message shows, adjusts modal
 * views for accessibility after they open and routes button links. https links go to the injected
 * web handler and close the message; links with other schemes launch an ACTION_VIEW intent from
 * the held context. The display decision reads the shared pause flag and then always clears it, so
 * a pause holds back only the next message checked.
 */
package com.velmedex.notifications.braze

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.support.BrazeFunctionNotImplemented
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.velmedex.notifications.InAppMessageWebUrlHandler
import com.velmedex.notifications.MessageManagerDisplayable
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.ref.WeakReference

/**
 * Customized implementation of [IInAppMessageManagerListener].
 */
internal class VelmedexAppMessageManagerListener(
    private val displayable: MessageManagerDisplayable,
    private val uriHandler: InAppMessageWebUrlHandler,
    context: Context
) : IInAppMessageManagerListener {

    /**
     * Held weakly so the listener does not keep the context alive; once the reference is cleared,
     * non-https button links open nothing.
     */
    private val weakContext = WeakReference(context)

    // Called before an in-app message View is opened.
    override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
    }

    /**
     * Only modal messages get the accessibility rework; every message type is logged at error
     * level.
     */
    override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
        if (inAppMessage.messageType == MessageType.MODAL) {
            BrazeModalAccessibilityTweaks()(inAppMessageView, inAppMessage)
        }
        LogInstrumentation.e("Braze", "afterInAppMessageViewOpened  <<<<<<<<<")
    }

    // Called just after an in-app message Native View has been closed.
    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
        LogInstrumentation.e("Braze", "afterInAppMessageViewClosed >>>>>>>>>>")
    }

    // Called when a click action for an in-app message occurs.
    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        // Returning false leaves the click to the default handling.
        return false
    }

    // InAppMessage was dismissed
    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
    }

    /**
     * Called when a button click action for an in-app message occurs.
     *
     * Return true if the in-app message click has been handled and should not be forwarded to
     * registered IInAppMessageManagerListeners.
     *
     * Return false if the registered listeners should attempt to handle the in-app message click.
     */
    override fun onInAppMessageButtonClicked(
        inAppMessage: IInAppMessage,
        button: MessageButton
    ): Boolean {
        // Braze IAM button click event handler
        button.uri?.let { uri ->
            // HTTPS urls are passed to the web url handler
            // All external uris are handled by the default Android intent handler
            if (uri.scheme == URI_SCHEMA_SECURE) {
                // The comparison is exact, so only a lowercase "https" scheme lands here; for
                // example, a link with scheme http takes the intent branch.
                uriHandler.handleUrl(uri.toString())
                // Animate-out is turned off before hiding so the message closes without animation
                // as the web handler takes over; returning true stops other listeners from
                // handling the click.
                inAppMessage.animateOut = false
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
                return true
            } else {
                // NEW_TASK is required because the context, which is the application context
                // passed in by the client, is not an activity.
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.let {
                    try {
                        weakContext.get()?.startActivity(it) ?: return false
                        // Closed here as Braze's own handling would, so the message does not stay
                        // over the opened link.
                        inAppMessage.animateOut = false
                        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the uri, so false lets the registered listeners try.
                        return false
                    }
                }
            }
        }
        // Also reached when the button has no uri, so that case is never reported as handled.
        return false
    }

    @Deprecated(
        "InAppMessageCloser is deprecated",
        ReplaceWith("onInAppMessageButtonClicked(inAppMessage, button)")
    )
    @Throws(BrazeFunctionNotImplemented::class)
    override fun onInAppMessageButtonClicked(
        inAppMessage: IInAppMessage,
        button: MessageButton,
        inAppMessageCloser: InAppMessageCloser?
    ): Boolean {
        // Both deprecated overloads forward to the interface's own implementation, which is
        // declared to throw BrazeFunctionNotImplemented.
        return super.onInAppMessageButtonClicked(inAppMessage, button, inAppMessageCloser)
    }

    @Deprecated(
        "InAppMessageCloser is deprecated",
        ReplaceWith("onInAppMessageClicked(inAppMessage)")
    )
    @Throws(BrazeFunctionNotImplemented::class)
    override fun onInAppMessageClicked(
        inAppMessage: IInAppMessage,
        inAppMessageCloser: InAppMessageCloser?
    ): Boolean {
        return super.onInAppMessageClicked(inAppMessage, inAppMessageCloser)
    }

    override fun beforeInAppMessageViewClosed(inAppMessageView: View, inAppMessage: IInAppMessage) {
    }

    /**
     * Called by Braze before an In-App Message is displayed.
     *
     * Return [InAppMessageOperation.DISPLAY_NOW] to display the In-App Message.
     *
     * Return [InAppMessageOperation.DISPLAY_LATER] to hold back the In-App Message. It can be held back indefinitely as long as future triggers request that same `inAppMessage` and the current `iInAppMessageManagerListener.beforeInAppMessageDisplayed()` returns [InAppMessageOperation.DISPLAY_NOW].
     *
     * Return [InAppMessageOperation.DISCARD] to discard the In-App Message. It will never be displayed.
     */
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        // Example: after pauseMessages, the next message gets DISPLAY_LATER and the flag resets,
        // so the following check returns DISPLAY_NOW.
        return if (displayable.isAllowed()) {
            InAppMessageOperation.DISPLAY_NOW
        } else {
            InAppMessageOperation.DISPLAY_LATER
        }.also {
            // Runs after either outcome, so only a fresh pauseMessages call can hold back a later
            // message.
            displayable.resumeMessages()
        }
    }
}

// HTTPS Scheme
private const val URI_SCHEMA_SECURE = "https"
