/*
 * Binds one store-hours line and bolds the whole text from index 0 when it is the current day.
 * Brand settings then change it further. For GAP the text is turned into a plain String in
 * sentence case, which drops any styling spans from boldFrom. For Athleta a different text
 * appearance is applied.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import app.ext.boldFrom
import app.ui.extensions.toSentenceCase
import com.valvirex.velmedex.databinding.ItemStoreHoursBinding
import com.valvirex.mobile.bananarepublic.R

internal class StoreHoursViewHolder(private val binding: ItemStoreHoursBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindStoreHour(storeHour: String, isCurrentDay: Boolean) {
        val textToDisplay: CharSequence = if (isCurrentDay) storeHour.boldFrom(0) else storeHour
        binding.textStoreName.text =
            if (BrandConfig.getInstance().brand == Brand.GAP) textToDisplay.toString().toSentenceCase() else textToDisplay
        if (BrandConfig.getInstance().brand == Brand.Athleta) {
            binding.textStoreName.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
        }
    }

}
