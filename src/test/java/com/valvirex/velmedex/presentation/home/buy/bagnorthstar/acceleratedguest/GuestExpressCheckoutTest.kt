package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.WebViewEngineStandIn
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Job F7: a signed-out shopper with a pick-up line, in the sign-in gate's control variation, is sent to
 * sign in from the bag's checkout; back as a guest, the bag's accelerated guest flow asks for the pick-up
 * person, the sheet sends it to the checkout and the auto-apply step opens checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewEngineStandIn::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class GuestExpressCheckoutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun runExperiment() = GuestBagHost.runExperiment()
    }

    @Test
    fun guestAddsThePickupPersonAndCheckoutGoesOn() {
        val home = GuestBagHost.backAsGuest(StandInHost.backend.data.stores.first().id)
        val sheet = GuestBagHost.navFragments(home).filterIsInstance<AddPickupPersonBottomSheetDialogFragment>().single()
        val view = sheet.requireView()
        view.findViewById<EditText>(R.id.first_name_input_edit_text).setText("Casey")
        view.findViewById<EditText>(R.id.last_name_input_edit_text).setText("Guest")
        // Text messages about the pick-up go to the phone given.
        view.findViewById<CompoundButton>(R.id.check_box_receive_messages).isChecked = true
        view.findViewById<EditText>(R.id.edit_text_phone_number).setText("5125550123")
        view.findViewById<View>(R.id.save_button).performClick()
        GuestBagHost.idle()

        val person = GuestBagHost.bag().pickupPerson
        assertEquals("Casey", person?.get("firstName"))
        assertEquals("Guest", person?.get("lastName"))
        assertEquals("5125550123", person?.get("phone")?.filter(Char::isDigit))
        assertTrue(GuestBagHost.navFragments(home).none { it is AddPickupPersonBottomSheetDialogFragment })
        assertEquals(TallaVanActivity::class.java.name, GuestBagHost.startedActivity(home)?.component?.className)
    }
}
