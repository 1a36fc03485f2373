/*
 * Shows price options as a single-choice list of radio rows and reports the chosen price to
 * rangeSliderListener. The option objects hold the checked state themselves, and selectedPosition
 * tracks which one is checked. A click unchecks the old option, checks the clicked one, reports
 * its value and redraws every row.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.parseCurrency
import app.ext.setDebouncedClickListener
import browse.filter.FilterPriceOption
import com.valvirex.velmedex.databinding.DialogPriceItemBrBinding

class PriceRangeAdapter (private var sizeOptionList: List<FilterPriceOption>, private val rangeSliderListener: (Float?) -> Unit) : RecyclerView.Adapter<PriceRangeAdapter.PriceViewHolder>() {

    /**
     * Starts at -1 when no option is checked; getOrNull in selectOption then finds nothing to
     * uncheck.
     */
    private var selectedPosition = sizeOptionList.indexOfFirst { it.isChecked }
    private lateinit var binding: DialogPriceItemBrBinding

    override fun getItemCount(): Int = sizeOptionList.size

    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.bind(sizeOptionList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        binding = DialogPriceItemBrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PriceViewHolder(binding)
    }

    inner class PriceViewHolder(private val binding: DialogPriceItemBrBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(priceOptionItem: FilterPriceOption, position: Int) {
            binding.rbPriceOption.setDebouncedClickListener {
                selectOption()
            }

            binding.priceOptionItem.setDebouncedClickListener {
                selectOption()
            }
            binding.priceText.text = priceOptionItem.priceOptionValue
            // The radio's own label is cleared so only priceText shows the price.
            binding.rbPriceOption.text = ""
            binding.rbPriceOption.isChecked = priceOptionItem.isChecked

            if (priceOptionItem.isChecked) selectedPosition = position
        }

        private fun selectOption() {
            sizeOptionList.getOrNull(selectedPosition)?.isChecked = false
            sizeOptionList[absoluteAdapterPosition].isChecked = true
            selectedPosition = absoluteAdapterPosition
            // Falls back to -1f when the price text does not parse, so the listener always
            // receives a non-null value.
            val selectedValue = sizeOptionList[selectedPosition].priceOptionValue.parseCurrency()?.toFloat() ?: -1f
            rangeSliderListener(selectedValue)
            // A full refresh is used because two rows change: the old selection and the new one.
            notifyDataSetChanged()
        }
    }
}
