package orderdetails

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.myorders.visual.AddressViewHolder
import app.myorders.visual.PaymentMethodViewHolder
import app.myorders.visual.PaymentTitleViewHolder
import com.valvirex.common.ui.extensions.getInflater
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualAddressBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualPaymentMethodBinding
import com.valvirex.velmedex.databinding.ItemMyOrdersVisualSubtitlePaymentDetailBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsPaymentMethodUiModels

/**
 * RecyclerView.Adapter used for:
 *
 * @see MyOrderDetailsPaymentMethodUiModels
 *
 */
class PaymentMethodAdapter:
    ListAdapter<MyOrderDetailsPaymentMethodUiModels, RecyclerView.ViewHolder>(
        PaymentMethodDiffCallback(),
    ) {
    /**
     * View type keys only need to be distinct, since RecyclerView pools and recycles holders by
     * this value.
     */
    companion object {
        const val VIEW_TYPE_TITLE = 0

        const val VIEW_TYPE_PAYMENT_METHOD = 1

        const val VIEW_TYPE_ADDRESS = 2
    }

    /**
     * Use [currentList] data to resolve view types for [RecyclerView.ViewHolder]'s
     *
     * @return view type `int`
     * @param position Position in [currentList]
     * @see VIEW_TYPE_TITLE
     * @see VIEW_TYPE_PAYMENT_METHOD
     * @see VIEW_TYPE_ADDRESS
     * @see currentList
     */
    override fun getItemViewType(position: Int): Int {
        // look inside the list and get the item view type; the list holds sealed objects,
        // so every case is handled
        return when(val item = currentList[position]) {
            is MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle-> VIEW_TYPE_TITLE 
            is MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod -> VIEW_TYPE_PAYMENT_METHOD
            is MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress-> VIEW_TYPE_ADDRESS
        }
    }

    /**
     * Bind [currentList] data to [holder], according to each [holder] type.
     *
     * @see VIEW_TYPE_TITLE
     * @see VIEW_TYPE_PAYMENT_METHOD
     * @see VIEW_TYPE_ADDRESS
     * @see currentList
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast below assumes the holder was created for this position's view type, so a cast
        // failure means getItemViewType and onCreateViewHolder no longer agree.
        val item = currentList[position]

        // A holder of any other type is left unbound.
        if (holder is PaymentTitleViewHolder) {
            holder.bindTitle(item as MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethodTitle)
        } else if (holder is PaymentMethodViewHolder) {
            holder.bindPaymentMethod(item as MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsPaymentMethod)
        } else if (holder is AddressViewHolder) {
            holder.bindBillingAddress(item as MyOrderDetailsPaymentMethodUiModels.MyOrderDetailsBillingAddress)
        }
    }
    
    /**
     * Creates [RecyclerView.ViewHolder] according to [viewType]. 
     * [viewType] is meant to be [VIEW_TYPE_TITLE], [VIEW_TYPE_PAYMENT_METHOD], or [VIEW_TYPE_ADDRESS].
     *
     * @return [RecyclerView.ViewHolder] for the given [viewType]
     * @param parent Some [android.view.View] group [RecyclerView.ViewHolder] may be attached to.
     * @see VIEW_TYPE_TITLE
     * @see VIEW_TYPE_PAYMENT_METHOD
     * @see VIEW_TYPE_ADDRESS
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.getInflater()

        // Each branch must produce the holder type that onBindViewHolder checks for this view
        // type.
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                // attachToParent is false because RecyclerView attaches the inflated view itself.
                PaymentTitleViewHolder(
                    ItemMyOrdersVisualSubtitlePaymentDetailBinding.inflate(layoutInflater, parent, false)
                )
            }

            VIEW_TYPE_PAYMENT_METHOD -> {
                PaymentMethodViewHolder(
                    ItemMyOrdersVisualPaymentMethodBinding.inflate(layoutInflater, parent, false)
                )
            }

            VIEW_TYPE_ADDRESS -> {
                AddressViewHolder(
                    ItemMyOrdersVisualAddressBinding.inflate(layoutInflater, parent, false)
                )
            }

            else -> throw IllegalArgumentException("${MyOrderDetailsAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    /**
     * [DiffUtil.ItemCallback] associated to this [ListAdapter]. [areItemsTheSame] and [areContentsTheSame]
     * suffice due the object has control of uniqueness and content logically:
     *
     * @see MyOrderDetailsPaymentMethodUiModels
     */
    class PaymentMethodDiffCallback: DiffUtil.ItemCallback<MyOrderDetailsPaymentMethodUiModels>() {
        /**
         * Equality is the content check, so any field change makes two items differ.
         */
        override fun areContentsTheSame(
            oldItem: MyOrderDetailsPaymentMethodUiModels,
            newItem: MyOrderDetailsPaymentMethodUiModels,
        ): Boolean = oldItem == newItem

        /**
         * Identity also uses full equality, so an edited item counts as a removal plus an
         * insertion rather than an in-place change.
         */
        override fun areItemsTheSame(
            oldItem: MyOrderDetailsPaymentMethodUiModels,
            newItem: MyOrderDetailsPaymentMethodUiModels,
        ): Boolean = oldItem == newItem
    }
}
