/*
 * Drives a RecyclerView list of addresses, with a header row and an "add address" action row.
 * Assigning a new list to items hands the old and new lists to autoNotify. getItemViewType maps
 * each model kind to a view-type constant, and onCreateViewHolder builds the matching holder.
 * Tapping an address row calls onAddressSelected, which updates the isSelected flags on the models
 * in place, refreshes only the rows whose flag changed, and then reports the chosen id to the
 * owner.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemSelectableAddressBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.address.viewholder.AddressViewHolder
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.ui.adapter.AutoUpdatableAdapter
import com.valvirex.common.ui.adapter.viewholder.GeneralActionViewHolder
import com.valvirex.common.ui.adapter.viewholder.GeneralHeaderViewHolder
import com.valvirex.common.ui.databinding.ItemGeneralListActionBinding
import com.valvirex.common.ui.databinding.ItemGeneralListHeaderBinding
import com.valvirex.common.ui.extensions.inflater
import kotlin.properties.Delegates

/**
 * These view-type ids only need to be distinct. getItemViewType and onCreateViewHolder must agree
 * on them, or the casts in onBindViewHolder fail.
 */
private const val ADDRESS_HEADER_TYPE = 102
private const val ADDRESS_TYPE = 100
private const val ADD_ADDRESS_TYPE = 101

class AddressesAdapter(
    private val onAddressSelectedChange: ((String) -> Unit)? = null,
    private val onAddAddress: () -> Unit,
    private val onEditAddress: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoUpdatableAdapter {

    /**
     * Every assignment passes a sameness test to autoNotify. Address rows count as the same item
     * when their ids match. Any header matches any other header, and any add row matches any other
     * add row.
     */
    var items: List<AddressUiModel> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { old, new ->
            if (old is AddressUiModel.AddressItemUIModel && new is AddressUiModel.AddressItemUIModel) {
                return@autoNotify old.id == new.id
            }
            return@autoNotify (old is AddressUiModel.AddAddressItemUIModel && new is AddressUiModel.AddAddressItemUIModel) ||
                    (old is AddressUiModel.AddressHeaderUIModel && new is AddressUiModel.AddressHeaderUIModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Edit taps go straight to the owner, while row taps first pass through
            // onAddressSelected so the selection state stays consistent.
            ADDRESS_TYPE -> AddressViewHolder(
                binding = ItemSelectableAddressBinding.inflate(parent.inflater, parent, false),
                onEditAddress = onEditAddress,
                onAddressSelected = ::onAddressSelected
            )
            ADDRESS_HEADER_TYPE -> GeneralHeaderViewHolder(
                ItemGeneralListHeaderBinding.inflate(parent.inflater, parent, false).apply {
                    titleView.setTextAppearance(R.style.Addresses_Header)
                    // This runs after the text appearance, so caps stay off even if the style
                    // turns them on.
                    titleView.setAllCaps(false)
                },
                false
            )
            else -> GeneralActionViewHolder(
                binding = ItemGeneralListActionBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                ),
                onActionListener = onAddAddress,
                applyAddNewGapTheme = BrandManager.INSTANCE.getCurrentBrand() == Brand.GAP
            )
        }
    }

    /**
     * Rows whose isSelected is null are never touched. For example, with [header, A(true),
     * B(false)], selecting B sets A false, notifies position 1, then sets B true and notifies
     * position 2. Re-selecting A notifies nothing but still invokes the callback.
     */
    private fun onAddressSelected(idSelected: String) {
        items.onEachIndexed { index, address ->
            if (address is AddressUiModel.AddressItemUIModel) {
                address.isSelected?.let {
                    val newSelectedValue = address.id == idSelected
                    if (address.isSelected != newSelectedValue) {
                        address.isSelected = newSelectedValue
                        notifyItemChanged(index)
                    }
                }
            }
        }
        onAddressSelectedChange?.invoke(idSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts depend on getItemViewType having mapped this same model kind.
        when (val item = items[position]) {
            is AddressUiModel.AddressHeaderUIModel -> (holder as GeneralHeaderViewHolder).bind(
                item.description.toCase(CaseType.SENTENCE)
            )
            is AddressUiModel.AddressItemUIModel -> (holder as AddressViewHolder).bind(
                item
            )
            is AddressUiModel.AddAddressItemUIModel -> (holder as GeneralActionViewHolder).bind(
                item.description.toCase(CaseType.SENTENCE)
            )
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AddressUiModel.AddressItemUIModel -> ADDRESS_TYPE
            is AddressUiModel.AddAddressItemUIModel -> ADD_ADDRESS_TYPE
            is AddressUiModel.AddressHeaderUIModel -> ADDRESS_HEADER_TYPE
        }
    }
}
