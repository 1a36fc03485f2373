package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.address

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ShippingAddress
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.ShippingAddressViewHolder
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.AddAddressBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.ChooserListFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressFragment
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesAdapter
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job G4: the review's shipping address opens the customer's address book; picking another saved
 * address sends it to the checkout, and the review ships to it. The book's add button opens the
 * address form; the verified address saved there joins the book and the review ships to it.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewAddressTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only reads StandInHost.backend, so whatever that access sets up happens once, before
            // any test runs.
            StandInHost.backend
        }
    }

    @Test
    fun pickedAddressShowsInTheReview() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        // The address has to be in the book before openReview, or the chooser below would list one
        // row instead of two.
        synchronized(backend.state) {
            backend.state.addresses.getOrPut(customer.id) { mutableListOf() } +=
                ShippingAddress("addr-oak", customer.firstName, customer.lastName, "22 Oak Ave", null, "Chicago", "IL", "60601", "5555550100", "US", "VERIFIED", false)
        }
        // The first SKU with stock above zero across all products, at quantity 1.
        val checkout = ReviewHost.openReview(backend.data.products.flatMap { it.skus }.first { it.stock > 0 }, 1)
        // single() fails the test if the review holds no shipping item or more than one.
        fun shipping() = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.ShippingAddressAcceleratedItem>().single()
        // Before any choice, the review ships to the customer's existing address, whose line holds
        // "1 Main St".
        assertTrue(shipping().toString(), shipping().address.toString().contains("1 Main St"))

        ReviewHost.row(checkout, ShippingAddressViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<AddressBottomSheetDialogFragment>().single()
        val list = sheet.childFragmentManager.fragments.filterIsInstance<ChooserListFragment>().single().requireView() as RecyclerView
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Counts only the rows attached to the RecyclerView: the existing address plus the seeded
        // addr-oak gives 2.
        assertEquals(2, rows.size)
        // single() also fails if more than one row mentions the seeded street.
        rows.single { row -> ReviewHost.texts(row).any { it.contains("22 Oak Ave") } }.performClick()
        ReviewHost.idle()

        // The pick reaches the backend as the shippingAddressId in the customer's bag, keyed
        // "customer:" plus the id.
        assertEquals("addr-oak", synchronized(backend.state) { backend.state.bag("customer:${customer.id}").shippingAddressId })
        // Picking closes the sheet, and both the review's item and its bound row then show the new
        // street.
        assertTrue(ReviewHost.navFragments(checkout).none { it is AddressBottomSheetDialogFragment })
        assertTrue(shipping().toString(), shipping().address.toString().contains("22 Oak Ave"))
        assertTrue(ReviewHost.texts(ReviewHost.row(checkout, ShippingAddressViewHolder::class.java)).any { it.contains("22 Oak Ave") })

        ReviewHost.row(checkout, ShippingAddressViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        // Second round: the book again, this time through its add button to the address form.
        ReviewHost.navFragments(checkout).filterIsInstance<AddressBottomSheetDialogFragment>().single()
            .requireView().findViewById<View>(R.id.content_add_address).performClick()
        ReviewHost.idle()
        val add = ReviewHost.navFragments(checkout).filterIsInstance<AddAddressBottomSheetDialogFragment>().single()
        // The form is a child fragment of the add sheet, found by its container id.
        val form = add.childFragmentManager.findFragmentById(R.id.address_form) as FormAddressFragment
        val formView = form.requireView()
        fun type(id: Int, text: String) = formView.findViewById<TextView>(id).setText(text)
        type(R.id.form_address_first_name_input_edit_text, "Riley")
        type(R.id.form_address_last_name_input_edit_text, "Stone")
        type(R.id.form_address_line_1_input_edit_text, "500 Lake Ave")
        type(R.id.form_address_city_input_edit_text, "Austin")
        type(R.id.form_address_zip_code_input_edit_text, "78701")
        type(R.id.form_address_day_phone_input_edit_text, "5125550123")
        // The state is not typed; it is picked from the states dialog that this button opens.
        formView.findViewById<View>(R.id.state_button).performClick()
        ReviewHost.idle()
        val picker = form.childFragmentManager.fragments.filterIsInstance<StatesDialogFragment>().single()
        val states = picker.requireView().findViewById<RecyclerView>(R.id.states)
        val texas = (states.adapter as StatesAdapter).items.indexOfFirst { it.name == "Texas" }
        // Scrolling first gives the row a view holder, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        states.scrollToPosition(texas)
        ReviewHost.idle()
        states.findViewHolderForAdapterPosition(texas)!!.itemView.findViewById<View>(R.id.radio_button).performClick()
        picker.requireView().findViewById<View>(R.id.done_button).performClick()
        ReviewHost.idle()
        add.requireView().findViewById<View>(R.id.button_save_address).performClick()
        ReviewHost.idle()

        // Exactly one stored address may carry the new street; none or a duplicate fails here.
        val added = synchronized(backend.state) { backend.state.addresses[customer.id].orEmpty().single { it.address1 == "500 Lake Ave" } }
        // Picking "Texas" is expected to be saved as the code "TX".
        assertEquals(listOf("Riley", "Stone", "Austin", "TX", "78701", "5125550123"), with(added) { listOf(firstName, lastName, city, state, zip, phone) })
        // The saved address also becomes the checkout's shipping address.
        assertEquals(added.id, synchronized(backend.state) { backend.state.bag("customer:${customer.id}").shippingAddressId })
        assertTrue(ReviewHost.navFragments(checkout).none { it is AddAddressBottomSheetDialogFragment })
        assertTrue(shipping().toString(), shipping().address.toString().contains("500 Lake Ave"))
    }

    @Test
    fun selectedAddressIsSpokenAsChecked() {
        val checkout = ReviewHost.openReview(StandInHost.backend.data.products.flatMap { it.skus }.first { it.stock > 0 }, 1)
        ReviewHost.row(checkout, ShippingAddressViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<AddressBottomSheetDialogFragment>().single()
        val list = sheet.childFragmentManager.fragments.filterIsInstance<ChooserListFragment>().single().requireView() as RecyclerView
        // The address the review ships to is the one row spoken as checked.
        val spoken = (0 until list.childCount).map { list.getChildAt(it).contentDescription.toString() }
        // Of the attached rows, only the one the review ships to may start its description with
        // the "checked" string, so a count of 0 or 2 fails.
        assertEquals(spoken.toString(), 1, spoken.count { it.startsWith(checkout.getString(R.string.text_accessibility_checked)) })
    }
}
