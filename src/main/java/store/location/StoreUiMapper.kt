/*
 * Turns stores and their per-store SKU availability into the UI models of a store picker: one list
 * row per store, an ordered list with header rows, and a details model for one chosen row.
 * buildStoreListItemModels calls buildStoreListItems, which calls buildStoreListUiModel for each
 * store. That method formats distance, address and today's hours, and uses buildItemInventory and
 * buildStockIndicator to reduce the store's SKU statuses to one stock indicator.
 * toStoreDetailsUiModel takes a row built this way, reuses its indicator, and adds a weekly
 * schedule and an open-today text. All text comes from the context's string and plural resources.
 */
package store.location

import android.content.Context
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.InventoryStatus
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.store.shared.model.ItemInventory
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.ProductItem
import com.valvirex.velmedex.presentation.store.shared.model.StockIndicator
import com.valvirex.velmedex.presentation.store.shared.model.StoreDetailsUiModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel.StoreHeaderItem
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel.StoreListItem
import com.valvirex.velmedex.presentation.store.shared.model.StoreListUiModel
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import app.ext.currentDayOfWeek
import app.ext.getCalendar
import app.ext.toTitleCase
import app.util.safeSubstring

/**
 * Holds only the Context, which every resource lookup uses; the mapper keeps no other state
 * between calls.
 */
class StoreUiMapper(private val context: Context) {

    /**
     * Maps each item status to a drawable; ON_ORDER reuses the out-of-stock drawable.
     */
    private fun getStatusIcon(itemStatus: ItemStatus): Int = when (itemStatus) {
        ItemStatus.IN_STOCK -> R.drawable.ic_in_stock_alert
        ItemStatus.OUT_OF_STOCK -> R.drawable.ic_out_of_stock_alert
        ItemStatus.LOW_STOCK -> R.drawable.ic_low_stock_alert
        ItemStatus.ON_ORDER -> R.drawable.ic_out_of_stock_alert
    }

    /**
     * ON_ORDER shares the out-of-stock text with OUT_OF_STOCK, so a single-item row shows both
     * statuses the same way.
     */
    private fun getStatusText(itemStatus: ItemStatus): String = when (itemStatus) {
        ItemStatus.IN_STOCK -> context.getString(R.string.text_in_stock)
        ItemStatus.OUT_OF_STOCK, ItemStatus.ON_ORDER -> context.getString(R.string.text_out_of_stock)
        ItemStatus.LOW_STOCK -> context.getString(R.string.text_low_stock)
    }

    /**
     * Gives the display name used in the store count header; any code other than the three listed
     * falls back to the else text.
     */
    private fun getBrandName(brandCode: String): String = when (brandCode) {
        "GP" -> "Northwind"
        "ON" -> "Harbor Row"
        "AT" -> "Summit Line"
        else -> "BR"
    }

    /**
     * Translates the domain inventory status one to one into the presentation status.
     */
    private fun InventoryStatus.toItemStatus(): ItemStatus = when (this) {
        InventoryStatus.IN_STOCK -> ItemStatus.IN_STOCK
        InventoryStatus.OUT_OF_STOCK -> ItemStatus.OUT_OF_STOCK
        InventoryStatus.LOW_STOCK -> ItemStatus.LOW_STOCK
        InventoryStatus.ON_ORDER -> ItemStatus.ON_ORDER
    }

    /**
     * The store count is passed as the plural quantity, which picks the plural form, and again as
     * the first format argument, followed by the brand name; three stores give quantity 3 and
     * arguments 3 and the name.
     */
    private fun getStoreCountText(stores: List<StoreListItem>, brandCode: String): String =
        context.resources.getQuantityString(
            R.plurals.text_number_of_stores,
            stores.size,
            stores.size,
            getBrandName(brandCode)
        )

    /**
     * Returns null for an empty list and the entry's own status for one entry. For several entries
     * it returns a combined status counted through isAvailable.
     */
    private fun buildStockIndicator(itemInventoryList: List<ItemInventory>): StockIndicator? {
        val isMultiple = itemInventoryList.size > 1

        return if (itemInventoryList.isNotEmpty()) {
            if (isMultiple) {
                // Every entry falls into exactly one of these two counts, so together they always
                // equal the list size.
                val inStockItems = itemInventoryList.count { it.itemStatus.isAvailable }
                val outOfStockItems = itemInventoryList.count { !it.itemStatus.isAvailable }

                val statusText: String
                val itemsText: String?
                val itemStatus: ItemStatus

                when {
                    // All entries are available, so the names of every entry that has one are
                    // listed one per line; null names are skipped.
                    inStockItems == itemInventoryList.size -> {
                        statusText =
                            context.getString(R.string.text_store_multiple_items_in_stock)
                        itemStatus = ItemStatus.IN_STOCK
                        itemsText = itemInventoryList.mapNotNull { it.itemName }.joinToString("\n")
                    }

                    // No entry is available, so no names are listed.
                    outOfStockItems == itemInventoryList.size -> {
                        statusText =
                            context.getString(R.string.text_store_multiple_items_out_of_stock)
                        itemStatus = ItemStatus.OUT_OF_STOCK
                        itemsText = null
                    }

                    else -> {
                        // Mixed case: for example, 3 entries with 2 available give the low-stock
                        // text filled with 2 and 3.
                        statusText = context.getString(
                            R.string.text_store_multiple_items_low_stock,
                            inStockItems,
                            itemInventoryList.size
                        )
                        itemStatus = ItemStatus.LOW_STOCK
                        // Only entries whose status is exactly OUT_OF_STOCK are dropped here, so
                        // any other status, ON_ORDER included, keeps its name in the list.
                        itemsText = itemInventoryList
                            .filter { it.itemStatus != ItemStatus.OUT_OF_STOCK }
                            .mapNotNull { it.itemName }.joinToString("\n")
                    }
                }

                StockIndicator(
                    isMultipleItems = true,
                    itemStatus = itemStatus,
                    stockStatusIcon = getStatusIcon(itemStatus),
                    stockStatusText = statusText,
                    stockStatusItems = itemsText
                )
            } else {
                // With exactly one entry, its status drives the icon and text directly, and no
                // item names are set.
                StockIndicator(
                    isMultipleItems = false,
                    itemStatus = itemInventoryList[0].itemStatus,
                    stockStatusIcon = getStatusIcon(itemInventoryList[0].itemStatus),
                    stockStatusText = getStatusText(itemInventoryList[0].itemStatus)
                )
            }
        } else {
            null
        }
    }

    /**
     * Adds one ItemInventory for each inventory entry of each SKU that matches this store. A null
     * fenteRo, availability list or per-SKU inventory adds nothing, which later makes the stock
     * indicator null.
     */
    private fun buildItemInventory(
        store: Store,
        fenteRo: FenteRo?,
        items: List<ProductItem>
    ): List<ItemInventory> = buildList {
        fenteRo?.skuIdAvailability?.forEach { skuStatus ->
            val skuId = skuStatus.skuId
            // The name comes from the first product item with the same SKU id and stays null if
            // none matches.
            val itemName = items.find { it.skuId == skuId }?.name

            // Store ids are compared as strings; a SKU with two inventory entries for the same
            // store adds two entries.
            skuStatus.storeInventory
                ?.filter { it.storeId == store.id.toString() }
                ?.forEach { storeInventory ->
                    add(
                        ItemInventory(
                            skuId = skuId,
                            itemName = itemName,
                            itemStatus = storeInventory.status.toItemStatus()
                        )
                    )
                }
        }
    }

    private fun buildStoreListUiModel(
        store: Store,
        fenteRo: FenteRo?,
        items: List<ProductItem>
    ): StoreListUiModel {
        val storeMiles = context.getString(R.string.text_store_miles, store.distance)

        val storeAddress = context.getString(
            R.string.text_store_address,
            store.address.addressLines.firstOrNull(),
            store.address.city,
            store.address.stateProvince
        )

        // Stays empty unless today's entry exists. dayOfWeek is a one-based index into the
        // rearranged hours, hence the size check and the minus one.
        var openTime = ""
        val dayOfWeek = currentDayOfWeek()
        val storeHours = store.rearrangeOperationHours()
        if (store.operationHours.isNotEmpty() && storeHours.size >= dayOfWeek) {
            // The first four characters of today's entry are dropped before it goes into the hours
            // text.
            openTime = context.getString(
                R.string.text_store_hours,
                storeHours[dayOfWeek - 1].safeSubstring(
                    4,
                    storeHours[dayOfWeek - 1].length
                )
            )
        }

        val itemInventory = buildItemInventory(store, fenteRo, items)
        val stockIndicator = buildStockIndicator(itemInventory)

        // An empty pickup list gives an empty text without calling pickupTypeDescription; the
        // details model does the same.
        val storePickupTypes = if (store.pickupTypes.isNotEmpty()) {
            pickupTypeDescription(store.pickupTypes, context)
        } else {
            ""
        }

        return StoreListUiModel(
            storeId = store.id,
            storeName = store.storeName.toTitleCase(),
            storeDistance = storeMiles,
            storeAddress = storeAddress,
            storeOpenTime = openTime,
            stockIndicator = stockIndicator,
            storePickupTypes = storePickupTypes
        )
    }

    /**
     * Builds the details screen from a row made by buildStoreListItems and reuses that row's stock
     * indicator instead of computing it again.
     */
    fun toStoreDetailsUiModel(storeListItem: StoreListItem): StoreDetailsUiModel {
        val store = storeListItem.store
        val storeMiles = context.getString(R.string.text_store_details_miles, store.distance)

        val storePickupTypes = if (store.pickupTypes.isNotEmpty()) {
            pickupTypeDescription(store.pickupTypes, context)
        } else {
            ""
        }

        val storeAddress = context.getString(
            R.string.text_store_details_address,
            store.address.addressLines.firstOrNull(),
            store.address.city,
            store.address.stateProvince,
            store.address.postalCode
        )

        // Stays empty unless the check below finds the store still open in its own time zone.
        var todayStoreHours = ""
        val dayOfWeek = currentDayOfWeek()
        val storeHours = store.rearrangeOperationHours()

        val scheduledHours = mutableListOf<String>()
        val days = listOf(
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday"
        )
        // As in the list row, each day's entry loses its first four characters, leaving the hours
        // part that the grouping compares.
        storeHours.forEach {
            scheduledHours.add(
                it.safeSubstring(
                    4,
                    it.length
                )
            )
        }
        var hours = ""
        var daysOfWeek = ""
        // Each distinct hours string becomes one line. Its days show as a range when they are
        // consecutive and as a list otherwise, and they use indexes into days, so scheduledHours
        // needs at most seven entries in Sunday-first order.
        scheduledHours.distinct().forEach { time ->
            val dayIndexes = scheduledHours.indices.filter { scheduledHours[it] == time }
            // For entries A, B, B, B, B, B, A, hours B has indexes 1 to 5, and 5 - 1 equals 5 - 1,
            // so it shows as Monday - Friday. Hours A has indexes 0 and 6, which is not a run, so
            // it shows as Sunday, Saturday.
            val isRun = dayIndexes.last() - dayIndexes.first() == dayIndexes.size - 1
            val firstDayOfWeek =
                if (isRun) days[dayIndexes.first()] else dayIndexes.joinToString(", ") { days[it] }
            // For a list, last equals first, so the branch below writes it as one text without a
            // dash, the same way as a single day.
            val lastDayOfWeek = if (isRun) days[dayIndexes.last()] else firstDayOfWeek

            // hours and daysOfWeek each grow by one line per distinct hours string, in the same
            // order, so line n of one belongs to line n of the other.
            if (hours.isNotEmpty()) {
                hours = "${hours.trim()}\n${time.trim()}"
            } else {
                hours += time.trim()
            }

            if (firstDayOfWeek == lastDayOfWeek) {
                if (daysOfWeek.isNotEmpty()) {
                    daysOfWeek += "\n$firstDayOfWeek"
                } else {
                    daysOfWeek = firstDayOfWeek
                }
            } else {
                if (daysOfWeek.isNotEmpty()) {
                    daysOfWeek += "\n$firstDayOfWeek - $lastDayOfWeek"
                } else {
                    daysOfWeek = "$firstDayOfWeek - $lastDayOfWeek"
                }
            }
        }

        // Same one-based lookup of today as in the list row.
        if (scheduledHours.isNotEmpty() && scheduledHours.size >= dayOfWeek) {
            // Closing time of today's "open - close" range
            val fetchOpeningTime =
                scheduledHours[dayOfWeek - 1].substringAfter("- ")
            // A non-numeric text before ":" gives 0, so "open today" is not shown. Example:
            // "10:00 AM - 9:00 PM" gives "9:00 PM", then 9, then 21 below.
            val time = fetchOpeningTime.substringBefore(":").toIntOrNull() ?: 0
            val hour = when {
                // "12:00 AM" is midnight, the end of the day.
                fetchOpeningTime.contains("AM", ignoreCase = false) && time == 12 -> 24
                fetchOpeningTime.contains("PM", ignoreCase = false) && time != 12 -> {
                    time + 12
                }
                else -> time
            }
            // Without a store time zone there is no calendar, so the open-today text stays empty.
            val calendar = store.timeZone?.let {
                getCalendar(it)
            }
            calendar?.let {
                val calendarTimeZoneHour =
                    it[java.util.Calendar.HOUR_OF_DAY]

                // The text shows only while the store's current hour is before the closing hour;
                // with a closing hour of 21, 20:59 passes and 21:00 does not.
                if (calendarTimeZoneHour < hour) {
                    todayStoreHours =
                        context.getString(
                            R.string.text_store_details_open_today,
                            fetchOpeningTime
                        )
                }
            }
        }

        return StoreDetailsUiModel(
            storeId = store.id,
            storeName = store.storeName.toTitleCase(),
            storeDistance = storeMiles,
            stockIndicator = storeListItem.storeListUiModel.stockIndicator,
            storePickupTypes = storePickupTypes,
            todayStoreHours = todayStoreHours,
            storeDaysOfWeek = daysOfWeek,
            storeHours = hours,
            storeAddress = storeAddress,
            storeContact = store.phoneNumber,
            storeLat = store.latitude,
            storeLong = store.longitude
        )
    }

    /**
     * Builds one row per store in input order. When filtering is requested and fenteRo is given, a
     * row is kept only if its indicator exists and its status is available; otherwise every store
     * is kept.
     */
    fun buildStoreListItems(
        stores: List<Store>,
        fenteRo: FenteRo?,
        items: List<ProductItem>,
        filterAvailableStores: Boolean
    ): List<StoreListItem> {
        val availableStores = mutableListOf<StoreListItem>()
        stores.forEach { store ->
            val storeListUiModel = buildStoreListUiModel(store, fenteRo, items)

            if (filterAvailableStores && fenteRo != null) {
                if (storeListUiModel.stockIndicator?.itemStatus?.isAvailable == true) {
                    availableStores.add(StoreListItem(store, storeListUiModel))
                }
            } else {
                availableStores.add(StoreListItem(store, storeListUiModel))
            }
        }
        return availableStores
    }

    fun buildStoreListItemModels(
        stores: List<Store>,
        selectedStoreId: Int,
        fenteRo: FenteRo?,
        items: List<ProductItem>,
        filterAvailableStores: Boolean
    ): List<StoreListItemModel> {
        val availableStores: List<StoreListItem> =
            buildStoreListItems(stores, fenteRo, items, filterAvailableStores)
        // Finds the first row with the selected id, if any, and lifts it out; minus removes only
        // the first equal element.
        val selectedStore = availableStores.firstOrNull { it.store.id == selectedStoreId }
        var newAvailableStores: List<StoreListItem> = availableStores

        selectedStore?.let {
            newAvailableStores = availableStores.minus(it)
        }

        // Order is the selected header and row, then a count header, then the remaining rows. With
        // no match there is no selected header, and with no other rows there is no count header.
        return buildList {
            selectedStore?.let {
                add(
                    StoreHeaderItem(
                        label = context.getString(R.string.text_selected_store)
                    )
                )
                add(it)
            }

            if (newAvailableStores.isNotEmpty()) {
                // The brand for the count text comes from the first product item, or else from the
                // app's brand config.
                val brandCode =
                    items.firstOrNull()?.brandCode ?: BrandConfig.getInstance().getConfig().brandCode
                add(
                    StoreHeaderItem(
                        label = getStoreCountText(
                            newAvailableStores,
                            brandCode
                        )
                    )
                )
            }

            addAll(newAvailableStores)
        }
    }
}
