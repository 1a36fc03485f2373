/*
 * Sends a guest's ship-to through the hub box path. With the UPS access point flag on, the
 * add-address sheet's button opens a FenneZoBottomSheet. The test confirms a collect point by
 * calling the web view's Android bridge with a COLLECT_POINT_CONFIRMED event. It then checks that
 * the point's street became the bag's access point, that both sheets closed and that checkout
 * started.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.WebViewEngineStandIn
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoBottomSheet
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo.FenneZoWebView
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Job F7 (the hub box path): with UPS access point pick-up switched on, the guest's add-address sheet
 * from the bag offers the hub box sheet; the access point confirmed in its widget (played as
 * HubBoxAccessPointTest does, through the page's Android bridge) becomes the guest's ship-to, both
 * sheets close and checkout opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewEngineStandIn::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class GuestHubBoxTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchOn() {
            GuestBagHost.runExperiment()
            // The flag is added under the set's own lock, after the experiment is set up and
            // before any activity starts.
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "enable_ups_access_point_pickup" }
        }
    }

    @Test
    fun guestShipsToTheConfirmedAccessPoint() {
        val (home, sheet) = GuestBagHost.openAddressSheetAsGuest()
        sheet.requireView().findViewById<View>(R.id.ups_access_button).performClick()
        GuestBagHost.idle()
        val hubBox = GuestBagHost.navFragments(home).filterIsInstance<FenneZoBottomSheet>().single()
        val points = JsonParser.parseString(URL("${StandInHost.backend.baseUrl}fennezo/collect-points?postcode=62701").readText())
            .asJsonObject.getAsJsonArray("collectPoints")
        // A copy of the first point gets a pickupPerson object; an empty list fails at the index.
        val point = points[0].asJsonObject.deepCopy().apply {
            add("pickupPerson", JsonObject().apply {
                addProperty("firstName", "Casey"); addProperty("lastName", "Guest"); addProperty("phone", "5555550100")
            })
        }
        val event = JsonObject().apply { addProperty("topic", "COLLECT_POINT_CONFIRMED"); add("message", point) }
        // The event goes straight to the interface's widgetEvent as a JSON string, in the shape of
        // a widget message with topic and message.
        hubBox.requireView().findViewById<FenneZoWebView>(R.id.hub_box_webview).webAppInterface.widgetEvent(event.toString())
        GuestBagHost.idle()

        // The confirmed point's address.street1 must land in the bag's accessPoint as address1.
        assertEquals(point.getAsJsonObject("address").get("street1").asString, GuestBagHost.bag().accessPoint?.address1)
        assertTrue(GuestBagHost.navFragments(home).none { it is FenneZoBottomSheet || it is AddAddressForGuestBottomSheetDialogFragment })
        assertEquals(TallaVanActivity::class.java.name, GuestBagHost.startedActivity(home)?.component?.className)
    }
}
