package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.WebViewEngineStandIn
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.tallavan.CheckoutLauncher
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesAdapter
import com.valvirex.velmedex.presentation.home.profile.account.address.form.states.StatesDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Job F7: a signed-out shopper with a line to ship, in the sign-in gate's control variation, is sent to
 * sign in from the bag's checkout; back as a guest, the bag's accelerated guest flow asks for a shipping
 * address, the sheet's form has it verified and sends it to the checkout, and the auto-apply step opens
 * checkout shipping to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewEngineStandIn::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class GuestAddShippingAddressTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun runExperiment() = GuestBagHost.runExperiment()
    }

    @Test
    fun guestAddsTheShippingAddressAndCheckoutShipsToIt() {
        // The line is seeded with no store id, so it ships and the sheet asks for an address;
        // single() fails unless exactly one such sheet is open.
        val (home, sheet) = GuestBagHost.openAddressSheetAsGuest()
        // The form is a child fragment of the sheet, not of the nav host.
        val form = sheet.childFragmentManager.findFragmentById(R.id.address_form) as FormAddressForGuestFromBagFragment
        val formView = form.requireView()
        // A guest form starting with no address hides its e-mail field, box and all.
        assertFalse(formView.findViewById<View>(R.id.form_address_email_input_edit_text).isShown)
        fun type(id: Int, text: String) = formView.findViewById<TextView>(id).setText(text)
        type(R.id.form_address_first_name_input_edit_text, "Casey")
        type(R.id.form_address_last_name_input_edit_text, "Guest")
        type(R.id.form_address_line_1_input_edit_text, "500 Lake Ave")
        type(R.id.form_address_city_input_edit_text, "Austin")
        type(R.id.form_address_zip_code_input_edit_text, "78701")
        type(R.id.form_address_day_phone_input_edit_text, "5125550123")
        // The state is not typed: the state button opens a StatesDialogFragment in the form's own
        // fragment manager, and idle lets it attach.
        formView.findViewById<View>(R.id.state_button).performClick()
        GuestBagHost.idle()
        val picker = form.childFragmentManager.fragments.filterIsInstance<StatesDialogFragment>().single()
        val states = picker.requireView().findViewById<RecyclerView>(R.id.states)
        val texas = (states.adapter as StatesAdapter).items.indexOfFirst { it.name == "Texas" }
        // Scrolling to Texas and idling lets the list lay out its row;
        // findViewHolderForAdapterPosition can return null for a row that is not laid out.
        states.scrollToPosition(texas)
        GuestBagHost.idle()
        states.findViewHolderForAdapterPosition(texas)!!.itemView.findViewById<View>(R.id.radio_button).performClick()
        // Done applies the chosen state to the form, and the backend must then hold its code, TX.
        picker.requireView().findViewById<View>(R.id.done_button).performClick()
        GuestBagHost.idle()
        sheet.requireView().findViewById<View>(R.id.button_save_address).performClick()
        GuestBagHost.idle()

        val sent = GuestBagHost.bag().guestAddress
        assertEquals("500 Lake Ave", sent?.address1)
        assertEquals("TX", sent?.state)
        // The phone is compared by its digits only, so a number the form formats with separators
        // still matches.
        assertEquals(listOf("Casey", "Guest", "Austin", "78701", "5125550123"), listOf(sent?.firstName, sent?.lastName, sent?.city, sent?.zip, sent?.phone?.filter(Char::isDigit)))
        assertTrue(GuestBagHost.navFragments(home).none { it is AddAddressForGuestBottomSheetDialogFragment })
        // startedActivity looks for a launch for result first, then a plain start, so this check
        // holds whichever way checkout is opened.
        val checkout = GuestBagHost.startedActivity(home)
        assertEquals(TallaVanActivity::class.java.name, checkout?.component?.className)
        // Exactly one of the parcel's shipping addresses must be marked selected; single fails on
        // none or on several.
        val shipTo = checkout!!.extras!!.getParcelable<CheckoutParcelable>(CheckoutLauncher.CHECKOUT_INFO_ARG)!!.shippingAddresses.orEmpty().single { it.selected }
        assertEquals("500 Lake Ave", shipTo.address1)
        assertEquals("Casey", shipTo.firstName)
    }
}
