/*
 * Shows write-review fields in a RecyclerView, with one row layout for each kind of field. The
 * ListAdapter receives WriteReviewField items. getItemViewType sorts each item into a view type
 * from its fieldType, inputType and key; onCreateViewHolder then inflates the matching binding and
 * holder, and onBindViewHolder hands the item at that position to the holder. The diff callback
 * updates only the rows whose key or contents changed. Items should be filtered before they are
 * submitted, because a field with no valid view type makes holder creation throw.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessCommentBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessHeadlineBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessNameBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessRatingBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.CommentViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.DisabledHorizontalRadioViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.HeadlineViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.NameViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.RatingViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.TextWithLabelViewHolder
import com.valvirex.common.ui.extensions.inflater

private const val BLANK = ""

class WriteReviewSuccessAdapter :
    ListAdapter<WriteReviewField, RecyclerView.ViewHolder>(WriteReviewSuccessDiffUtil()) {

    /**
     * These are the view type ids and the key and input values that select them. Inside this class
     * they shadow the top-level constants of the same name, while FIELD_TYPE_COLLECTION and
     * FIELD_INPUT_DROP_DOWN still resolve to the top-level ones.
     */
    companion object {
        /**
         * Returned for fields that have no row layout; onCreateViewHolder has no branch for it, so
         * it throws.
         */
        const val VIEW_TYPE_NOT_VALID = 0
        const val VIEW_TYPE_RATING = 1
        const val VIEW_TYPE_HEADLINE = 2
        const val VIEW_TYPE_NAME = 3
        const val VIEW_TYPE_COMMENTS = 4
        const val VIEW_TYPE_TEXT_WITH_LABEL = 5
        const val VIEW_TYPE_HORIZONTAL_SLIDER = 6
        const val FIELD_KEY_RATING = "rating"
        const val FIELD_KEY_HEADLINE = "headline"
        const val FIELD_KEY_NAME = "name"
        const val FIELD_KEY_COMMENTS = "comments"
        const val FIELD_INPUT_HORIZONTAL_SLIDER = "RadioHorizontalLinked"
        const val FIELD_TYPE_SIMPLE = "simple"
    }

    /**
     * Inflates a binding without attaching it to parent and wraps it in the holder for viewType.
     * Any id outside 1 to 6, including VIEW_TYPE_NOT_VALID, throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RATING -> RatingViewHolder(ItemWriteReviewSuccessRatingBinding.inflate(parent.inflater, parent, false))
            VIEW_TYPE_HEADLINE -> HeadlineViewHolder(ItemWriteReviewSuccessHeadlineBinding.inflate(parent.inflater, parent, false))
            VIEW_TYPE_NAME -> NameViewHolder(ItemWriteReviewSuccessNameBinding.inflate(parent.inflater, parent, false))
            VIEW_TYPE_COMMENTS -> CommentViewHolder(ItemWriteReviewSuccessCommentBinding.inflate(parent.inflater, parent, false))
            VIEW_TYPE_TEXT_WITH_LABEL -> TextWithLabelViewHolder(ItemWriteReviewSuccessTextWithLabelBinding.inflate(parent.inflater, parent, false))
            VIEW_TYPE_HORIZONTAL_SLIDER -> DisabledHorizontalRadioViewHolder(ItemReviewDisabledHorizontalRadioBinding.inflate(parent.inflater, parent, false))
            else -> throw IllegalArgumentException("This is not a valid view type for WriteReviewSuccessAdapter")
        }
    }

    /**
     * Each holder class has its own bind, so the holder is matched by type before bind is called;
     * a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RatingViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is HeadlineViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is NameViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is CommentViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is TextWithLabelViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is DisabledHorizontalRadioViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * A null fieldType, inputType or key becomes BLANK, so it matches no case and falls to
     * VIEW_TYPE_NOT_VALID. For example, simple with key rating gives VIEW_TYPE_RATING, collection
     * with Dropdown gives VIEW_TYPE_TEXT_WITH_LABEL, and collection with any other input gives
     * VIEW_TYPE_NOT_VALID.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        val fieldType = item.fieldType ?: BLANK
        val inputType = item.inputType ?: BLANK
        val key = item.key ?: BLANK

        return when {
            fieldType == FIELD_TYPE_SIMPLE -> {
                // Any other simple field is shown as a labelled text
                when (key) {
                    FIELD_KEY_RATING -> VIEW_TYPE_RATING
                    FIELD_KEY_HEADLINE -> VIEW_TYPE_HEADLINE
                    FIELD_KEY_NAME -> VIEW_TYPE_NAME
                    FIELD_KEY_COMMENTS -> VIEW_TYPE_COMMENTS
                    else -> VIEW_TYPE_TEXT_WITH_LABEL
                }
            }
            fieldType == FIELD_TYPE_COLLECTION -> {
                when (inputType) {
                    FIELD_INPUT_HORIZONTAL_SLIDER -> VIEW_TYPE_HORIZONTAL_SLIDER
                    FIELD_INPUT_DROP_DOWN -> VIEW_TYPE_TEXT_WITH_LABEL
                    else -> VIEW_TYPE_NOT_VALID
                }
            }
            else -> VIEW_TYPE_NOT_VALID
        }
    }

    /**
     * Rows are matched by key, so two fields with the same key count as one item that moved or
     * changed. Contents are compared with WriteReviewField equality, and any difference rebinds
     * the row.
     */
    private class WriteReviewSuccessDiffUtil : DiffUtil.ItemCallback<WriteReviewField>() {
        override fun areItemsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField): Boolean {
            return oldItem == newItem
        }
    }
}
