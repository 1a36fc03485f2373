/*
 * Checks the edit path for the pick-up person in the review. Before the review opens, the test
 * puts a second bag line for pick-up at the first store into the backend, so the review shows a
 * pick-up person row. The edit sheet is then filled with a new name, messages ticked and a phone
 * number, and saved. The test checks the result in three places: the review's item model, the
 * bound row's text, and the pickupPerson the backend bag now holds.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.pickup

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BagLine
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.pickup.PickupPersonViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G7: with a line picked up in store, the review's pick-up person row opens the edit pick-up sheet; the person saved there goes to the checkout, and the review shows the new name. */
@RunWith(RobolectricTestRunner::class)
class EditPickupPersonTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun changedPickupPersonShowsInTheReview() {
        val backend = StandInHost.backend
        val customer = backend.data.customer
        val skus = backend.data.products.flatMap { it.skus }.filter { it.stock > 0 }
        synchronized(backend.state) {
            // Needs at least two in-stock skus: index 1 goes to pick-up and index 0 is opened
            // below for shipping. The store id is what makes this line a pick-up line, and the bag
            // is keyed "customer:" plus the customer's id.
            backend.state.bag("customer:${customer.id}").lines += BagLine("li-pk", skus[1], 1, backend.data.stores.first().id)
        }
        val checkout = ReviewHost.openReview(skus[0], 1)
        val before = ReviewHost.items(checkout).filterIsInstance<MelteNexItem.PickUpPersonInfoAcceleratedItem>().single()
        // Before editing, the pick-up person defaults to the customer's own first and last name.
        assertEquals("${customer.firstName} ${customer.lastName}", before.userName)
        // The single store line yields exactly one pick-up location item.
        assertEquals(1, ReviewHost.items(checkout).filterIsInstance<MelteNexItem.PickUpLocationAcceleratedItem>().size)

        ReviewHost.row(checkout, PickupPersonViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<AcceleratedEditPickupBottomSheet>().single()
        val view = sheet.requireView()
        view.findViewById<EditText>(R.id.first_name_input_edit_text).setText("Robin")
        view.findViewById<EditText>(R.id.last_name_input_edit_text).setText("Quayle")
        view.findViewById<android.widget.CheckBox>(R.id.check_box_receive_messages).isChecked = true
        view.findViewById<EditText>(R.id.edit_text_phone_number).setText("3125550199")
        view.findViewById<View>(R.id.save_button).performClick()
        // Lets the save reach the backend and the review refresh before anything is checked.
        ReviewHost.idle()

        assertTrue(ReviewHost.navFragments(checkout).none { it is AcceleratedEditPickupBottomSheet })
        assertEquals("Robin Quayle", ReviewHost.items(checkout).filterIsInstance<MelteNexItem.PickUpPersonInfoAcceleratedItem>().single().userName)
        val row = ReviewHost.row(checkout, PickupPersonViewHolder::class.java)
        assertEquals("Robin Quayle", row.findViewById<TextView>(R.id.tv_person_name).text.toString())
        // Read under the backend lock; the pickupPerson map is null-safe read, so a missing person
        // fails the comparison rather than throwing.
        val held = synchronized(backend.state) { backend.state.bag("customer:${customer.id}").pickupPerson }
        // The phone is reduced to digits, so formatting characters the app may add don't fail the
        // comparison.
        assertEquals(listOf("Robin", "Quayle", "3125550199"), listOf(held?.get("firstName"), held?.get("lastName"), held?.get("phone")?.filter { it.isDigit() }))
    }
}
