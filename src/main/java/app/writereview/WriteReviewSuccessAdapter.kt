/*
 * Renders a read-only summary of a submitted review from the same WriteReviewField list the form
 * uses. Simple fields are routed by key to dedicated rating, headline, name and comment rows.
 * Other simple fields and collection dropdowns become label-and-text rows, and linked horizontal
 * radios use a disabled radio row. No callbacks are passed in, so each holder is bound only from
 * its field. Row identity in diffs is the field's key.
 */
package app.writereview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.review.viewholder.DisabledRadioViewHolder
import app.review.viewholder.ReviewCommentViewHolder
import app.review.viewholder.WriteReviewHeadlineViewHolder
import app.review.viewholder.WriteReviewNameViewHolder
import app.review.viewholder.WriteReviewRatingViewHolder
import app.review.viewholder.WriteReviewTextViewHolder
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessCommentBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessHeadlineBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessNameBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessRatingBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField

@Suppress("LABEL_NAME_CLASH")
class WriteReviewSuccessAdapter :
    ListAdapter<WriteReviewField, RecyclerView.ViewHolder>(WriteReviewSuccessDiffCallback()) {

    /**
     * Fields with equal keys, including two null keys, count as the same row; they are redrawn
     * only when the two fields are not equal.
     */
    private class WriteReviewSuccessDiffCallback : DiffUtil.ItemCallback<WriteReviewField>() {
        override fun areItemsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * Same string values as the form adapter uses, compared case-sensitively.
         */
        private const val WRITE_REVIEW_FIELD_TYPE_SIMPLE = "simple"
        private const val WRITE_REVIEW_FIELD_TYPE_COLLECTION = "collection"
        private const val WRITE_REVIEW_FIELD_INPUT_RADIO_HORIZONTAL_LINKED = "RadioHorizontalLinked"
        private const val WRITE_REVIEW_FIELD_INPUT_TYPE_DROPDOWN = "Dropdown"

        /**
         * Keys are consulted only for simple fields; a collection field's key never affects its
         * row type.
         */
        private const val WRITE_REVIEW_FIELD_KEY_RATING = "rating"
        private const val WRITE_REVIEW_FIELD_KEY_HEADLINE = "headline"
        private const val WRITE_REVIEW_FIELD_KEY_NAME = "name"
        private const val WRITE_REVIEW_FIELD_KEY_COMMENTS = "comments"

        // Not handled by onCreateViewHolder
        private const val VIEW_TYPE_INVALID = 0
        /**
         * Each of these values maps to exactly one holder in onCreateViewHolder.
         */
        private const val VIEW_TYPE_RATING = 1
        private const val VIEW_TYPE_HEADLINE = 2
        private const val VIEW_TYPE_NAME = 3
        private const val VIEW_TYPE_COMMENT = 4
        private const val VIEW_TYPE_TEXT_WITH_LABEL = 5
        private const val VIEW_TYPE_DISABLED_RADIO_LINKED = 6
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        val fieldType = currentItem.fieldType ?: ""
        val inputType = currentItem.inputType ?: ""
        // A null key becomes "", so a simple field without a key is shown as a label-and-text row.
        val key = currentItem.key ?: ""

        // Examples: simple with key "rating" gives 1; simple with key "size" gives 5; collection +
        // Dropdown gives 5; collection + TextBox gives 0; a null fieldType gives 0.
        return when (fieldType) {
            WRITE_REVIEW_FIELD_TYPE_SIMPLE -> {
                when (key) {
                    WRITE_REVIEW_FIELD_KEY_RATING -> VIEW_TYPE_RATING
                    WRITE_REVIEW_FIELD_KEY_HEADLINE -> VIEW_TYPE_HEADLINE
                    WRITE_REVIEW_FIELD_KEY_NAME -> VIEW_TYPE_NAME
                    WRITE_REVIEW_FIELD_KEY_COMMENTS -> VIEW_TYPE_COMMENT
                    else -> VIEW_TYPE_TEXT_WITH_LABEL
                }
            }
            WRITE_REVIEW_FIELD_TYPE_COLLECTION -> {
                when (inputType) {
                    WRITE_REVIEW_FIELD_INPUT_RADIO_HORIZONTAL_LINKED -> VIEW_TYPE_DISABLED_RADIO_LINKED
                    // A dropdown answer is shown the same way as a simple field with an
                    // unrecognised key.
                    WRITE_REVIEW_FIELD_INPUT_TYPE_DROPDOWN -> VIEW_TYPE_TEXT_WITH_LABEL
                    else -> VIEW_TYPE_INVALID
                }
            }
            else -> VIEW_TYPE_INVALID
        }
    }

    /**
     * Every view type returned by getItemViewType except VIEW_TYPE_INVALID has a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RATING ->
                WriteReviewRatingViewHolder(
                    ItemWriteReviewSuccessRatingBinding.inflate(parent.inflater, parent, false)
                )
            VIEW_TYPE_HEADLINE ->
                WriteReviewHeadlineViewHolder(
                    ItemWriteReviewSuccessHeadlineBinding.inflate(parent.inflater, parent, false)
                )
            VIEW_TYPE_NAME ->
                WriteReviewNameViewHolder(
                    ItemWriteReviewSuccessNameBinding.inflate(parent.inflater, parent, false)
                )
            VIEW_TYPE_COMMENT ->
                ReviewCommentViewHolder(
                    ItemWriteReviewSuccessCommentBinding.inflate(parent.inflater, parent, false)
                )
            VIEW_TYPE_TEXT_WITH_LABEL ->
                WriteReviewTextViewHolder(
                    ItemWriteReviewSuccessTextWithLabelBinding.inflate(parent.inflater, parent, false)
                )
            VIEW_TYPE_DISABLED_RADIO_LINKED ->
                DisabledRadioViewHolder(
                    ItemReviewDisabledHorizontalRadioBinding.inflate(parent.inflater, parent, false)
                )
            else -> {
                // Reached for VIEW_TYPE_INVALID, for example a field whose fieldType is null or a
                // collection field that is neither a linked radio nor a dropdown. The failure
                // happens when the row is created, not when the list is submitted.
                throw IllegalArgumentException("This is not a valid view type for WriteReviewSuccessAdapter")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's runtime class; each of the six holder types created above
        // receives only the field at its position.
        when (holder) {
            is WriteReviewRatingViewHolder -> {
                holder.bind(getItem(position))
            }
            is WriteReviewHeadlineViewHolder -> {
                holder.bind(getItem(position))
            }
            is WriteReviewNameViewHolder -> {
                holder.bind(getItem(position))
            }
            is ReviewCommentViewHolder -> {
                holder.bind(getItem(position))
            }
            is WriteReviewTextViewHolder -> {
                holder.bind(getItem(position))
            }
            is DisabledRadioViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }
}
