/*
 * Turns ReviewDetailProperty items into rows of two kinds: a labelled text row, or a disabled
 * horizontal radio row for tag properties that have histogram options. The reviewProperties list
 * acts as a lookup table. getItemViewType consults it to pick the row kind, and onBindViewHolder
 * consults it again to fetch the radio labels. Items arrive through ListAdapter and are diffed by
 * key.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemReviewDisabledHorizontalRadioBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewProperty
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.ReviewDetailPropertyRadioViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.ReviewDetailPropertyTextViewHolder
import com.valvirex.common.ui.extensions.inflater

private const val BLANK = ""

/**
 * When reviewProperties is null, every lookup finds nothing, so every item becomes a text row.
 */
class ProductReviewPropertyAdapter(
    private var reviewProperties: List<ReviewProperty>?,
) : ListAdapter<ReviewDetailProperty, RecyclerView.ViewHolder>(ProductReviewPropertyDiffUtil()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TEXT_WITH_LABEL -> {
                ReviewDetailPropertyTextViewHolder(
                    binding = ItemWriteReviewSuccessTextWithLabelBinding.inflate(
                        parent.inflater,
                        parent,
                        false,
                    ),
                )
            }
            VIEW_TYPE_HORIZONTAL_SLIDER -> {
                ReviewDetailPropertyRadioViewHolder(
                    binding = ItemReviewDisabledHorizontalRadioBinding.inflate(
                        parent.inflater,
                        parent,
                        false,
                    ),
                )
            }
            else -> {
                throw IllegalArgumentException(
                    "This is not a valid view type for WriteReviewSuccessAdapter",
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Holders are matched by class rather than by view type.
        when (holder) {
            is ReviewDetailPropertyTextViewHolder -> {
                holder.bind(item = getItem(position))
            }
            is ReviewDetailPropertyRadioViewHolder -> {
                // A radio holder exists only for an item whose key found a histogram property with
                // options, so the same lookup, keyed again by the item's key, returns those
                // options as the radio labels.
                holder.bind(
                    item = getItem(position),
                    labels = getHistogramElement(key = getItem(position).key!!),
                )
            }
        }
    }

    /**
     * For example, an item of type "tag" whose key names a reviewProperties entry with displayType
     * "histogram" and non-empty displayValues becomes a slider row. Without such an entry, or with
     * type "textbox" or any other type, it becomes a text row.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).type ?: BLANK
        val key = getItem(position).key ?: BLANK
        return when (type) {
            PROPERTY_TYPE_TEXT -> VIEW_TYPE_TEXT_WITH_LABEL
            PROPERTY_TYPE_TAG -> {
                if (checkHistogramElement(key = key)) {
                    VIEW_TYPE_HORIZONTAL_SLIDER
                } else {
                    VIEW_TYPE_TEXT_WITH_LABEL
                }
            }
            else -> VIEW_TYPE_TEXT_WITH_LABEL
        }
    }

    /**
     * Returns true only when the first property matching both the key and the histogram display
     * type has at least one display value; no match, a null list and an empty list all give false.
     */
    private fun checkHistogramElement(key: String): Boolean {
        return !reviewProperties?.firstOrNull {
            it.key == key && it.displayType == PROPERTY_DISPLAY_TYPE_HISTOGRAM
        }?.displayValues.isNullOrEmpty()
    }

    /**
     * Uses the same match as checkHistogramElement and falls back to an empty list.
     */
    private fun getHistogramElement(key: String): List<String> {
        return reviewProperties?.firstOrNull {
            it.key == key && it.displayType == PROPERTY_DISPLAY_TYPE_HISTOGRAM
        }?.displayValues.orEmpty()
    }

    /**
     * Identity is the key and content is full equality, so a changed item under the same key is
     * rebound in place.
     */
    private class ProductReviewPropertyDiffUtil : DiffUtil.ItemCallback<ReviewDetailProperty>() {
        override fun areItemsTheSame(
            oldItem: ReviewDetailProperty,
            newItem: ReviewDetailProperty,
        ): Boolean = oldItem.key == newItem.key

        override fun areContentsTheSame(
            oldItem: ReviewDetailProperty,
            newItem: ReviewDetailProperty,
        ): Boolean = oldItem == newItem
    }

    /**
     * The property strings are compared exactly, case included.
     */
    companion object {
        const val VIEW_TYPE_NOT_VALID = 0
        const val VIEW_TYPE_TEXT_WITH_LABEL = 1
        const val VIEW_TYPE_HORIZONTAL_SLIDER = 2

        const val PROPERTY_TYPE_TEXT = "textbox"
        const val PROPERTY_TYPE_TAG = "tag"
        const val PROPERTY_DISPLAY_TYPE_HISTOGRAM = "histogram"
    }
}
