/*
 * Checks the checkout helpers on small inputs: how saved addresses are ordered and which is the
 * default, which image URL is picked, and how delivery dates are reformatted.
 */
package com.valvirex.velmedex.domain.extensions

import android.app.Application
import com.valvirex.velmedex.domain.home.buy.cart.model.ImageResourceData
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checkout rules that the shipping, review and bag screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutExtensionsTest {

    /**
     * Builds an address that differs from the others only in id and selection.
     */
    private fun address(id: String?, selected: Boolean) = CheckoutAddress(
        id = id, firstName = "Ana", lastName = "Lee", address1 = "1 Main St", address2 = null,
        city = "Springfield", state = "IL", zip = "62701", phone = "2175550100", selected = selected
    )

    @Test
    fun selectedAddressComesFirstAndAddressesWithoutIdAreDropped() {
        // The blank id " " is dropped even though it is selected; "b", the selected one, moves to
        // the front, and "a" and "c" keep their order.
        val sorted = listOf(address("a", false), address(" ", true), address("b", true), address("c", false))
            .getSortedAddressesBySelection()
        assertEquals(listOf("b", "a", "c"), sorted.map { it.id })
        assertEquals("b", sorted.getDefaultSelectedAddressId())
        // With no selected address, there is no default and the result is null.
        assertNull(listOf(address("a", false)).getDefaultSelectedAddressId())
    }

    @Test
    fun imageFallsBackFromLargeToThumbnailToSmall() {
        val large = ImageResourceData("https://img.example/large.jpg", "large")
        val thumbnail = ImageResourceData("https://img.example/thumb.jpg", "thumbnail")
        val small = ImageResourceData("small.jpg", "small")
        // Large wins even when it is listed last.
        assertEquals(large.url, getBestQualityValidUrl(listOf(small, thumbnail, large)))
        // A large entry whose url isn't a valid URL is passed over, so thumbnail is next.
        assertEquals(thumbnail.url, getBestQualityValidUrl(listOf(small, thumbnail, ImageResourceData("not a url", "large"))))
        // With only one image, small.jpg is returned even though it has no scheme.
        assertEquals(small.url, getBestQualityValidUrl(listOf(small)))
    }

    @Test
    fun deliveryDatesAreReformattedAndBadInputGivesEmpty() {
        // Input in month/day/year form is turned into a weekday and month name.
        assertEquals("Tuesday, December 1", "12/01/2026".getItByDateFormat("EEEE, MMMM d"))
        // Input with dashes isn't parsed and gives an empty string, not an exception.
        assertEquals("", getItByDateFormat("2026-12-01", "EEEE, MMMM d"))
    }
}
