/*
 * Renders an editable, server-described review form in a RecyclerView. getItemViewType sorts each
 * WriteReviewField into a row kind using its fieldType and inputType, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder feeds it the field. User edits return only through the
 * three lambdas passed to the constructor; the adapter keeps no form state beyond the submitted
 * list. firstName and email are handed to every text row, together with a flag saying whether the
 * next row is also a text input.
 */
package app.writereview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.review.viewholder.DropDownViewHolder
import app.review.viewholder.EditTextViewHolder
import app.review.viewholder.WriteReviewRadioViewHolder
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemWriteReviewFormDropDownBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewFormEditTextBinding
import com.valvirex.velmedex.databinding.ItemWriteReviewFormHorizontalRadioBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField

@Suppress("LABEL_NAME_CLASH")
class WriteReviewFormAdapter(
    private val firstName: String?,
    private val email: String?,
    private val onRadioListener: (WriteReviewField) -> Unit,
    private val onDropDownItemListener: (WriteReviewField) -> Unit,
    private val OnEditTextListener: (WriteReviewField) -> Unit
) :
    ListAdapter<WriteReviewField, RecyclerView.ViewHolder>(WriteReviewFormDiffCallback()) {

    /**
     * Any new item with a non-null errorMessage fails areItemsTheSame, so DiffUtil treats it as a
     * removal plus an insertion. Its row is therefore bound afresh even when the field is
     * otherwise unchanged, which lets a newly set error show.
     */
    class WriteReviewFormDiffCallback : DiffUtil.ItemCallback<WriteReviewField>() {
        override fun areItemsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField): Boolean {
            return when {
                newItem.errorMessage != null -> false
                else -> oldItem.id == newItem.id
            }
        }

        override fun areContentsTheSame(oldItem: WriteReviewField, newItem: WriteReviewField): Boolean {
            // Error-free items count as unchanged only when they are equal to the old item, so any
            // changed field value triggers a rebind.
            return when (newItem.errorMessage == null) {
                true -> oldItem == newItem
                else -> false
            }
        }
    }

    companion object {
        /**
         * Matched case-sensitively against fieldType and inputType in getItemViewType; any other
         * value falls through to the fallback type.
         */
        private const val WRITE_REVIEW_FIELD_TYPE_SIMPLE = "simple"
        private const val WRITE_REVIEW_FIELD_TYPE_COLLECTION = "collection"
        private const val WRITE_REVIEW_FIELD_INPUT_TYPE_RADIO = "RadioHorizontalLinked"
        private const val WRITE_REVIEW_FIELD_INPUT_TYPE_DROPDOWN = "Dropdown"
        private const val WRITE_REVIEW_FIELD_INPUT_TYPE_TEXT_BOX = "TextBox"
        private const val WRITE_REVIEW_FIELD_INPUT_TYPE_TEXT_AREA = "TextArea"

        /**
         * VIEW_TYPE_RADIO is the fallback result of getItemViewType, and onCreateViewHolder has no
         * branch for it, so a field mapped to it ends in the IllegalArgumentException there.
         */
        private const val VIEW_TYPE_RADIO = 0
        private const val VIEW_TYPE_DROPDOWN = 1
        private const val VIEW_TYPE_RADIO_HORIZONTAL = 2
        private const val VIEW_TYPE_SHORT_EDIT_TEXT = 3
        private const val VIEW_TYPE_LONG_EDIT_TEXT = 4
    }

    /**
     * True only when a later row exists and is a TextBox or TextArea. Example: with itemCount 3,
     * position 1 checks item 2, but position 2 gives lastPosition 2 and 2 < 2 fails, so the result
     * is false; negative positions are also false.
     */
    private fun hasTextInputAfter(currentPos: Int): Boolean {
        val lastPosition = itemCount - 1
        return if (currentPos < lastPosition && currentPos >= 0) {
            getItem(currentPos + 1).inputType == WRITE_REVIEW_FIELD_INPUT_TYPE_TEXT_BOX || getItem(currentPos + 1).inputType == WRITE_REVIEW_FIELD_INPUT_TYPE_TEXT_AREA
        } else false
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        // Null fieldType or inputType become "", so such fields take the else branches below.
        val fieldType = currentItem.fieldType ?: ""
        val inputType = currentItem.inputType ?: ""

        // Examples: simple + TextArea gives 4, collection + Dropdown gives 1, collection +
        // RadioHorizontalLinked gives 2, and simple + Dropdown gives 0.
        return when (fieldType) {
            WRITE_REVIEW_FIELD_TYPE_SIMPLE -> {
                when (inputType) {
                    WRITE_REVIEW_FIELD_INPUT_TYPE_TEXT_BOX -> VIEW_TYPE_SHORT_EDIT_TEXT
                    WRITE_REVIEW_FIELD_INPUT_TYPE_TEXT_AREA -> VIEW_TYPE_LONG_EDIT_TEXT
                    else -> VIEW_TYPE_RADIO
                }
            }
            WRITE_REVIEW_FIELD_TYPE_COLLECTION -> {
                when (inputType) {
                    WRITE_REVIEW_FIELD_INPUT_TYPE_RADIO -> VIEW_TYPE_RADIO_HORIZONTAL
                    WRITE_REVIEW_FIELD_INPUT_TYPE_DROPDOWN -> VIEW_TYPE_DROPDOWN
                    else -> VIEW_TYPE_RADIO
                }
            }
            else -> VIEW_TYPE_RADIO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RADIO_HORIZONTAL ->
                WriteReviewRadioViewHolder(
                    ItemWriteReviewFormHorizontalRadioBinding.inflate(parent.inflater, parent, false),
                    onRadioListener
                )
            VIEW_TYPE_DROPDOWN ->
                DropDownViewHolder(
                    ItemWriteReviewFormDropDownBinding.inflate(parent.inflater, parent, false),
                    onDropDownItemListener
                )
            // Both text view types inflate the same layout and differ only in isLongTextArea.
            VIEW_TYPE_LONG_EDIT_TEXT ->
                EditTextViewHolder(
                    ItemWriteReviewFormEditTextBinding.inflate(parent.inflater, parent, false),
                    isLongTextArea = true, OnEditTextListener
                )
            VIEW_TYPE_SHORT_EDIT_TEXT ->
                EditTextViewHolder(
                    ItemWriteReviewFormEditTextBinding.inflate(parent.inflater, parent, false),
                    isLongTextArea = false, OnEditTextListener
                )
            else -> {
                throw IllegalArgumentException("This is not a valid view type for WriteReviewFormAdapter")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only text rows also receive firstName, email and the next-row flag; the other holders
        // bind from the field alone.
        when (holder) {
            is WriteReviewRadioViewHolder -> {
                holder.bind(getItem(position))
            }
            is DropDownViewHolder -> {
                holder.bind(getItem(position))
            }
            is EditTextViewHolder -> {
                // The flag is computed from the current list at bind time. Example: for rows
                // [TextBox, TextArea], the first gets true and the last gets false.
                holder.bind(getItem(position), firstName, email, hasTextInputAfter(position))
            }
        }
    }
}
