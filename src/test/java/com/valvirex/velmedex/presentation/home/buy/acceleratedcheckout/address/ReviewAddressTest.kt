package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.ShippingAddress
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingAddressViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G4: the review's shipping address opens the customer's address book; picking another saved address sends it to the checkout, and the review ships to it. */
@RunWith(RobolectricTestRunner::class)
class ReviewAddressTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun pickedAddressShowsInTheReview() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        synchronized(backend.state) {
            backend.state.addresses.getOrPut(customer.id) { mutableListOf() } +=
                ShippingAddress("addr-oak", customer.firstName, customer.lastName, "22 Oak Ave", null, "Chicago", "IL", "60601", "5555550100", "US", "VERIFIED", false)
        }
        val checkout = ReviewHost.openReview(backend.data.products.flatMap { it.skus }.first { it.stock > 0 }, 1)
        fun shipping() = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.ShippingAddressAcceleratedItem>().single()
        assertTrue(shipping().toString(), shipping().address.toString().contains("1 Main St"))

        ReviewHost.row(checkout, ShippingAddressViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<AddressBottomSheetDialogFragment>().single()
        val list = sheet.childFragmentManager.fragments.filterIsInstance<ChooserListFragment>().single().requireView() as RecyclerView
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(2, rows.size)
        rows.single { row -> ReviewHost.texts(row).any { it.contains("22 Oak Ave") } }.performClick()
        ReviewHost.idle()

        assertEquals("addr-oak", synchronized(backend.state) { backend.state.bag("customer:${customer.id}").shippingAddressId })
        assertTrue(ReviewHost.navFragments(checkout).none { it is AddressBottomSheetDialogFragment })
        assertTrue(shipping().toString(), shipping().address.toString().contains("22 Oak Ave"))
        assertTrue(ReviewHost.texts(ReviewHost.row(checkout, ShippingAddressViewHolder::class.java)).any { it.contains("22 Oak Ave") })
    }
}
