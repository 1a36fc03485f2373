package com.valvirex.velmedex.presentation.home.buy.rewards

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.LegalContentBottomSheet
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.ReviewHost
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.promos.PromosViewHolder
import com.valvirex.velmedex.presentation.home.buy.tallavan.TallaVanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs G12, N2: the review's add/edit promo opens the promos sheet for the checkout; a code applied there goes on the checkout at the backend, the sheet shows its discount and the review's order summary takes it off the total; removing it there restores the total; the applied code's title opens its legal terms. */
@RunWith(RobolectricTestRunner::class)
class CheckoutPromoCodeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun codeAppliedAtTheReviewLowersTheOrderTotal() {
        val backend = StandInHost.backend
        val product = backend.data.products.first { it.salePrice == null && it.skus.any { sku -> sku.stock > 0 } }
        val promotion = backend.data.promotions.first { it.code != null && it.percentOff > 0 }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        val before = total(checkout)

        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.PromoAcceleratedItem })
        ReviewHost.idle()
        ReviewHost.row(checkout, PromosViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PromoBonusCashBottomSheetDialogFragment>().single().requireView()
        sheet.findViewById<TextView>(R.id.promo_code_text_field_edit_text).text = promotion.code
        sheet.findViewById<View>(R.id.bonus_cash_apply_button).performClick()
        ReviewHost.idle()

        assertTrue(synchronized(backend.state) { backend.state.bags.values.any { bag -> bag.promotions.any { it.code == promotion.code } } })
        val discount = Math.round(product.price * promotion.percentOff) / 100.0
        assertEquals("$%.2f".format(discount), sheet.findViewById<TextView>(R.id.promos_value_text).text.toString())
        val after = "$%.2f".format(before.removePrefix("$").toDouble() - discount)
        assertEquals(after, total(checkout))
        val list = ReviewHost.list(checkout)
        list.scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem })
        ReviewHost.idle()
        assertTrue(ReviewHost.texts(list).toString(), ReviewHost.texts(list).any { after in it })

        // N2: the applied code's title opens the legal content sheet with the promotion's terms from the backend.
        val applied = sheet.findViewById<RecyclerView>(R.id.recycler_promo_codes)
        (0 until applied.childCount).mapNotNull { applied.getChildAt(it).findViewById<View>(R.id.promo_code_title) }.single().performClick()
        ReviewHost.idle()
        val legal = ReviewHost.navFragments(checkout).filterIsInstance<LegalContentBottomSheet>().single().requireView()
        assertEquals(promotion.legalTerms, legal.findViewById<TextView>(R.id.body_normal_text).text.toString())

        // The applied code's remove takes it off the checkout again.
        (0 until applied.childCount).mapNotNull { applied.getChildAt(it).findViewById<View>(R.id.remove_button) }.single().performClick()
        ReviewHost.idle()
        assertTrue(synchronized(backend.state) { backend.state.bags.values.all { it.promotions.isEmpty() } })
        assertEquals(before, total(checkout))
    }

    /** G12: an unknown code is refused at the backend; the sheet shows the error the checkout reports and the total stays. */
    @Test
    fun unknownCodeIsRefusedAndTheSheetShowsWhy() {
        val backend = StandInHost.backend
        val product = backend.data.products.first { it.salePrice == null && it.skus.any { sku -> sku.stock > 0 } }
        val checkout = ReviewHost.openReview(product.skus.first { it.stock > 0 }, 1)
        val before = total(checkout)

        ReviewHost.list(checkout).scrollToPosition(ReviewHost.items(checkout).indexOfFirst { it is MelteNexItem.PromoAcceleratedItem })
        ReviewHost.idle()
        ReviewHost.row(checkout, PromosViewHolder::class.java).findViewById<View>(R.id.button_add_or_edit).performClick()
        ReviewHost.idle()
        val sheet = ReviewHost.navFragments(checkout).filterIsInstance<PromoBonusCashBottomSheetDialogFragment>().single().requireView()
        sheet.findViewById<TextView>(R.id.promo_code_text_field_edit_text).text = "NOSUCHCODE"
        sheet.findViewById<View>(R.id.bonus_cash_apply_button).performClick()
        ReviewHost.idle()

        assertTrue(synchronized(backend.state) { backend.state.bags.values.all { it.promotions.isEmpty() } })
        // The stand-in's refusal carries none of the error codes whose message the sheet passes through, so it shows the default.
        assertTrue(ReviewHost.texts(sheet).toString(), checkout.getString(R.string.text_promo_code_default_error) in ReviewHost.texts(sheet))
        assertEquals(before, total(checkout))
    }

    private fun total(checkout: TallaVanActivity): String =
        ReviewHost.items(checkout).filterIsInstance<MelteNexItem.OrderTotalWithSavingsBreakdownAcceleratedItem>().single().totalCost
}
