/*
 * Checks the in-app message listener that the app sets on the Braze manager. A button with an
 * https link starts the app's WebViewActivity with that link as its url extra and leaves the
 * message's animateOut false. A custom-scheme link instead starts an ACTION_VIEW intent for the
 * URI. The test also checks that Tealium's data layer, under the instance it looks up, holds
 * native_uuid equal to the UUID from the unique-identifier provider.
 */
package com.velmedex.notifications.braze

import android.content.Intent
import android.net.Uri
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.tealium.core.Tealium
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.framework.utils.UniqueIdentifierProviderImpl
import com.valvirex.velmedex.presentation.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job Q5: VelmedexApp sets up Braze: in-app message links open in the app's web view or the system, the user's alias reaches Tealium. */
@RunWith(RobolectricTestRunner::class)
class BrazeInAppMessagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun inAppMessageButtonsOpenTheirLinksAndTealiumKnowsTheBrazeAlias() {
        val app = VelmedexApp.getInstance()
        val listener = BrazeInAppMessageManager.getInstance().inAppMessageManagerListener
        val message = InAppMessageModal()

        // A true return means the listener reports the button click as handled.
        assertTrue(listener.onInAppMessageButtonClicked(message, button("https://www.example.com/offers")))
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://www.example.com/offers", web.getStringExtra("url"))
        // After the web link is handled, the message's animateOut flag must be false.
        assertFalse(message.animateOut)

        // Other schemes go to whatever the system opens them with.
        assertTrue(listener.onInAppMessageButtonClicked(InAppMessageModal(), button("velmedex://products/123")))
        // Taken from the queue after the web intent was already consumed, so this is the intent
        // for the second click.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("velmedex://products/123"), view.data)

        // Compares a freshly built provider's UUID with the value stored in the data layer; a
        // missing instance or key gives null and fails.
        assertEquals(UniqueIdentifierProviderImpl(app).getUUID(),
            Tealium.get("gapinc")?.dataLayer?.getString("native_uuid"))
    }

    /**
     * Sets the button's click action to URI with the parsed link, which is the case the listener's
     * link handling receives.
     */
    private fun button(link: String) = MessageButton().apply { setClickBehavior(ClickAction.URI, Uri.parse(link)) }
}
