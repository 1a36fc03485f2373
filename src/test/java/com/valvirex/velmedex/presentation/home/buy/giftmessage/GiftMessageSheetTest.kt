/*
 * Tests the gift message flow in two ways. The first test works end to end from the review: it
 * opens the sheet from the gift message row and drives the sheet's Compose field and buttons by
 * calling their semantics actions. It then checks the backend's customer bag, the review's item
 * list and the row's TextView after a save, and again after a remove. The second test hosts
 * GiftMessageScreen alone in a bare ComponentActivity and counts its update callback while the
 * initial message changes. composeRoot and nodes turn the sheet's views into a flat list of
 * semantics nodes for tag lookups.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping.GiftMessageViewHolder
import com.valvirex.velmedex.presentation.home.buy.giftmessage.composable.GiftMessageScreen
import com.valvirex.velmedex.presentation.home.buy.giftmessage.composable.TAG_GIFT_MESSAGE_INPUT
import com.valvirex.velmedex.presentation.home.buy.giftmessage.composable.TAG_GIFT_MESSAGE_REMOVE
import com.valvirex.velmedex.presentation.home.buy.giftmessage.composable.TAG_GIFT_MESSAGE_SAVE
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job G11: the review's gift message row opens the gift message sheet; the message saved there goes to the checkout, and the review shows it. */
@RunWith(RobolectricTestRunner::class)
class GiftMessageSheetTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only touches StandInHost.backend before the tests; unlike the setups in the other
            // classes, it seeds no flags or variables.
            StandInHost.backend
        }
    }

    @Test
    fun savedGiftMessageShowsInTheReview() {
        val sku = StandInHost.backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)
        // A fresh review shows the gift message as an empty string, not null.
        assertEquals("", ReviewHost.items(checkout).filterIsInstance<MelteNexItem.GiftMessageAcceleratedItem>().single().message)

        ReviewHost.row(checkout, GiftMessageViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<GiftMessageBottomSheetDialogFragment>().single()
        // root is a lambda so that each lookup reads the semantics tree anew after recomposition,
        // instead of reusing nodes captured before ReviewHost.idle().
        val root = { composeRoot(sheet.requireView())!!.semanticsOwner.unmergedRootSemanticsNode }
        val message = "Happy birthday, Sam!"
        val input = nodes(root()).first { it.config.getOrNull(SemanticsProperties.TestTag) == TAG_GIFT_MESSAGE_INPUT }
        // Calls the field's SetText action directly instead of typing into it; the !! fails if the
        // node has no handler for that action.
        input.config[SemanticsActions.SetText].action!!(AnnotatedString(message))
        ReviewHost.idle()
        val save = nodes(root()).first { it.config.getOrNull(SemanticsProperties.TestTag) == TAG_GIFT_MESSAGE_SAVE }
        save.config[SemanticsActions.OnClick].action!!()
        ReviewHost.idle()

        // Saving must close the sheet.
        assertTrue(ReviewHost.navFragments(checkout).none { it is GiftMessageBottomSheetDialogFragment })
        val backend = StandInHost.backend
        // The backend keys the customer's bag as "customer:" followed by the customer id, and that
        // bag must hold the saved message.
        assertEquals(message, synchronized(backend.state) { backend.state.bag("customer:${backend.data.customer.id}").giftMessage })
        assertEquals(message, ReviewHost.items(checkout).filterIsInstance<MelteNexItem.GiftMessageAcceleratedItem>().single().message)
        val row = ReviewHost.row(checkout, GiftMessageViewHolder::class.java)
        assertEquals(message, row.findViewById<android.widget.TextView>(R.id.tv_gift_message).text.toString())

        // Opened again, the sheet's remove takes the message off the checkout.
        row.findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        // single() here also shows that the sheet opened the first time is no longer among the
        // navigation fragments.
        val again = ReviewHost.navFragments(checkout).filterIsInstance<GiftMessageBottomSheetDialogFragment>().single()
        val remove = nodes(composeRoot(again.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == TAG_GIFT_MESSAGE_REMOVE }
        remove.config[SemanticsActions.OnClick].action!!()
        ReviewHost.idle()
        // After the remove, the backend holds null while the review item shows "", so absence is
        // represented differently on the two sides.
        assertEquals(null, synchronized(backend.state) { backend.state.bag("customer:${backend.data.customer.id}").giftMessage })
        assertEquals("", ReviewHost.items(checkout).filterIsInstance<MelteNexItem.GiftMessageAcceleratedItem>().single().message)
    }

    /** A saved message is reported to the sheet's caller once, not again each time the screen is drawn anew. */
    @Test
    fun aSavedMessageIsReportedOnce() {
        // Counts calls to the fifth callback passed to GiftMessageScreen; the other callbacks do
        // nothing.
        var updates = 0
        // Held in Compose state, so the assignment further down recomposes the screen with the new
        // initial message.
        var initial by mutableStateOf("")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The UI state stays GiftMessageUpdated across both compositions, so a report on every
            // draw would push the count above one.
            VelmedexTheme { GiftMessageScreen(initial, GiftMessageUiState.GiftMessageUpdated, {}, {}, { updates++ }, {}) }
        }
        ReviewHost.idle()
        initial = "Happy birthday"
        ReviewHost.idle()
        // A count of 0 would mean the save was never reported, and 2 would mean it was reported
        // again when the screen recomposed.
        assertEquals(1, updates)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Lists a node followed by all of its descendants in depth-first pre-order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
