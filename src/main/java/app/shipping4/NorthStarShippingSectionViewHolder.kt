/*
 * Binds one shipping section of the bag list: a header text above a nested product list. The click
 * callbacks passed in go unchanged to a MyBagNorthStarAdapter, which the holder creates and
 * attaches while it is constructed, so each holder keeps one adapter for its whole lifetime.
 * bindItem has to run on each rebind to replace the header and submit that section's items.
 */
package app.shipping4

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mybag2.MyBagNorthStarAdapter
import com.valvirex.velmedex.databinding.ItemNorthStarShippingSectionBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.NorthStarContentProducts

class NorthStarShippingSectionViewHolder(
    private val binding: ItemNorthStarShippingSectionBinding,
    private val onProductCardPopUpMenuClick: (
        View, MyBagUIProductItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    ) -> Unit,
    private val onSavingClick: (View, String) -> Unit,
    private val onItemQtyClick: ((MyBagUIProductItem) -> Unit)?,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onItemClick: (MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)?,
    private val onSavingsLeftAlignedClick: ((MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Declared lazily, but init reads it at once, so the adapter is in fact built together with
     * the holder.
     */
    private val productsAdapter by lazy {
        MyBagNorthStarAdapter(
            onProductCardPopUpMenuClick,
            onSavingClick,
            onItemQtyClick,
            onAddOrEditPromoClick,
            onItemClick,
            onInfoActionClicked,
            onSavingsLeftAlignedClick
        )
    }

    init {
        binding.recyclerShippingItems.adapter = productsAdapter
        // Lets links inside the header text respond to taps; without it, the link spans show but
        // do nothing.
        binding.textShippingHeader.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindItem(item: NorthStarContentProducts) {
        binding.textShippingHeader.text = item.shippingHeader
        productsAdapter.submitList(item.items)
    }
}
