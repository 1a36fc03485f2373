/*
 * Drives the product page's reviews screen under Robolectric against StandInHost.backend and
 * checks what it shows against the product's own data. The first case taps the text that starts
 * with the review count. It then checks the count label, the first 20 reviews, the first 40 after
 * a scroll past the end, and the 20 oldest after the oldest-first sort is picked in the dialog. It
 * also checks the styleId handed to the write-review sheet. The second case writes a one-star
 * review through that sheet, sorts again and reads each rating bar's label. Every UI action is
 * followed by page.idle() before its result is read.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductReviewAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.WriteReviewBottomSheet
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job E7: the product page's rating count opens its reviews: the backend's count, newest first, the next page as the list is scrolled, another order as sorted; its toolbar opens the write-review sheet (E8). */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only the read matters: whatever StandInHost.backend does on first access happens
            // once, before any case in the class runs.
            StandInHost.backend
        }
    }

    @Test
    fun ratingCountOpensTheProductsReviews() {
        val page = ProductPage.open()
        val product = page.product
        // The trailing space keeps the match exact: with a count of 57, a text "57 ratings"
        // matches while "570 ratings" does not.
        with(page) { click(nodes(screen().requireView()).first { node -> node.texts().any { it.startsWith("${product.reviewCount} ") } }) }
        page.idle()

        val reviews = page.screen()
        // The screen's own toString is the failure message, so a failing run names the fragment
        // actually shown.
        assertTrue(reviews.toString(), reviews is ProductReviewsFragment)
        val count = reviews.requireView().findViewById<TextView>(R.id.txt_review_count).text.toString()
        assertTrue(count, count == product.reviewCount.toString())
        val list = reviews.requireView().findViewById<RecyclerView>(R.id.recycler_product_reviews)
        val adapter = list.adapter as ProductReviewAdapter
        val shown = adapter.currentList
        // The first page must hold exactly 20 reviews; the message carries the size seen.
        assertTrue(shown.size.toString(), shown.size == 20)
        // Ids are compared as ordered lists, so this checks both which reviews came and that they
        // keep the order of product.reviews.
        assertTrue(shown.first().details?.headline, shown.map { it.reviewId } == product.reviews.take(20).map { it.id })

        // Scrolled to the end, the list asks for the next page and appends it.
        list.scrollToPosition(shown.size - 1)
        // scrollToPosition only jumps to the last row; the extra one-pixel scroll gives the list a
        // non-zero downward move for its scroll listeners.
        list.scrollBy(0, 1)
        page.idle()
        val more = adapter.currentList
        // The next 20 must be appended after the first 20, which stay unchanged: ids 0 to 39 of
        // product.reviews, in order.
        assertTrue(more.size.toString(), more.map { it.reviewId } == product.reviews.take(40).map { it.id })

        // The sort asks the backend again, oldest first, from the first page.
        reviews.requireView().findViewById<View>(R.id.container_sort).performClick()
        page.idle()
        // The sort choices appear as an AlertDialog list; ShadowDialog.getLatestDialog returns the
        // dialog shown most recently.
        val sorts = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The row index is the enum's ordinal, so this relies on the dialog listing its choices in
        // ReviewFilter's declaration order.
        val oldest = ReviewFilter.OLDEST_FIRST.ordinal
        // performItemClick needs a row view; getView builds one from the adapter even though the
        // row is not on screen.
        sorts.performItemClick(sorts.adapter.getView(oldest, null, sorts), oldest, 0L)
        page.idle()
        val sort = reviews.requireView().findViewById<TextView>(R.id.txt_sort_reviews2).text.toString()
        assertTrue(sort, sort == "Oldest")
        val sorted = adapter.currentList.map { it.reviewId }
        // The list is replaced rather than appended: exactly the 20 earliest by createdDate, so
        // the 40 loaded before must be gone.
        assertTrue(sorted.toString(), sorted == product.reviews.sortedBy { it.createdDate }.take(20).map { it.id })

        // The toolbar's right text writes a review of this product.
        val toolbar = reviews.requireView().findViewById<ViewGroup>(R.id.reviews_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is TextView && it.text.toString() == "Write a review" }.performClick()
        page.idle()
        // The sheet is searched among the nav host's child fragments; singleOrNull yields null for
        // none or several, which fails the assertion below.
        val sheet = page.home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<WriteReviewBottomSheet>().singleOrNull()
        assertTrue(sheet?.arguments?.getString("styleId"), sheet?.arguments?.getString("styleId") == product.styleId)
    }

    /** A one-star review written from the reviews (of another product than the first case's), then another sort: each rating bar keeps its star level. */
    @Test
    fun ratingBarsKeepTheirStarsAfterAReviewIsWritten() {
        // Index 4 requires backend.data to hold at least five products.
        val page = ProductPage.open(StandInHost.backend.data.products[4])
        with(page) { click(nodes(screen().requireView()).first { node -> node.texts().any { it.startsWith("${product.reviewCount} ") } }) }
        page.idle()
        val reviews = page.screen().requireView()
        val toolbar = reviews.findViewById<ViewGroup>(R.id.reviews_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is TextView && it.text.toString() == "Write a review" }.performClick()
        page.idle()
        val sheet = page.home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<WriteReviewBottomSheet>().single()
        // step() looks up the fragment in R.id.fragment_reviews on every call, because that
        // container shows a different fragment at each step of the sheet.
        fun step() = sheet.childFragmentManager.findFragmentById(R.id.fragment_reviews)!!.requireView()
        // Giving a rating moves the sheet on to its form step, which is read next.
        step().findViewById<RatingBar>(R.id.rating_reviews).rating = 1f
        page.idle()
        val form = step().findViewById<RecyclerView>(R.id.rec_forms)
        (0 until form.adapter!!.itemCount).forEach {
            // findViewHolderForAdapterPosition returns null for rows not laid out, so this
            // requires every form row to be on screen; each row's first EditText gets the same
            // text.
            form.findViewHolderForAdapterPosition(it)!!.itemView.getFocusables(View.FOCUS_DOWN).filterIsInstance<EditText>().first().setText("Too small")
        }
        step().findViewById<View>(R.id.btn_submit_form).performClick()
        page.idle()
        // Leaves the success step and returns to the reviews screen held in reviews.
        step().findViewById<View>(R.id.btn_continue_shopping).performClick()
        page.idle()

        reviews.findViewById<View>(R.id.container_sort).performClick()
        page.idle()
        val sorts = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Picks the second sort choice by position; the assertion below reads only the rating
        // bars, not the order of the reviews.
        sorts.performItemClick(sorts.adapter.getView(1, null, sorts), 1, 0L)
        page.idle()
        val bars = reviews.findViewById<RecyclerView>(R.id.recycler_rating_bars)
        // The rows shown, by their place: the highest star level first.
        val labels = (0 until bars.childCount).map { bars.getChildAt(it) }.associate { bars.getChildAdapterPosition(it) to it.findViewById<TextView>(R.id.txt_left).text.toString() }
        // At least three rows must be shown, and row n must read the star plural for 5 - n. For
        // example, row 3 must equal getQuantityString(R.plurals.star, 2, 2).
        assertTrue(labels.toString(), labels.size > 2 && labels.all { (row, label) -> label == page.home.resources.getQuantityString(R.plurals.star, 5 - row, 5 - row) })
    }
}
