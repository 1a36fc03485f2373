/*
 * Base holder for option rows that hands click wiring to a ProductOptionSelectionViewHolder. It
 * remembers the last option given to setOption, so subclasses can call rebind with the same option
 * when only the adapter state changes.
 */
package app.pdp.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import product.adapters.ProductOptionsAdapter2.OptionState

internal open class ProductOptionViewHolder2(
    itemView: View,
    onSelectionCallback: (Int, String) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val selectionHolder = ProductOptionSelectionViewHolder(onSelectionCallback)
    /**
     * Starts as an empty model, so calling rebind before setOption binds this default.
     */
    private var option: ProductOptionsUIModel = ProductOptionsUIModel()

    protected fun rebind(adapterState: OptionState) {
        bind(this, adapterState, option)
    }

    protected fun setOption(option: ProductOptionsUIModel) {
        this.option = option
    }

    open fun bind(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: OptionState,
        option: ProductOptionsUIModel
    ) {
        selectionHolder.bindOption(viewHolder, adapterState, option)
    }
}
