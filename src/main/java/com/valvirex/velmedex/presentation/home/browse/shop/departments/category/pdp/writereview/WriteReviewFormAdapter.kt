/*
 * Renders a list of WriteReviewField items as form rows, choosing the row kind from each field's
 * fieldType and inputType pair. getItemViewType maps that pair to a view type code, and
 * onCreateViewHolder builds the matching holder with its callback. onBindViewHolder then binds
 * each holder to its field. Text rows also receive firstName, email and whether the row after them
 * is a text entry. The diff callback treats any item carrying an error message as changed, so such
 * rows are redrawn whenever a new list is submitted.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWriteReviewFormDropDownBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewFormEditTextBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewFormHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.DropDownViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.EdiTextViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders.HorizontalRadioViewHolder
import com.valvirex.common.ui.extensions.inflater

/**
 * Fallback for a null fieldType or inputType. It matches no constant, so the field yields
 * VIEW_TYPE_NOT_VALID.
 */
private const val BLANK = ""

/**
 * Each listener is handed to all holders of one kind when they are created. firstName and email
 * are passed only to text holders, on every bind.
 */
class WriteReviewFormAdapter(
    private val firstName: String?,
    private val email: String?,
    private val onRadioListener: (WriteReviewField) -> Unit,
    private val onDropDownItemListener: (WriteReviewField) -> Unit,
    private val OnEditTextListener: (WriteReviewField) -> Unit
) : ListAdapter<WriteReviewField, RecyclerView.ViewHolder>(
    ProductReviewAdapterItemDiff()
) {

    /**
     * VIEW_TYPE_NOT_VALID has no branch here. A field with an unrecognised type pair therefore
     * reaches the else branch and throws when its holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DROP_DOWN -> DropDownViewHolder(
                ItemWriteReviewFormDropDownBinding.inflate(parent.inflater, parent, false),
                onDropDownItemListener
            )
            VIEW_TYPE_HORIZONTAL_SLIDER -> HorizontalRadioViewHolder(
                ItemWriteReviewFormHorizontalRadioBinding.inflate(parent.inflater, parent, false),
                onRadioListener
            )
            // Normal and expandable text rows share one holder class and layout and differ only in
            // this boolean: false for TextBox here, true for TextArea below.
            VIEW_TYPE_EDIT_TEXT_NORMAL -> EdiTextViewHolder(
                ItemWriteReviewFormEditTextBinding.inflate(parent.inflater, parent, false),
                false,
                OnEditTextListener
            )
            VIEW_TYPE_EDIT_TEXT_EXPANDABLE -> EdiTextViewHolder(
                ItemWriteReviewFormEditTextBinding.inflate(parent.inflater, parent, false),
                true,
                OnEditTextListener
            )
            else -> throw IllegalArgumentException("This is not a valid view type for WriteReviewFormAdapter")
        }
    }

    /**
     * Dispatch is by holder class, not by view type; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HorizontalRadioViewHolder -> holder.bind(getItem(position))
            is DropDownViewHolder -> holder.bind(getItem(position))
            is EdiTextViewHolder -> holder.bind(
                getItem(position),
                firstName,
                email,
                isNextTextBox(position)
            )
        }
    }

    /**
     * Example: fieldType "collection" with inputType "Dropdown" gives VIEW_TYPE_DROP_DOWN (1).
     * "simple" with "Dropdown" gives VIEW_TYPE_NOT_VALID (0), because each input type is accepted
     * only under its own field type.
     */
    override fun getItemViewType(position: Int): Int {
        fun listOfFields(): Int {
            val fieldType = getItem(position).fieldType ?: BLANK
            val fieldInputType = getItem(position).inputType ?: BLANK
            return when (fieldType) {
                FIELD_TYPE_SIMPLE -> when (fieldInputType) {
                    FIELD_INPUT_TEXT_BOX -> {
                        VIEW_TYPE_EDIT_TEXT_NORMAL
                    }
                    FIELD_INPUT_TEXT_AREA -> {
                        VIEW_TYPE_EDIT_TEXT_EXPANDABLE
                    }
                    else -> {
                        VIEW_TYPE_NOT_VALID
                    }
                }

                FIELD_TYPE_COLLECTION -> when (fieldInputType) {
                    FIELD_INPUT_HORIZONTAL_SLIDER -> {
                        VIEW_TYPE_HORIZONTAL_SLIDER
                    }
                    FIELD_INPUT_DROP_DOWN -> {
                        VIEW_TYPE_DROP_DOWN
                    }
                    else -> {
                        VIEW_TYPE_NOT_VALID
                    }
                }
                else -> VIEW_TYPE_NOT_VALID
            }
        }
        return listOfFields()
    }

    /**
     * Looks one row ahead and returns true only when a next item exists and its inputType is
     * TextBox or TextArea, whatever its fieldType. With three items, position 2 returns false
     * because 2 < itemCount - 1 fails. A negative position also returns false.
     */
    private fun isNextTextBox(currentPos: Int): Boolean {
        var isNextTextEntry = false
        if (currentPos < itemCount - 1 && currentPos >= 0)
        isNextTextEntry = getItem(currentPos + 1).inputType == FIELD_INPUT_TEXT_BOX ||
                getItem(currentPos + 1).inputType == FIELD_INPUT_TEXT_AREA
        return isNextTextEntry
    }

    /**
     * Holds the view type codes and the strings matched against fieldType and inputType. Matching
     * is exact and case-sensitive, since when compares strings with equals.
     */
    companion object {
        const val VIEW_TYPE_NOT_VALID = 0
        const val VIEW_TYPE_DROP_DOWN = 1
        const val VIEW_TYPE_HORIZONTAL_SLIDER = 2
        const val VIEW_TYPE_EDIT_TEXT_NORMAL = 3
        const val VIEW_TYPE_EDIT_TEXT_EXPANDABLE = 4
        const val FIELD_TYPE_COLLECTION = "collection"
        const val FIELD_TYPE_SIMPLE = "simple"
        const val FIELD_INPUT_HORIZONTAL_SLIDER = "RadioHorizontalLinked"
        const val FIELD_INPUT_DROP_DOWN = "Dropdown"
        const val FIELD_INPUT_TEXT_BOX = "TextBox"
        const val FIELD_INPUT_TEXT_AREA = "TextArea"
    }

    /**
     * A new item with a non-null errorMessage reports both identity and contents as different.
     * DiffUtil then treats it as a removal plus an insertion rather than an in-place update, so
     * the row is rebound even when nothing else changed.
     */
    class ProductReviewAdapterItemDiff : DiffUtil.ItemCallback<WriteReviewField>() {
        override fun areItemsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField) =
            if (newItem.errorMessage != null) false else oldItem.id == newItem.id

        /**
         * Without an error message, contents are compared with WriteReviewField's equals.
         */
        override fun areContentsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField): Boolean =
            if (newItem.errorMessage != null) false else oldItem == newItem
    }
}
