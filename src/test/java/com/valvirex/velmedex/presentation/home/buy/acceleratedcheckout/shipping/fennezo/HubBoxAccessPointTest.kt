package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingAddressViewHolder
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job G6: with UPS access point pick-up switched on, the review's shipping address offers the hub box sheet; the
 * access point confirmed in its widget (the test plays the widget: it searches the stand-in's collect points near
 * the address and reports the first through the page's Android bridge) becomes the checkout's ship-to, the
 * review shows it as the delivery address and the order placed ships there.
 */
@RunWith(RobolectricTestRunner::class)
class HubBoxAccessPointTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchOnAccessPoints() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "enable_ups_access_point_pickup" }
        }
    }

    @Test
    fun confirmedAccessPointIsTheDeliveryAddress() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1, addressState = "CO") // the address book's state charges a retail delivery fee

        ReviewHost.row(checkout, ShippingAddressViewHolder::class.java).findViewById<View>(R.id.container_ups).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<FenneZoBottomSheet>().single()
        val points = JsonParser.parseString(URL("${backend.baseUrl}fennezo/collect-points?postcode=62701").readText())
            .asJsonObject.getAsJsonArray("collectPoints")
        val point = points[0].asJsonObject.deepCopy().apply {
            add("pickupPerson", JsonObject().apply {
                addProperty("firstName", customer.firstName); addProperty("lastName", customer.lastName); addProperty("phone", "5555550100")
            })
        }
        val event = JsonObject().apply { addProperty("topic", "COLLECT_POINT_CONFIRMED"); add("message", point) }
        sheet.requireView().findViewById<FenneZoWebView>(R.id.hub_box_webview).webAppInterface.widgetEvent(event.toString())
        ReviewHost.idle()

        val street = point.getAsJsonObject("address").get("street1").asString
        assertTrue(ReviewHost.navFragments(checkout).none { it is FenneZoBottomSheet })
        val held = synchronized(backend.state) { backend.state.bag("customer:${customer.id}").accessPoint }
        assertEquals(street, held?.address1)
        // The point's city and state with the pick-up person's name and phone.
        val address = point.getAsJsonObject("address")
        assertEquals(listOf(address.get("city").asString, address.get("region").asString, customer.firstName, customer.lastName, "5555550100"),
            held?.let { listOf(it.city, it.state, it.firstName, it.lastName, it.phone) })
        val shipTo = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.ShippingAddressAcceleratedItem>().single()
        assertTrue(shipTo.toString(), shipTo.isUPSLocation)
        // Shipped to the point (in Illinois), the order carries no Colorado retail delivery fee.
        val totals = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single()
        assertEquals(totals.toString(), null, totals.lantaViaFee)
        val row = ReviewHost.row(checkout, ShippingAddressViewHolder::class.java)
        assertEquals(street, row.findViewById<TextView>(R.id.tv_person_address).text.toString())

        // The order placed ships to the access point, not to the address book's address.
        ReviewHost.review(checkout).requireView().findViewById<View>(R.id.button_review_place_order).performClick()
        ReviewHost.idle()
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals(listOf(customer.id, street), listOf(order.customerId, order.address?.address1))
    }
}
