/*
 * A RecyclerView list of review-score filter rows, where only one radio button is selected at a
 * time. A tap on a row or on its radio button goes to selectItem. selectItem copies the current
 * list, marks the chosen entry selected, unmarks the previous one and tells the listener. It then
 * submits the copy, and ListAdapter diffs it and rebinds the rows that changed. The `isSelected`
 * flag in each entry is the only state the view holder reads when it draws the row.
 */
package app.filter

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemReviewScoreBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R

import com.valvirex.common.utils.extensions.gone
import app.extensions.nullToZeroFloat

class ReviewScoreAdapter(private val listener: FilterItemClickListener) :
    ListAdapter<FilterEntryModel, ReviewScoreAdapter.ReviewScoreViewHolder>(
        ReviewScoreDiffCallback()
    ) {

    class ReviewScoreDiffCallback : DiffUtil.ItemCallback<FilterEntryModel>() {
        override fun areItemsTheSame(
            oldItem: FilterEntryModel,
            newItem: FilterEntryModel
        ): Boolean {
            // Rows are matched by `value` alone, so two entries with equal values, or with both
            // values null, count as the same row.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: FilterEntryModel,
            newItem: FilterEntryModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * -1 means "not yet known". On the first selection it is filled from whichever entry already
     * has `isSelected` set.
     */
    private var selectedPosition = -1

    /**
     * Row clicks and radio-button checks share one path, so both ways of choosing a row behave the
     * same.
     */
    private fun onRowClick(position: Int, view: View) {
        selectItem(position)
    }

    private fun onCheckedChanged(
        position: Int,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        selectItem(position)
    }

    private fun selectItem(position: Int) {
        // Example: entry 2 arrives preselected and the user taps row 4. The field moves from -1 to
        // 2, so entry 4 is selected, entry 2 is unselected, and the field becomes 4.
        if (selectedPosition < 0) selectedPosition = currentList.indexOfFirst { it.isSelected }
        // A new list is built and entries are replaced with `copy` rather than changed in place.
        // ListAdapter ignores a resubmitted list that is the same instance, and DiffUtil needs the
        // old entries unchanged to find what differs.
        val updatedList = currentList.toMutableList()
        val newSelectedItem = updatedList[position].copy(isSelected = true)
        updatedList[position] = newSelectedItem

        // Deselect the previous item, unless the same item was picked again
        if (selectedPosition >= 0 && selectedPosition != position) {
            val previousItem = updatedList[selectedPosition].copy(isSelected = false)
            updatedList[selectedPosition] = previousItem
        }

        // The listener gets the updated list before `submitList`, whose diff runs asynchronously,
        // so it sees the new selection before the rows are redrawn.
        listener.onFilterSelected(updatedList, position)
        selectedPosition = position

        submitList(updatedList)
    }

    override fun onBindViewHolder(holder: ReviewScoreViewHolder, position: Int) {
        val reviewItem = getItem(position)
        // The old listener is removed first. Otherwise setting `isChecked` inside `bind` would
        // fire the listener left from this holder's previous row and select that row.
        holder.radioButton.setOnCheckedChangeListener(null)
        holder.bind(reviewItem)
        holder.root.setOnClickListener { view -> onRowClick(position, view) }
        // Only a change to checked is acted on. Unchecking, which `bind` does for rows that are
        // not selected, is ignored.
        holder.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) onCheckedChanged(position, buttonView, isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewScoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReviewScoreBinding.inflate(inflater, parent, false)
        return ReviewScoreViewHolder(binding)
    }

    fun updateList(newList: List<FilterEntryModel>) {
        submitList(newList)
    }

    class ReviewScoreViewHolder(private val binding: ItemReviewScoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val radioButton: AppCompatRadioButton = binding.radioReview
        val root: ConstraintLayout = binding.root
        /**
         * These accessibility strings are resolved once per holder and reused on every bind.
         */
        private val checkedText = binding.root.context.getString(R.string.text_accessibility_checked)
        private val notCheckedText = binding.root.context.getString(R.string.text_accessibility_not_checked)
        private val allReviewedText =
            binding.root.context.getString(R.string.all_reviewed_products)

        private fun buildLabel(label: String?, isSelected: Boolean): String {
            val state = if (isSelected) checkedText else notCheckedText
            // Builds the content description as the label followed by the checked or not-checked
            // word.
            return "$label $state"
        }

        fun bind(reviewItem: FilterEntryModel) {
            // An entry with a null or empty `value` is the "all reviewed products" row. Its stars
            // and score text are hidden, and the radio button shows that string instead.
            if (reviewItem.value.isNullOrEmpty()) {
                with(binding) {
                    ratingScore.gone()
                    textScore.gone()
                    radioReview.text = allReviewedText
                    itemView.contentDescription = buildLabel(allReviewedText, reviewItem.isSelected)
                }
            } else {
                with(binding) {
                    // `toFloat()` throws NumberFormatException when `value` is not numeric.
                    ratingScore.rating = reviewItem.value?.toFloat().nullToZeroFloat()
                    // Strips the numeric value from the start of the label. For example, value "4"
                    // with label "4 stars" leaves " stars".
                    textScore.text = reviewItem.label?.removePrefix("${reviewItem.value}")
                    itemView.contentDescription = buildLabel(reviewItem.label, reviewItem.isSelected)
                }
            }
            // The radio button's state comes only from the entry's `isSelected`. Its tint then
            // follows that state.
            binding.radioReview.isChecked = reviewItem.isSelected
            val context: Context = binding.radioReview.context
            if (binding.radioReview.isChecked) {
                val typedValue = TypedValue()
                // Resolves the theme's `colorPrimary` attribute to a color resource id for the
                // checked tint.
                context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                val ctaColor = ContextCompat.getColor(context, typedValue.resourceId)
                binding.radioReview.buttonTintList = ColorStateList.valueOf(ctaColor)
            } else {
                binding.radioReview.isChecked = false
                binding.radioReview.buttonTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.radioReview.context,
                            R.color.inactive_color
                        )
                    )
            }
        }
    }
}
