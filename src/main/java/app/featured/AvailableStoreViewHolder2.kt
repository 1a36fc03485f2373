/*
 * Binds one store to a featured-list row. bindStore saves the Store and fills in the name,
 * address, pickup line and hours, while the click listeners set once in init read that saved Store
 * when tapped. Tapping the info container shows or hides the hours, and the arrow next to the
 * status follows that state. Under Brand.GAP, labels become sentence case, the store name becomes
 * title case, status arrows are drawn and card elevation is removed; other brands keep the text as
 * given and get no arrows.
 */
package app.featured

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.StoreHoursAdapter
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.DateUtils
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import app.ui.extensions.toSentenceCase
import app.ui.extensions.toTitleCase
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreBinding
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.mobile.bananarepublic.R

class AvailableStoreViewHolder2(
    private val binding: ItemFeaturedAvailableStoreBinding,
    private val onStoreCallClicked: (phoneNumber: String) -> Unit,
    private val onStoreDirectionsClicked: (lat: Double, lon: Double) -> Unit,
    private val onFindStoreClicked: (storeId: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
    /**
     * Starts false and is flipped only by toggleHours; bindStore does not reset it, so a reused
     * holder keeps the state of the row it showed before.
     */
    private var hoursExpanded = false
    /**
     * A lateinit read before the first bindStore throws UninitializedPropertyAccessException, so
     * the three listeners below depend on a bind having happened.
     */
    private lateinit var store: Store

    init {
        // Each listener is set once per holder and reads store at click time, so it acts on
        // whichever store was bound most recently.
        binding.textStoreDirection.setDebouncedClickListener { onFindStoreClicked(store.id) }
        binding.buttonStoreCall.setDebouncedClickListener { onStoreCallClicked(store.phoneNumber) }
        binding.buttonStoreDirections.setDebouncedClickListener {
            onStoreDirectionsClicked(
                store.latitude,
                store.longitude
            )
        }
        // These initial arrows appear only under Brand.GAP, because setStatusDrawable does nothing
        // for other brands.
        setStatusDrawable(R.drawable.ic_arrow_down_gap, binding.textSelectStoreStatus)
        setStatusDrawable(R.drawable.ic_arrow_next_black, binding.textStoreDirection)
        // compoundDrawablePadding takes raw pixels, not dp; toggleHours sets it again after each
        // drawable swap.
        binding.textSelectStoreStatus.compoundDrawablePadding = 16
        if (BrandConfig.getInstance().brand == Brand.GAP) {
            binding.rootCard.cardElevation = context.resources.getDimension(R.dimen.no_elevation)
        }
        binding.storeInfoContainer.setOnClickListener { view ->
            toggleHours(binding, view)
        }

    }

    private fun showOperationHours(operationHours: List<String>) {
        binding.recyclerStoreHours.visibility = View.VISIBLE
        binding.textSelectStoreHours.visibility = View.VISIBLE
        // The adapter gets the hours list and one less than DateUtils.currentDayOfWeek(); a return
        // of 3 passes 2.
        binding.recyclerStoreHours.adapter =
            StoreHoursAdapter(operationHours, DateUtils.currentDayOfWeek() - 1)
        binding.recyclerStoreHours.layoutManager = LinearLayoutManager(binding.recyclerStoreHours.context)
    }

    /**
     * Builds one label per pickup type and joins them with " · ". Curbside and InStore have their
     * own labels, with InStore using pickup_available under Brand.GAP. Every other type falls to
     * ship_to_an_address.
     */
    private fun buildPickupTypesText(pickupTypes: List<PickupType>): String {
        val pickupTypesText = StringBuilder()

        pickupTypes.forEach {
            val label = when (it) {
                PickupType.Curbside -> formatLabel(context.getString(R.string.curbside_pickup))
                PickupType.InStore -> {
                    if (BrandConfig.getInstance().brand == Brand.GAP) {
                        formatLabel(context.getString(R.string.pickup_available))
                    } else {
                        formatLabel(context.getString(R.string.in_store_pickup))
                    }
                }

                else -> formatLabel(context.getString(R.string.ship_to_an_address))
            }
            pickupTypesText.append(label)
            // The separator depends on the item's first index in the list; for three distinct
            // types the result reads A · B · C, and a single type gives just its label.
            if (pickupTypes.indexOf(it) < pickupTypes.size - 1) {
                pickupTypesText.append(" · ")
            }
        }

        return pickupTypesText.toString()
    }

    /**
     * Sentence case applies only under Brand.GAP; other brands get the resource text unchanged.
     */
    private fun formatLabel(label: String): String =
        if (BrandConfig.getInstance().brand == Brand.GAP) {
            label.toSentenceCase()
        } else {
            label
        }

    private fun formatStoreName(label: String): String =
        if (BrandConfig.getInstance().brand == Brand.GAP) {
            label.toTitleCase()
        } else {
            label
        }

    /**
     * Also clears the open/closed status text, so no stale status remains from a previous bind.
     */
    private fun hideStoreHours() {
        binding.recyclerStoreHours.hideView()
        binding.textSelectStoreHours.hideView()
        binding.textSelectStoreStatus.text = ""
    }


    private fun toggleHours(
        binding: ItemFeaturedAvailableStoreBinding,
        view: View,
    ) {
        // Visibility is chosen from the old state before the flip: when collapsed (false), the
        // container becomes VISIBLE, then hoursExpanded turns true and the up arrow is set.
        binding.selectStoreHoursContainer.visibility =
            if (hoursExpanded) View.GONE else View.VISIBLE
        hoursExpanded = !hoursExpanded
        if (hoursExpanded) {
            setStatusDrawable(R.drawable.ic_arrow_up_gap, binding.textSelectStoreStatus)
        } else {
            setStatusDrawable(R.drawable.ic_arrow_down_gap, binding.textSelectStoreStatus)
        }
        binding.textSelectStoreStatus.compoundDrawablePadding = 16
    }

    private fun setStatusDrawable(drawable: Int, textView: AppCompatTextView) {
        if (BrandConfig.getInstance().brand == Brand.GAP) {
            // The drawable goes in the right-hand slot at its intrinsic size; for non-GAP brands
            // the TextView keeps whatever drawables it already had.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(context.resources, drawable, null),
                null
            )
        }
    }



    fun bindStore(storeInfo: FeaturedItem.AvailableStoreInfoItem) {
        // The Store is saved before anything is drawn, so the listeners from init act on this
        // item.
        this.store = storeInfo.store
        val openClosedString = storeInfo.openClosedString

        with(binding) {
            textStoreName.text = formatStoreName(store.storeName)
            textSelectStoreHours.text = formatLabel(context.getString(R.string.store_hours))
            // Produces "line1, city, state  postal" with two spaces before the postal code; with
            // no address lines, the text starts with ", ".
            textSelectStoreAddress.text = StringBuilder().append(
                store.address.addressLines.firstOrNull() ?: "",
                ", ",
                store.address.city,
                ", ",
                store.address.stateProvince,
                "  ",
                store.address.postalCode,
            ).toString()

            if (store.pickupTypes.isNotEmpty()) {
                textSelectStorePickup.text = buildPickupTypesText(store.pickupTypes)
                textSelectStorePickup.visibility = View.VISIBLE
            } else {
                // This only hides the line. The branch above shows it again.
                textSelectStorePickup.hideView()
            }

            // Hours and status appear only when both the hours list and the open/closed text are
            // non-empty; otherwise hideStoreHours hides the hours views and clears the status.
            if (store.operationHours.isNotEmpty() && openClosedString.isNotEmpty()) {
                showOperationHours(store.operationHours)
                textSelectStoreStatus.text = formatLabel(openClosedString.toString())
            } else {
                hideStoreHours()
            }
        }
    }
}
