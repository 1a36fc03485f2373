/*
 * Drives HomeActivity under Robolectric through the dialog methods it exposes, tapping dialog
 * buttons and checking the nav destination after each answer. A list records every callback, so
 * the test can check which ones fired and in what order. A second test opens the offer details
 * bottom sheet, takes the activity through stop and restart, and checks the sheet afterwards.
 */
package com.valvirex.common.ui.dialogs

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.valvirex.common.ui.dialogs.bottomSheet.GenericBottomSheetDialog
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.databinding.BottomSheetOfferDetailsBinding
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job A11: home's dialog controller opens the information and input dialogs of the nav graph and hands their answers back to the screen that asked. */
@RunWith(RobolectricTestRunner::class)
class GenericDialogsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun informationAndInputDialogsAnswerTheScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val nav = home.findNavController(R.id.nav_host_fragment)
        // Looked up afresh on each use, because each dialog shown is a new fragment. single()
        // fails if no dialog fragment is present, or more than one.
        val dialog = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!! }
        val answers = mutableListOf<String>()

        // As a screen asks through home (DialogController): a question with two answers.
        home.showInformationDialog(
            nav,
            DialogModel(titleString = "Remove this item?", positiveButtonTextString = "Remove", negativeButtonTextString = "Keep"),
            home,
            { answers += "remove" },
            { answers += "keep" }
        )
        idle()
        assertEquals(R.id.information_dialog_dest, nav.currentDestination?.id)
        assertEquals("Remove this item?", dialog().findViewById<TextView>(R.id.title).text.toString())
        // The negative button must record "keep" and return to the featured screen.
        dialog().findViewById<TextView>(R.id.negativeButton).performClick()
        idle()
        assertEquals(R.id.featured_dest, nav.currentDestination?.id)

        // The input callback receives the text typed into the field, here "GIFT10".
        home.showInputDialog(nav, DialogInputModel(titleString = "Promo code", buttonTextString = "Apply"), home) { answers += it }
        idle()
        assertEquals(R.id.input_dialog_dest, nav.currentDestination?.id)
        dialog().findViewById<EditText>(R.id.inputEditText).setText("GIFT10")
        dialog().findViewById<TextView>(R.id.positiveButton).performClick()
        idle()
        assertEquals(R.id.featured_dest, nav.currentDestination?.id)

        // Asked again, the other answer.
        home.showInformationDialog(
            nav,
            DialogModel(titleString = "Remove this item?", positiveButtonTextString = "Remove", negativeButtonTextString = "Keep"),
            home,
            { answers += "remove" },
            { answers += "keep" }
        )
        idle()
        assertEquals("Remove", dialog().findViewById<TextView>(R.id.positiveButton).text.toString())
        // This time the positive button records "remove".
        dialog().findViewById<TextView>(R.id.positiveButton).performClick()
        idle()
        assertEquals(R.id.featured_dest, nav.currentDestination?.id)
        // Three answers in this order show that each tap fired exactly one callback and that the
        // earlier dialogs left none behind.
        assertEquals(listOf("keep", "GIFT10", "remove"), answers)
    }

    /** Home's offer details sheet (a generic bottom sheet with its own content) is still open with its text after the app goes to the background and comes back. */
    @Test
    fun bottomSheetStaysOpenWhenTheAppComesBack() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idle()
        home.onSavingCalculatorOfferDetails("Offer terms apply.")
        idle()
        // The same activity instance is paused and stopped, then brought back without being
        // recreated.
        controller.pause().stop()
        idle()
        controller.restart().start().resume()
        idle()
        // The sheet is found by the tag it was shown under, and its binding is cast to the offer
        // details layout.
        val sheet = home.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as GenericBottomSheetDialog<*>
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("Offer terms apply.", (sheet.binding as BottomSheetOfferDetailsBinding).legalDetailsText.text.toString())
    }

    /**
     * Twenty rounds of draining the main looper, 25 ms apart.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
}
