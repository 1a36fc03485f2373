package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.PaymentMethodSelectorBottomSheetDialogFragment
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.payments.PaymentMethodViewHolder
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.NewOrderConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job G9: a vendor chosen in the review's payment selector pays at place order: Klarna's payment view approves the payment_initiations token, the order is placed with Klarna's authorization and its confirmation shows. */
@RunWith(RobolectricTestRunner::class)
class ReviewVendorPaymentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Each write below is made while holding the lock of the collection it changes, so it
            // cannot interleave with other code that locks the same object.
            val state = StandInHost.backend.state
            // Klarna is offered within Afterpay's amounts, to the experiment's show variation.
            synchronized(state.featureFlags) { state.featureFlags += listOf("klarna", "afterpayConfiguration") }
            synchronized(state.featureVariables) {
                state.featureVariables["afterpayConfiguration"] = mapOf("minimumAmount" to "1", "maximumAmount" to "2000", "currency" to "USD")
            }
            // Both variations are registered, and the test then fixes which one applies by forcing
            // a variation at the start of the test.
            synchronized(state.experiments) { state.experiments["klarna_payment_ab_test"] = listOf("hide_klarna_payment", "show_klarna_payment") }
        }
    }

    @Test
    fun klarnaApprovedAtTheReviewPlacesTheOrder() {
        // The variation is forced before the review opens, so it is already in place when the
        // payment selector is built.
        VelmedexApp.getInstance().appContainer.featureFlagService.setOptimizelyForcedVariation("klarna_payment_ab_test", "show_klarna_payment")
        val backend = StandInHost.backend
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 0 }
        val checkout = ReviewHost.openReview(sku, 1)

        ReviewHost.row(checkout, PaymentMethodViewHolder::class.java).findViewById<View>(R.id.button_edit).performClick()
        ReviewHost.idle()
        // single() fails if no selector sheet is open, and also if more than one is open.
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PaymentMethodSelectorBottomSheetDialogFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Only rows currently attached to the RecyclerView are searched, so a vendor row that is
        // scrolled out of view would not be found.
        val all = (0 until rows.childCount).map { rows.getChildAt(it) }
        // singleOrNull gives null when no row matches and also when several rows match; the assert
        // message then lists the texts of every row to show what was offered.
        val klarna = all.singleOrNull { row -> row.findViewById<TextView>(R.id.vendor_name_payment)?.text?.contains("Klarna", ignoreCase = true) == true }
        assertTrue(all.map { ReviewHost.texts(it) }.toString(), klarna != null)
        klarna!!.findViewById<View>(R.id.container).performClick()
        ReviewHost.idle()

        val payment = ReviewHost.texts(ReviewHost.row(checkout, PaymentMethodViewHolder::class.java))
        // The review's payment row must now name the vendor, and none of its texts may contain
        // "1111".
        assertTrue(payment.toString(), payment.any { "klarna" in it.lowercase() } && payment.none { "1111" in it })
        val placeOrder = ReviewHost.review(checkout).requireView().findViewById<TextView>(R.id.button_review_place_order)
        placeOrder.performClick()
        ReviewHost.idle()

        // The order placed by this test is taken to be the last one in the backend's list, which
        // is read under the state's lock.
        val order = synchronized(backend.state) { backend.state.orders.last() }
        assertEquals(listOf(sku.id), order.lines.map { it.sku.id })
        assertEquals("KLARNA", order.payment)
        val confirmation = ReviewHost.navFragments(checkout).filterIsInstance<NewOrderConfirmationFragment>().single()
        // The confirmation screen is drawn with Compose, so its text is read from the semantics
        // tree rather than from TextViews; the !! fails if the view tree holds no Compose root.
        val texts = texts(composeRoot(confirmation.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), texts.any { order.id in it })
    }

    /**
     * Searches depth first: returns the view itself if it is a Compose root, otherwise the first
     * root found in a child's subtree, and null for a leaf that is not a root.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Reads the unmerged tree, so text from every node is kept: a node's own texts come first,
     * followed by its children's in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
