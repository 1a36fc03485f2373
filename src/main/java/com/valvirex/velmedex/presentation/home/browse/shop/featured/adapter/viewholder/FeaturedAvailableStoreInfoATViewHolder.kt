/*
 * Fills one list row with a store card: name, one-line address, pickup options, today's status and
 * a weekly hours list that can be expanded. The RecyclerView adapter builds the holder with three
 * click callbacks, and bind then copies the store into the row and applies the text styles and
 * button looks. Click listeners are attached once in init and read the store saved by the most
 * recent bind. Tapping the info area toggles the hours list through a flag held by the holder.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreAtBinding
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.StoreHoursAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.getDayOfTheWeek
import com.valvirex.common.utils.extensions.gone

class FeaturedAvailableStoreInfoATViewHolder(
    private val binding: ItemFeaturedAvailableStoreAtBinding,
    private val onStoreCallClicked: (String) -> Unit,
    private val onStoreDirectionsClicked: (Double, Double) -> Unit,
    private val onFindStoreClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Tracks whether the hours section is open; each tap on the info container flips both this
     * flag and the view's visibility.
     */
    private var storeHoursContainerVisibility = false
    /**
     * Set by bind; a click before the first bind would throw, since the listeners read this
     * property.
     */
    private lateinit var store: Store
    private val context = binding.root.context

    /**
     * Listeners are attached once per holder and look up the store at click time, so a recycled
     * row always acts on its current store.
     */
    init {
        with(binding) {
            textStoreDirection.debounceClick {
                onFindStoreClicked(store.id)
            }
            buttonStoreCall.debounceClick {
                onStoreCallClicked(store.phoneNumber)
            }
            buttonStoreDirections.debounceClick {
                onStoreDirectionsClicked(store.latitude, store.longitude)
            }
            storeInfoContainer.setOnClickListener {
                selectStoreHoursContainer.isVisible = !storeHoursContainerVisibility
                storeHoursContainerVisibility = !storeHoursContainerVisibility
            }
        }
    }

    fun bind(storeInfo: FeaturedItem.AvailableStoreInfoATItem) {
        this.store = storeInfo.store
        val operatingHoursWithCurrentDayEmphasis = storeInfo.openClosedString
        val store = storeInfo.store
        binding.textStoreName.text = store.storeName
        // Example: lines ["12 Main St"], city "Springfield", state "IL", code "62701" gives "12
        // Main St, Springfield, IL  62701"; with no address lines the text starts with ", ".
        binding.textSelectStoreAddress.text =
            "${store.address.addressLines.firstOrNull().orEmpty()}$STORE_ADDRESS_SEPARATOR${store.address.city}$STORE_ADDRESS_SEPARATOR${store.address.stateProvince}$STORE_ADDRESS_SPACE${store.address.postalCode}"
        // An empty pickup list hides the pickup line instead of showing blank text.
        if (store.pickupTypes.isNotEmpty()) {
            binding.textSelectStorePickup.text =
                getStorePickUpString(store.pickupTypes)
            binding.textSelectStorePickup.isVisible = true
        } else {
            binding.textSelectStorePickup.gone()
        }

        // The hours list and status line are shown only when both the hours list and the prepared
        // open/closed text are non-empty.
        if (store.operationHours.isNotEmpty() && operatingHoursWithCurrentDayEmphasis.isNotEmpty()) {
            setUpStoreHoursRecycler(store.operationHours)
            binding.textSelectStoreStatus.text = operatingHoursWithCurrentDayEmphasis
        } else {
            hideStoreHours()
        }

        // Styles are set again on every bind rather than in init, so each bound row ends up with
        // the same look.
        with(binding) {
            textAtStore.setTextAppearance(R.style.TextAppearance_MyStoreTitle_Text_AT_New)
            imageStoreLocation.setImageResource(R.drawable.ic_store_location_at)
            textStoreName.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreAddress.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreStatus.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStorePickup.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textStoreDirection.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreHours.setTextAppearance(R.style.Store_Location_StoreHours_Title_AT_New)

            with(buttonStoreDirections) {
                isAllCaps = false
                background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.shape_button_outline_black
                )
                setTextAppearance(R.style.Store_Location_Button_Label_AT_New)
                // The label comes from the button's current text, so "GET DIRECTIONS" becomes "Get
                // directions", and binding again gives the same result.
                text = buttonStoreDirections.text.toString().lowercase().replaceFirstChar {
                    it.uppercase()
                }
            }

            with(buttonStoreCall) {
                isAllCaps = false
                background = ContextCompat.getDrawable(
                    root.context,
                    R.drawable.shape_button_outline_black
                )
                setTextAppearance(R.style.Store_Location_Button_Label_AT_New)
                text = buttonStoreCall.text.toString().lowercase().replaceFirstChar {
                    it.uppercase()
                }
            }
        }

    }

    /**
     * Hides the hours list and its title and clears the status text.
     */
    private fun hideStoreHours() = with(binding) {
        recyclerStoreHours.gone()
        textSelectStoreHours.gone()
        textSelectStoreStatus.text = ""
    }

    /**
     * A new adapter and layout manager are made on each bind. The adapter's current day is the
     * getDayOfTheWeek value minus one.
     */
    private fun setUpStoreHoursRecycler(operationHours: List<String>) = with(binding) {
        recyclerStoreHours.isVisible = true
        textSelectStoreHours.isVisible = true
        recyclerStoreHours.adapter = StoreHoursAdapter(
            data = operationHours,
            currentDay = getDayOfTheWeek() - 1
        )
        recyclerStoreHours.layoutManager = LinearLayoutManager(recyclerStoreHours.context)
    }

    /**
     * Curbside adds nothing, InStore adds the in-store string, and every other type adds the
     * ship-to-address string.
     */
    private fun getStorePickUpString(pickupTypes: List<PickupType>): String {
        val pickupString = StringBuilder()

        pickupTypes.forEach { pickupType ->
            when (pickupType) {
                PickupType.Curbside -> {
                    // Curbside pickup is not listed
                }

                PickupType.InStore -> {
                    pickupString.append(context.getString(R.string.in_store_pickup))
                }

                else -> {
                    pickupString.append(context.getString(R.string.ship_to_an_address))
                }
            }
            // A separator is added once text exists and the item is not the last one. Example:
            // [InStore, other] gives in-store text, " · ", then ship text.
            if (pickupString.isNotEmpty() && pickupTypes.indexOf(pickupType) < pickupTypes.size - 1) pickupString.append(
                STORE_PICK_UP_SEPARATOR
            )
        }
        return pickupString.toString().removeSuffix(STORE_PICK_UP_SEPARATOR)
    }
}
