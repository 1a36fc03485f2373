/*
 * Renders one store card with its name, a one-line address, pickup options, open/closed status and
 * a weekly hours list, and restyles its text and buttons on every bind. The click listeners are
 * registered once in init and read the lateinit store that bind assigns, so bind must run before
 * any tap; reading it earlier throws UninitializedPropertyAccessException. Tapping the info
 * container shows or hides the hours section through hoursExpanded. That flag lives on the holder
 * and bind never resets it, so a recycled holder keeps its last toggle state.
 */
package app.featured

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.StoreHoursAdapter
import app.ext.DateUtils
import app.ext.hideView
import app.ext.setDebouncedClickListener
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ItemFeaturedAvailableStoreAtBinding
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.mobile.bananarepublic.R
import java.util.Locale

class AvailableStoreViewHolder(
    private val binding: ItemFeaturedAvailableStoreAtBinding,
    private val onStoreCallClicked: (String) -> Unit,
    private val onStoreDirectionsClicked: (Double?, Double?) -> Unit,
    private val onFindStoreClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context

    /**
     * Assigned by each bind and read later by the three debounced listeners, so each tap acts on
     * whichever store was bound last.
     */
    private lateinit var store: Store
    init {
        binding.textStoreDirection.setDebouncedClickListener {
            onFindStoreClicked(store.id)
        }
        binding.buttonStoreCall.setDebouncedClickListener {
            onStoreCallClicked(store.phoneNumber)
        }
        binding.buttonStoreDirections.setDebouncedClickListener {
            onStoreDirectionsClicked(store.latitude, store.longitude)
        }

        // Toggles the visibility of the store hours section
        binding.storeInfoContainer.setOnClickListener {
            // The flag starts false, so the first tap makes the hours VISIBLE and sets it true,
            // and the next tap sets them GONE.
            binding.selectStoreHoursContainer.visibility = if (hoursExpanded) View.GONE else View.VISIBLE
            hoursExpanded = !hoursExpanded
        }
    }

    fun bind(storeInfo: FeaturedItem.AvailableStoreInfoATItem) {
        store = storeInfo.store
        val openClosedString = storeInfo.openClosedString

        binding.textStoreName.text = store.storeName
        // Only the first address line is used, or an empty string if there is none, giving a form
        // such as "12 Main St, Springfield, IL  62701" with two spaces before the postal code.
        binding.textSelectStoreAddress.text =
            StringBuilder()
                .append(store.address.addressLines.firstOrNull() ?: "")
                .append(", ")
                .append(store.address.city)
                .append(", ")
                .append(store.address.stateProvince)
                .append("  ")
                .append(store.address.postalCode)
                .toString()

        // An empty pickup list hides the pickup line entirely instead of showing blank text.
        if (store.pickupTypes.isNotEmpty()) {
            binding.textSelectStorePickup.text = formatPickupTypes(store.pickupTypes)
            binding.textSelectStorePickup.visibility = View.VISIBLE
        } else {
            binding.textSelectStorePickup.hideView()
        }

        // Hours appear only when the hours list and the status string are both non-empty;
        // otherwise hideStoreHours also blanks the status text left by an earlier bind.
        if (store.operationHours.isNotEmpty() && openClosedString.isNotEmpty()) {
            showStoreHours(store.operationHours)
            binding.textSelectStoreStatus.text = openClosedString
        } else {
            hideStoreHours()
        }

        // Styles are set on every bind, not once in init.
        binding.apply {
            textAtStore.setTextAppearance(R.style.TextAppearance_MyStoreTitle_Text_AT_New)
            FS.Resources_setImageResource(binding.imageStoreLocation, R.drawable.ic_store_location_at)
            textStoreName.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreAddress.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreStatus.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStorePickup.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textStoreDirection.setTextAppearance(R.style.Store_Location_Item_Description_AT_New)
            textSelectStoreHours.setTextAppearance(R.style.Store_Location_StoreHours_Title_AT_New)
        }

        binding.buttonStoreDirections.apply {
            isAllCaps = false
            background = ContextCompat.getDrawable(
                binding.root.context, R.drawable.shape_button_outline_black
            )
            setTextAppearance(R.style.Store_Location_Button_Label_AT_New)
            // Lowercases the current label and then capitalizes its first character, so "GET
            // DIRECTIONS" becomes "Get directions"; running it again on later binds gives the same
            // text.
            text = text.toString().lowercase(Locale.ROOT)
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
        }

        binding.buttonStoreCall.apply {
            isAllCaps = false
            background = ContextCompat.getDrawable(
                binding.root.context, R.drawable.shape_button_outline_black
            )
            setTextAppearance(R.style.Store_Location_Button_Label_AT_New)
            text = text.toString().lowercase(Locale.ROOT)
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
    }

    /**
     * InStore and any type other than Curbside each add a label, while Curbside adds nothing. A
     * separator goes after every element that is not last once the builder has text, and a
     * trailing one is then removed, so [InStore, Curbside] gives "in-store label · ", which trims
     * to the label alone.
     */
    private fun formatPickupTypes(pickupTypes: List<PickupType>): String {
        val pickupString = StringBuilder()

        pickupTypes.forEach { pickupType ->
            when (pickupType) {
                PickupType.InStore -> pickupString.append(context.getString(R.string.in_store_pickup))
                PickupType.Curbside -> {}
                else -> pickupString.append(context.getString(R.string.ship_to_an_address))
            }
            if (pickupString.isNotEmpty() && pickupTypes.indexOf(pickupType) != pickupTypes.size - 1) {
                pickupString.append(" · ")
            }
        }

        return pickupString.toString().removeSuffix(" · ")
    }

    private fun hideStoreHours() {
        binding.recyclerStoreHours.hideView()
        binding.textSelectStoreHours.hideView()
        // The status is cleared here because bind writes it only in the branch that shows the
        // hours.
        binding.textSelectStoreStatus.text = ""
    }
    private fun showStoreHours(operationHours: List<String>) {
        binding.textSelectStoreHours.visibility = View.VISIBLE

        binding.recyclerStoreHours.apply {
            visibility = View.VISIBLE
            // A new adapter is built on every bind from the hours list and the current day value
            // minus one.
            adapter = StoreHoursAdapter(operationHours, DateUtils.currentDayOfWeek() - 1)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Tracks whether the hours section is expanded; only the info container's click listener reads
     * or flips it.
     */
    private var hoursExpanded = false

}
