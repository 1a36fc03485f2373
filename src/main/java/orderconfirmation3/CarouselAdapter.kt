/*
 * Supplies carousel product rows to a RecyclerView from the items list. There is a single view
 * type: every row is built as a CarouselItemViewHolder holding the two constructor callbacks, and
 * binding casts the holder back to that class and hands it the item at the same position.
 */
package orderconfirmation3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.orderconfirmation.adapter.CarouselItemViewHolder
import app.ui.dialog.ListDiffing

import com.valvirex.velmedex.databinding.ItemOrderConfirmationCarouselItemBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

import orderconfirmation.OrderConfirmationItem

class CarouselAdapter(
        private val onProductClick: (String, String) -> Unit,
        private val onFavoriteClick: (Item, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListDiffing {

    /**
     * Both getItemCount and onBindViewHolder read this list directly, so its size bounds every
     * position that can be bound.
     */
    var items: List<OrderConfirmationItem.CarouselProductItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (viewHolder as CarouselItemViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrderConfirmationCarouselItemBinding.inflate(
                LayoutInflater.from(parent.context)
        )
        return CarouselItemViewHolder(binding, onProductClick, onFavoriteClick)
    }
}
