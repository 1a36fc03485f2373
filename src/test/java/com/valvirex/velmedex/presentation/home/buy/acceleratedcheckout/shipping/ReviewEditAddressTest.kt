package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address.AddressBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingAddressViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.confirm.ConfirmAddressDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G4: a saved address's edit in the review's address book opens it in the edit sheet; the street the verification writes the postal way is confirmed, saved to the book, and the review ships to it. */
@RunWith(RobolectricTestRunner::class)
class ReviewEditAddressTest {

    /**
     * Reads StandInHost.backend once before the test runs; the value itself is not used.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun editedAddressShowsInTheReview() {
        val backend = StandInHost.backend
        val checkout = ReviewHost.openReview(backend.data.products.flatMap { it.skus }.first { it.stock > 0 }, 1)

        // Edit on the review's address row opens the address book, an
        // AddressBottomSheetDialogFragment.
        ReviewHost.row(checkout, ShippingAddressViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val book = ReviewHost.navFragments(checkout).filterIsInstance<AddressBottomSheetDialogFragment>().single()
        // The book's ChooserListFragment has the RecyclerView itself as its view, hence the cast.
        val list = book.childFragmentManager.fragments.filterIsInstance<ChooserListFragment>().single().requireView() as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.single { row -> ReviewHost.texts(row).any { it.contains("1 Main St") } }
            .findViewById<View>(R.id.button_edit_address).performClick()
        ReviewHost.idle()

        val edit = ReviewHost.navFragments(checkout).filterIsInstance<EditAddressBottomSheetDialogFragment>().single()
        // The form is nested in the edit sheet under R.id.address_form.
        val form = edit.childFragmentManager.findFragmentById(R.id.address_form) as FormAddressFragment
        val line1 = form.requireView().findViewById<TextView>(R.id.form_address_line_1_input_edit_text)
        // Precondition: the form opens pre-filled with the chosen address.
        assertEquals("1 Main St", line1.text.toString())
        line1.setText("40 Main Street")
        edit.requireView().findViewById<View>(R.id.button_save_address).performClick()
        ReviewHost.idle()
        // The confirm dialog lives in the form's child fragment manager, not in the checkout's
        // navigation.
        val confirm = form.childFragmentManager.fragments.filterIsInstance<ConfirmAddressDialogFragment>().single().requireView()
        // The suggestion shortens "Street" to "St", so the saved value differs from what was
        // typed.
        assertEquals("40 Main St", confirm.findViewById<TextView>(R.id.suggested_address_line_1).text.toString())
        confirm.findViewById<View>(R.id.use_selected_button).performClick()
        ReviewHost.idle()

        // orEmpty() turns a missing list for the customer into a failure of single(); single()
        // also requires exactly one address with id "addr-rv".
        val saved = synchronized(backend.state) { backend.state.addresses[backend.data.customer.id].orEmpty().single { it.id == "addr-rv" } }
        assertEquals("40 Main St", saved.address1)
        // The fields the edit did not touch must come through the save unchanged.
        assertEquals(listOf("Springfield", "IL", "62701", "5555550100"), with(saved) { listOf(city, state, zip, phone) })
        assertTrue(ReviewHost.navFragments(checkout).none { it is EditAddressBottomSheetDialogFragment })
        val shipping = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.ShippingAddressAcceleratedItem>().single()
        // The review's ship-to must be the edited address, checked through its string form.
        assertTrue(shipping.toString(), shipping.address.toString().contains("40 Main St"))
    }
}
