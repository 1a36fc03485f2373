/*
 * Lists saved-for-later products with one SaveForLaterViewHolder per row, passing each holder the
 * item click, move-to-bag, delete and low-stock callbacks. Assigning a new list to items runs
 * applyDiff from ListDiffing on the old and new lists, so callers update the rows by replacing the
 * whole list.
 */
package mybag

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ListDiffing
import app.ui.extensions2.getInflater
import bag.saveforlater.SaveForLaterViewHolder
import com.valvirex.velmedex.databinding.ItemSaveForLaterBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlin.properties.Delegates

class SaveForLaterAdapter(
  private var onItemClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit)?,
  private val onMoveToBagClick: (model: MyBagUIModel.MyBagUIProductItem, isLoading: Boolean) -> Unit,
  private val onDeleteItemClick: (model: MyBagUIModel.MyBagUIProductItem, isLoading: Boolean) -> Unit,
  private val onLowStockInfoClick: (() -> Unit)?
) : RecyclerView.Adapter<SaveForLaterViewHolder>(), ListDiffing {

  /**
   * The lambda given to applyDiff compares hash codes, so two entries count as equal whenever
   * their hashCode values match.
   */
  var items: List<MyBagUIModel> by Delegates.observable(listOf()) { _, old, new ->
    applyDiff(old, new) { oldItem, newItem -> oldItem.hashCode() == newItem.hashCode() }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveForLaterViewHolder {
    val binding = ItemSaveForLaterBinding.inflate(parent.getInflater(), parent, false)
    return SaveForLaterViewHolder(binding, onLowStockInfoClick, onItemClick, onMoveToBagClick, onDeleteItemClick)
  }

  override fun getItemCount(): Int = items.size

  /**
   * Each entry must be a MyBagShippingNorthStarProductCardItem, because any other MyBagUIModel
   * subtype in items throws ClassCastException here.
   */
  override fun onBindViewHolder(holder: SaveForLaterViewHolder, position: Int) =
    holder.bind(items[position] as MyBagUIModel.MyBagShippingNorthStarProductCardItem)
}
