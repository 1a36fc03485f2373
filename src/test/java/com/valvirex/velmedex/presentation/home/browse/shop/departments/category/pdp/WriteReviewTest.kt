/*
 * Walks the write-review sheet opened from the product page. A four-star rating leads to the form,
 * the form's rows are filled by key, and submitting leads to a success step. After continuing, the
 * reviews screen must show the count one higher with the new review first, carrying the given
 * stars and texts. View.find searches the view tree for the button. step() rereads the sheet's
 * current child fragment, so each assertion sees whichever step is shown.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductReviewAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.StarRatingFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.WriteReviewBottomSheet
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.WriteReviewFormAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.WriteReviewFormFragment
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.WriteReviewSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job E8: from the product page, a star rating and the review form go to the backend; the new review is then counted and listed first. */
@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    /**
     * Depth-first, the view itself before its children, children in index order; returns null when
     * nothing matches.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(match) } }

    @Test
    fun starsAndFormSubmitAReviewThatIsCounted() {
        val page = ProductPage.open()
        val product = page.product
        val writeReview = page.home.getString(R.string.write_review_button_text)
        // The !! fails if no TextView on the page shows the button's string.
        page.screen().requireView().find { it is TextView && it.text.toString() == writeReview }!!.performClick()
        page.idle()

        // The sheet may be a child of the product page or of the nav host; the elvis falls back to
        // the nav host, where single() requires exactly one.
        val sheet = page.screen().childFragmentManager.fragments.filterIsInstance<WriteReviewBottomSheet>().firstOrNull()
            ?: page.home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<WriteReviewBottomSheet>().single()
        // Returns null when the container is empty, which the assertions print through toString.
        fun step() = sheet.childFragmentManager.findFragmentById(R.id.fragment_reviews)
        assertTrue(step().toString(), step() is StarRatingFragment)
        // Setting the rating is what moves the sheet to the form, as checked next.
        step()!!.requireView().findViewById<RatingBar>(R.id.rating_reviews).rating = 4f
        page.idle()

        // The form: headline, comments and nickname, each typed into its row.
        assertTrue(step().toString(), step() is WriteReviewFormFragment)
        val form = step()!!.requireView().findViewById<RecyclerView>(R.id.rec_forms)
        val texts = mapOf("headline" to "Fits well", "comments" to "Soft and warm.", "name" to "Pat Q.")
        // The keys come from the adapter's list, so each key's index is also its row's adapter
        // position.
        val keys = (form.adapter as WriteReviewFormAdapter).currentList.map { it.key }
        // Compared as sets: the row order is free, but the form must have exactly these three
        // keys.
        assertEquals(texts.keys, keys.toSet())
        // findViewHolderForAdapterPosition is null for rows not laid out, so all three rows must
        // be on screen.
        keys.forEachIndexed { index, key ->
            (form.findViewHolderForAdapterPosition(index)!!.itemView.find { it is EditText } as EditText).setText(texts[key])
        }
        step()!!.requireView().findViewById<View>(R.id.btn_submit_form).performClick()
        page.idle()
        assertTrue(step().toString(), step() is WriteReviewSuccessFragment)

        // Back on the product page, its reviews count the new one and list it first.
        step()!!.requireView().findViewById<View>(R.id.btn_continue_shopping).performClick()
        page.idle()
        // product holds the values read before the review was written, so reviewCount is still the
        // old count here.
        with(page) { click(nodes(screen().requireView()).first { node -> node.texts().any { it.startsWith("${product.reviewCount} ") } }) }
        page.idle()
        val reviews = page.screen().requireView()
        // With an old count of 12, the label must read "13".
        assertEquals((product.reviewCount + 1).toString(), reviews.findViewById<TextView>(R.id.txt_review_count).text.toString())
        val first = (reviews.findViewById<RecyclerView>(R.id.recycler_product_reviews).adapter as ProductReviewAdapter).currentList.first()
        assertEquals("Fits well", first.details?.headline)
        // Its stars and texts are the ones given.
        assertEquals(4, first.metrics?.rating)
        assertEquals(listOf("Soft and warm.", "Pat Q."), listOf(first.details?.comments, first.details?.nickname))
    }
}
