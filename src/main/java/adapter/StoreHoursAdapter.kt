/*
 * Lists one store-hours string per row and tells each row whether it is today. currentDay is
 * treated as one-based, so currentDay 3 highlights position 2. A value of 0 or one past the list
 * size highlights no row.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.getInflater
import com.valvirex.velmedex.databinding.ItemStoreHoursBinding

internal class StoreHoursAdapter(data: List<String>, private val currentDay: Int) :
    RecyclerView.Adapter<StoreHoursViewHolder>() {

    private var storeHours = data

    override fun onBindViewHolder(holder: StoreHoursViewHolder, position: Int) {
        holder.bindStoreHour(storeHours[position], position == currentDay - 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreHoursViewHolder {
        val binding = ItemStoreHoursBinding.inflate(parent.getInflater(), parent, false)
        return StoreHoursViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return storeHours.size
    }
}
