/*
 * Renders one available-store card in the featured list: name, address, pickup options and a
 * collapsible list of opening hours. Click listeners and brand styling are set once in init, while
 * bind copies a Store into a field that those listeners read later, so bind must run before any
 * click. Most text passes through getStringFormat or getTitleStringFormat, which change casing
 * only when the current brand is GAP. Tapping the info container toggles the hours list and swaps
 * the arrow icon, tracked by a single boolean.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreBinding
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.StoreHoursAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.toSentenceCase
import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.getDayOfTheWeek
import com.valvirex.common.utils.extensions.gone
import java.util.Locale

/**
 * The three callbacks receive the bound store's phone number, its latitude and longitude, or its
 * id, and the holder does nothing else on those taps.
 */
class FeaturedAvailableStoreInfoViewHolder(
    private val binding: ItemFeaturedAvailableStoreBinding,
    private val onStoreCallClicked: (String) -> Unit,
    private val onStoreDirectionsClicked: (Double, Double) -> Unit,
    private val onFindStoreClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * True while the hours container is shown; it is flipped on every info-container tap and read
     * to choose the arrow drawable.
     */
    private var storeHoursContainerVisibility: Boolean = false
    private val context: Context = binding.root.context

    init {
        binding.textStoreDirection.debounceClick {
            onFindStoreClicked(store.id)
        }
        binding.buttonStoreCall.debounceClick {
            onStoreCallClicked(store.phoneNumber)
        }
        binding.buttonStoreDirections.debounceClick {
            onStoreDirectionsClicked(store.latitude, store.longitude)
        }
        // All-caps is turned off so the lower-cased text below shows as written, e.g. a label "GET
        // HERE" becomes "Get here".
        binding.buttonStoreDirections.isAllCaps = false
        binding.buttonStoreDirections.text = binding.buttonStoreDirections.text.toString()
            .lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        binding.buttonStoreCall.isAllCaps = false
        binding.buttonStoreCall.text = binding.buttonStoreCall.text.toString()
            .lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        // The starting arrow points down to match the false starting flag; on non-GAP brands
        // setDrawableAtEnd does nothing.
        setDrawableAtEnd(
            R.drawable.ic_arrow_down_gap,
            binding.textSelectStoreStatus,
        )
        setDrawableAtEnd(
            R.drawable.ic_arrow_next_black,
            binding.textStoreDirection,
        )
        // The value is in pixels, since compoundDrawablePadding takes a pixel size.
        binding.textSelectStoreStatus.compoundDrawablePadding = STORE_ARROW_PADDING
        // GAP cards drop their elevation to the no_elevation dimension; other brands keep the
        // card's own elevation.
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            binding.rootCard.cardElevation = context
                .resources
                .getDimension(R.dimen.no_elevation)
        }
        binding.storeInfoContainer.setOnClickListener {
            // Visibility is chosen from the flag before it is flipped, so the first tap shows the
            // container and the second hides it.
            binding.selectStoreHoursContainer.visibility = if (storeHoursContainerVisibility) View.GONE else View.VISIBLE
            storeHoursContainerVisibility = !storeHoursContainerVisibility
            if (storeHoursContainerVisibility) {
                setDrawableAtEnd(
                    R.drawable.ic_arrow_up_gap,
                    binding.textSelectStoreStatus,
                )
            } else {
                setDrawableAtEnd(
                    R.drawable.ic_arrow_down_gap,
                    binding.textSelectStoreStatus,
                )
            }
            binding.textSelectStoreStatus.compoundDrawablePadding = STORE_ARROW_PADDING
        }
    }

    /**
     * Puts the drawable in the end slot and clears the other three slots, only for the GAP brand;
     * for other brands the text view is left untouched.
     */
    private fun setDrawableAtEnd(drawable: Int, textView: AppCompatTextView) {
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(
                    context.resources,
                    drawable,
                    null,
                ),
                null,
            )
        }
    }
    /**
     * Set by bind and read by the init click listeners; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: Store

    fun bind(storeInfo: FeaturedItem.AvailableStoreInfoItem) {
        store = storeInfo.store
        val storeStatus = storeInfo.openClosedString
        // Shadows the field with the same object, so the lines below read this local.
        val store = storeInfo.store

        binding.textStoreName.text = getTitleStringFormat(store.storeName)
        binding.textSelectStoreHours.text = getStringFormat(binding.root.context.getString(R.string.store_hours))
        // For example lines [12 Main St], city Springfield, state IL and postal 62701 give "12
        // Main St, Springfield, IL  62701", with two spaces before the postal code; an empty line
        // list gives a leading ", ".
        binding.textSelectStoreAddress.text = StringBuilder()
            .append(store.address.addressLines.firstOrNull().orEmpty())
            .append(STORE_ADDRESS_SEPARATOR)
            .append(store.address.city)
            .append(STORE_ADDRESS_SEPARATOR)
            .append(store.address.stateProvince)
            .append(STORE_ADDRESS_SPACE)
            .append(store.address.postalCode)
            .toString()

        // An empty pickup list hides the label rather than showing empty text.
        if (store.pickupTypes.isNotEmpty()) {
            binding.textSelectStorePickup.text = getStorePickUpString(store.pickupTypes)
            binding.textSelectStorePickup.visibility = View.VISIBLE
        } else {
            binding.textSelectStorePickup.gone()
        }
        // Hours show only when there are both hour lines and a status string; otherwise the list
        // and its heading are hidden.
        if (store.operationHours.isNotEmpty() && storeStatus.isNotEmpty()) {
            setUpStoreHoursRecycler(store.operationHours)
            binding.textSelectStoreStatus.text = getStringFormat(storeStatus.toString())
        } else {
            hideStoreHours()
        }
    }

    private fun hideStoreHours() {
        binding.recyclerStoreHours.gone()
        binding.textSelectStoreHours.gone()
        binding.textSelectStoreStatus.text = ""
    }

    /**
     * Makes the list visible again, since hideStoreHours may have hidden it on an earlier bind of
     * this recycled holder, and sets a new adapter and layout manager on each bind.
     */
    private fun setUpStoreHoursRecycler(operationHours: List<String>) = with(binding.recyclerStoreHours) {
        visibility = View.VISIBLE
        binding.textSelectStoreHours.visibility = View.VISIBLE
        adapter = StoreHoursAdapter(
            operationHours,
            getDayOfTheWeek() - 1,
        )
        layoutManager = LinearLayoutManager(this.context)
    }

    /**
     * Maps Curbside to curbside_pickup, InStore to pickup_available for GAP or in_store_pickup
     * otherwise, and any other type to ship_to_an_address. Labels are joined by the middle dot,
     * e.g. [Curbside, InStore] gives "curbside label · in-store label"; an empty list returns "".
     */
    private fun getStorePickUpString(pickupTypes: List<PickupType>): String {
        val stringBuilder = StringBuilder()
        pickupTypes.forEach {
            if (it == PickupType.Curbside) {
                stringBuilder.append(
                    getStringFormat(context.getString(R.string.curbside_pickup)),
                )
            } else if (it == PickupType.InStore) {
                if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
                    stringBuilder.append(getStringFormat(context.getString(R.string.pickup_available)))
                } else {
                    stringBuilder.append(getStringFormat(context.getString(R.string.in_store_pickup)))
                }
            } else {
                stringBuilder.append(
                    getStringFormat(context.getString(R.string.ship_to_an_address)),
                )
            }
            // A separator follows every entry whose index is below size - 1, so none trails the
            // last label.
            if (pickupTypes.indexOf(it) < pickupTypes.size - 1) {
                stringBuilder.append(STORE_PICK_UP_SEPARATOR)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Sentence-cases the label for GAP and returns it unchanged for other brands;
     * getTitleStringFormat does the same with title case.
     */
    private fun getStringFormat(requiredLabel: String): String =
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            requiredLabel.toSentenceCase()
        } else {
            requiredLabel
        }

    private fun getTitleStringFormat(requiredLabel: String): String =
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            requiredLabel.toTitleCase()
        } else {
            requiredLabel
        }
}
