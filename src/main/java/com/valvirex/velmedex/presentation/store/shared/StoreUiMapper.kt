/*
 * Maps domain stores and per-SKU availability into UI models for a store list and a store detail
 * screen, formatting all text through the held Context's resources. getStoreListItemWithHeader
 * calls getStoreListItem, which builds each row through getStoreListUiModel. That combines
 * address, today's hours, distance, pickup text and a stock indicator derived from
 * getStoreItemAvailability and then getStockIndicator. getStoreDetailsUiModel starts from a row
 * already built, reuses its stock indicator and re-derives the weekly schedule and an open-today
 * line from the store's hours. Both hour paths treat getDayOfTheWeek as a 1-based index into the
 * rearranged hours list.
 */
package com.valvirex.velmedex.presentation.store.shared

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.InventoryStatus
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import com.valvirex.velmedex.presentation.store.compose.helper.changeHToLowerCase
import com.valvirex.velmedex.presentation.store.compose.helper.remove00OpenHours
import com.valvirex.velmedex.presentation.store.shared.model.ItemInventory
import com.valvirex.velmedex.presentation.store.shared.model.ItemStatus
import com.valvirex.velmedex.presentation.store.shared.model.ProductItem
import com.valvirex.velmedex.presentation.store.shared.model.StockIndicator
import com.valvirex.velmedex.presentation.store.shared.model.StoreDetailsUiModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListItemModel
import com.valvirex.velmedex.presentation.store.shared.model.StoreListUiModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.getCurrentTimeInTimeZone
import com.valvirex.common.utils.extensions.getDayOfTheWeek
import com.valvirex.common.utils.extensions.toCamelCase
import okhttp3.internal.trimSubstring
import java.util.Calendar

/**
 * Holds no state besides the Context, so one instance can map any number of lists; every method
 * reads the current day and time when called, so results depend on the moment of the call.
 */
class StoreUiMapper(val context: Context) {

    fun getStoreListItemWithHeader(
        stores: List<Store>,
        selectedStoreId: Int,
        fenteRo: FenteRo?,
        items: List<ProductItem>,
        filterAvailableStores: Boolean
    ): List<StoreListItemModel> {
       // Rows here are already filtered by availability, so a selected store that was filtered out
       // gets no "selected" section and no row.
       val listStoreListItems = getStoreListItem(stores, fenteRo, items, filterAvailableStores)
            .toMutableList()

        // Extract the selected store (if selectedStoreId is available)
        val selectedStore = listStoreListItems.firstOrNull { it.store.id == selectedStoreId }

        // Remove the selected store from the main list
        if (selectedStore != null) {
            // Taking the selected row out first keeps it from appearing twice and keeps it out of
            // the store count below.
            listStoreListItems.remove(selectedStore)
        }

        val storeListItemWithHeader: MutableList<StoreListItemModel> = arrayListOf()

        // Create the "Selected Store" section
        if (selectedStore != null) {
            storeListItemWithHeader.add(
                StoreListItemModel.StoreHeaderItem(
                    context.getString(R.string.text_selected_store)
                )
            )
            storeListItemWithHeader.add(selectedStore)
        }

        // Create the "Number of Stores" section
        if (listStoreListItems.isNotEmpty()) {
            // The brand for the count header comes from the first product item; with no items it
            // falls back to the brand currently active in BrandManager.
            val brandCode = items.firstOrNull()?.brandCode ?: BrandManager.INSTANCE.currentBrand.brandCode

            storeListItemWithHeader.add(
                StoreListItemModel.StoreHeaderItem(
                    getNumberOfStoresText(
                        listStoreListItems, brandCode
                    )
                )
            )
        }

        // Result order is selected header, selected row, count header, then the remaining rows in
        // input order; an empty store list yields an empty result with no headers.
        storeListItemWithHeader.addAll(listStoreListItems)

        return storeListItemWithHeader
    }

    fun getStoreListItem(
        stores: List<Store>,
        fenteRo: FenteRo?,
        items: List<ProductItem>,
        filterAvailableStores: Boolean
    ): List<StoreListItemModel.StoreListItem> {
        val storeListItem: MutableList<StoreListItemModel.StoreListItem> = arrayListOf()

        stores.forEach { store ->
            val storeListUiModel = getStoreListUiModel(store, fenteRo, items)

            // Filtering applies only when availability data exists and the caller asks for it;
            // otherwise every store is kept whatever its stock.
            if (fenteRo != null && filterAvailableStores) {
                // Check if the store is available
                if (storeListUiModel.stockIndicator?.itemStatus?.isAvailable == true) {
                    storeListItem.add(StoreListItemModel.StoreListItem(store, storeListUiModel))
                }
            } else {
                storeListItem.add(StoreListItemModel.StoreListItem(store, storeListUiModel))
            }
        }
        return storeListItem
    }

    private fun getStoreListUiModel(
        store: Store,
        fenteRo: FenteRo?,
        items: List<ProductItem>
    ): StoreListUiModel {
        val address =
            context.getString(
                R.string.text_store_address,
                store.address.addressLines.firstOrNull(),
                store.address.city,
                store.address.stateProvince
            )

        // The day is used 1-based: for example 1 picks element 0 of the rearranged hours list.
        val indexCurrentDayOfWeek = getDayOfTheWeek()
        val listStoreHours = store.rearrangeOperationHours()
        var hours = BLANK

        // The size check keeps indexCurrentDayOfWeek - 1 inside the list; when it fails, or there
        // are no operation hours, hours stays blank.
        if (store.operationHours.isNotEmpty() && listStoreHours.size >= indexCurrentDayOfWeek) {
            val openHours = listStoreHours[indexCurrentDayOfWeek - 1].remove00OpenHours()
                .changeHToLowerCase()
            hours = context.getString(
                R.string.text_store_hours,
                openHours.trimSubstring(START_INDEX_HOURS, openHours.length)
            )
        }

        val stockIndicator =
            getStockIndicator(getStoreItemAvailability(store, fenteRo, items))

        // A distance of exactly NO_DISTANCE is treated as unknown and shown as null rather than as
        // a zero-miles label.
        val distance = if (store.distance == NO_DISTANCE) {
            null
        } else {
            context.getString(R.string.text_store_miles, store.distance)
        }

        val pickupType = if (store.pickupTypes.isNotEmpty()) {
            buildUpdateStorePickupType(store.pickupTypes, context)
        } else {
            BLANK
        }

        return StoreListUiModel(
            store.id,
            store.storeName.toCamelCase(),
            distance,
            address,
            hours,
            stockIndicator,
            pickupType
        )
    }

    /**
     * Builds the detail screen from a list row, so the stock indicator is the one computed when
     * the row was built, not re-read from availability.
     */
    fun getStoreDetailsUiModel(storeListItem: StoreListItemModel.StoreListItem): StoreDetailsUiModel {
        val distance = if (storeListItem.store.distance == NO_DISTANCE) {
            null
        } else {
            context.getString(R.string.text_store_details_miles, storeListItem.store.distance.toString())
        }

        val pickupType = if (storeListItem.store.pickupTypes.isNotEmpty()) {
            buildUpdateStorePickupType(storeListItem.store.pickupTypes, context)
        } else {
            BLANK
        }

        val location = context.getString(
            R.string.text_store_details_address,
            storeListItem.store.address.addressLines.firstOrNull(),
            storeListItem.store.address.city,
            storeListItem.store.address.stateProvince,
            storeListItem.store.address.postalCode
        )

        val indexCurrentDayOfWeek = getDayOfTheWeek()
        val listStoreHours = storeListItem.store.rearrangeOperationHours()
        var openHoursToday = BLANK
        var weekOperationHours = BLANK
        var storeHours = BLANK

        val listStoreHoursWithoutDays = mutableListOf<String>()
        // Positions in listStoreHours are read as Sunday first; this list maps those positions to
        // day names, so its order must match rearrangeOperationHours.
        val listOfDays =
            listOf(
                SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
            )

        listStoreHours.forEach { dayOfStore ->
            listStoreHoursWithoutDays.add(
                dayOfStore.trimSubstring(
                    START_INDEX_HOURS,
                    dayOfStore.length
                )
            )
        }

        // Groups days by identical hours text, as a range when the days are consecutive and as a
        // list otherwise. For hours [A, B, B, B, B, B, A], A gives "Sunday, Saturday" and B gives
        // "Monday - Friday", while storeHours becomes "A\nB", with both outputs in matching line
        // order.
        listStoreHoursWithoutDays.distinct().forEach { hour ->
            val dayIndexes = listStoreHoursWithoutDays.indices.filter { listStoreHoursWithoutDays[it] == hour }
            val isRun = dayIndexes.last() - dayIndexes.first() == dayIndexes.size - 1
            val startDay =
                if (isRun) listOfDays[dayIndexes.first()] else dayIndexes.joinToString(", ") { listOfDays[it] }
            val endDay = if (isRun) listOfDays[dayIndexes.last()] else startDay

            storeHours = if (storeHours.isNotEmpty()) {
                "${storeHours.trim()}$NEW_LINE${hour.trim()}"
            } else {
                hour.trim()
            }

            // A text used on one day only shows that day alone instead of a range.
            weekOperationHours = if (startDay == endDay) {
                if ( weekOperationHours.isNotEmpty()) {
                    "$weekOperationHours$NEW_LINE$startDay"
                } else {
                    startDay
                }
            } else {
                if ( weekOperationHours.isNotEmpty()) {
                    "$weekOperationHours$NEW_LINE$startDay - $endDay"
                } else {
                    "$startDay" + " - " + "$endDay"
                }
            }
        }

        // With hours text such as "10:00 AM - 9:00 PM", the part after "- " lands in openHours and
        // the part before it in closeHour. The size check keeps indexCurrentDayOfWeek - 1 inside
        // the list.
        if (listStoreHoursWithoutDays.isNotEmpty() && listStoreHoursWithoutDays.size >= indexCurrentDayOfWeek) {
            val openHours =
                listStoreHoursWithoutDays[indexCurrentDayOfWeek - 1].substringAfter(START_DELIMITER)
                    .trimEnd()
            val closeHour =
                listStoreHoursWithoutDays[indexCurrentDayOfWeek - 1].substringBefore(START_DELIMITER)
                    .trimEnd()
            // For "9:00 PM" this gives 9; a non-numeric text before ":" gives 0, so the
            // open-today line stays blank.
            var hour = openHours.substringBefore(END_DELIMITER).toIntOrNull() ?: 0

            // Converts to a 24-hour value so it can be compared with HOUR_OF_DAY: "9:00 PM"
            // becomes 21, while "12:00 PM" stays 12 and "12:00 AM", midnight, becomes 24.
            if (openHours.contains(HOURS_PM) && hour != TWELVE) {
                hour += TWELVE
            } else if (openHours.contains(HOURS_AM) && hour == TWELVE) {
                hour += TWELVE
            }

            val timeZone = storeListItem.store.timeZone

            // The open-today line shows only when the store has a time zone and the current hour
            // there is still before the parsed hour, for example 20 < 21; otherwise it is blank.
            openHoursToday = if (timeZone != null &&
                getCurrentTimeInTimeZone(timeZone).get(Calendar.HOUR_OF_DAY) < hour
            ) {
                context.getString(
                    R.string.text_store_details_open_today,
                    closeHour,
                    openHours
                )
            } else {
                BLANK
            }
        }

        return StoreDetailsUiModel(
            storeListItem.store.id,
            storeListItem.store.storeName.toCamelCase(),
            distance,
            storeListItem.storeListUiModel.stockIndicator,
            pickupType,
            openHoursToday,
            weekOperationHours,
            storeHours,
            location,
            storeListItem.store.phoneNumber,
            storeListItem.store.latitude,
            storeListItem.store.longitude
        )
    }

    /**
     * Produces one entry per store-inventory record that matches this store, in the order of
     * skuIdAvailability. The item name is null when no product item shares the SKU id.
     */
    private fun getStoreItemAvailability(
        store: Store,
        fenteRo: FenteRo?,
        items: List<ProductItem>
    ): MutableList<ItemInventory> {
        val itemInventoryList: MutableList<ItemInventory> = arrayListOf()
        // A null availability, SKU list or store inventory yields an empty list, which
        // getStockIndicator turns into a null indicator.
        fenteRo?.skuIdAvailability?.forEach { availableItem ->
            val itemSkuId = availableItem.skuId
            val itemName = items.firstOrNull { it.skuId == itemSkuId }?.name
            // Store ids are compared as strings, so the numeric store id is converted with
            // toString first.
            availableItem.storeInventory?.filter { it.storeId == store.id.toString() }
                ?.forEach { status ->
                    itemInventoryList.add(
                        ItemInventory(
                            itemSkuId,
                            itemName,
                            getItemStatus(status.status)
                        )
                    )
                }
        }

        return itemInventoryList
    }

    /**
     * Null for no entries, a per-status indicator with its own message for exactly one, and an
     * aggregate status with a count-based message for more than one.
     */
    private fun getStockIndicator(itemInventoryList: MutableList<ItemInventory>): StockIndicator? {
        val itemsQuantity = itemInventoryList.size

        return when {
            itemInventoryList.isEmpty() -> {
                null
            }
            itemsQuantity > 1 -> {
                val itemsAvailable = itemInventoryList.filter { it.itemStatus.isAvailable }.size
                val itemsOutStock = itemInventoryList.filter {
                    !it.itemStatus.isAvailable
                }.size

                when {
                    // Every item available gives IN_STOCK and lists all item names, one per line.
                    itemsAvailable == itemsQuantity -> {
                        StockIndicator(
                            true,
                            ItemStatus.IN_STOCK,
                            getAlertIcon(ItemStatus.IN_STOCK),
                            context.getString(R.string.text_store_multiple_items_in_stock),
                            itemInventoryList.mapNotNull { it.itemName }.joinToString(separator = "\n")
                       )
                    }
                    // No item available gives OUT_OF_STOCK with no name list.
                    itemsOutStock == itemsQuantity -> {
                        StockIndicator(
                            true,
                            ItemStatus.OUT_OF_STOCK,
                            getAlertIcon(ItemStatus.OUT_OF_STOCK),
                            context.getString(R.string.text_store_multiple_items_out_of_stock),
                            null
                        )
                    }
                    else -> {
                        // A mix gives LOW_STOCK. For example, 3 items with 2 available passes 2
                        // and 3 to the message and lists the names of items not OUT_OF_STOCK.
                        StockIndicator(
                            true,
                            ItemStatus.LOW_STOCK,
                            getAlertIcon(ItemStatus.LOW_STOCK),
                            context.getString(
                                R.string.text_store_multiple_items_low_stock,
                                itemsAvailable,
                                itemsQuantity
                            ),
                            itemInventoryList.filter {
                                it.itemStatus != ItemStatus.OUT_OF_STOCK
                            }.mapNotNull { it.itemName }.joinToString(separator = "\n")
                        )
                    }
                }
            }
            else -> {
                // Exactly one entry, so its status alone decides the icon and message.
                StockIndicator(
                    false,
                    itemInventoryList[0].itemStatus,
                    getAlertIcon(itemInventoryList[0].itemStatus),
                    getAlertMessage(itemInventoryList[0].itemStatus)
                )
            }
        }
    }

    /**
     * One-to-one mapping; the exhaustive when means a new InventoryStatus value won't compile
     * until it is mapped here.
     */
    private fun getItemStatus(inventoryStatus: InventoryStatus) = when (inventoryStatus) {
        InventoryStatus.IN_STOCK -> ItemStatus.IN_STOCK
        InventoryStatus.OUT_OF_STOCK -> ItemStatus.OUT_OF_STOCK
        InventoryStatus.LOW_STOCK -> ItemStatus.LOW_STOCK
        InventoryStatus.ON_ORDER -> ItemStatus.ON_ORDER
    }

    private fun getAlertIcon(itemStatus: ItemStatus) = when (itemStatus) {
        ItemStatus.IN_STOCK -> R.drawable.ic_in_stock_alert
        ItemStatus.OUT_OF_STOCK -> R.drawable.ic_out_of_stock_alert
        ItemStatus.LOW_STOCK -> R.drawable.ic_low_stock_alert
        // ON_ORDER shares the out-of-stock icon.
        ItemStatus.ON_ORDER -> R.drawable.ic_out_of_stock_alert
    }

    private fun getAlertMessage(itemStatus: ItemStatus) = when (itemStatus) {
        ItemStatus.IN_STOCK -> context.getString(R.string.text_in_stock)
        ItemStatus.OUT_OF_STOCK -> context.getString(R.string.text_out_of_stock)
        ItemStatus.LOW_STOCK -> context.getString(R.string.text_low_stock)
        // ON_ORDER is worded the same as out of stock.
        ItemStatus.ON_ORDER -> context.getString(R.string.text_out_of_stock)
    }

    /**
     * The count picks the plural form and is also passed as the first format argument, followed by
     * the brand display name.
     */
    private fun getNumberOfStoresText(
        stores: List<StoreListItemModel.StoreListItem>,
        brandCode: String
    ) = context.resources.getQuantityString(
        R.plurals.text_number_of_stores,
        stores.size,
        stores.size,
        getBrandName(brandCode)
    )

    /**
     * Maps the known brand codes to display names; any unmatched code falls through to the else
     * branch.
     */
    private fun getBrandName(brandCode: String): String {
        return when (brandCode) {
            ATHLETA_CODE -> ATHLETA
            GAP_CODE -> GAP
            OLD_NAVY_CODE -> OLD_NAVY
            else -> BANANA_REPUBLIC_CODE
        }
    }
}

/**
 * Compared with exact equality, so only a distance of exactly 0.0 counts as unknown.
 */
private const val NO_DISTANCE = 0.0
private const val WEDNESDAY = "Wednesday"
private const val THURSDAY = "Thursday"
private const val TUESDAY = "Tuesday"
private const val MONDAY = "Monday"
private const val SUNDAY = "Sunday"
/**
 * Separates lines in storeHours and weekOperationHours so both keep the same line order.
 */
private const val NEW_LINE = "\n"
private const val FRIDAY = "Friday"
private const val SATURDAY = "Saturday"
/**
 * Public brand codes and display names, matched by getBrandName and visible outside this file.
 */
const val BANANA_REPUBLIC_CODE = "BR"
const val GAP = "Gap"
const val GAP_CODE = "GP"
/**
 * Splits an hours range; substringBefore and substringAfter return the whole string when it is
 * absent.
 */
private const val START_DELIMITER = "- "
private const val END_DELIMITER = ":"
private const val HOURS_PM = "PM"
private const val HOURS_AM = "AM"
/**
 * Count of leading characters dropped from each hours entry before it is shown or compared.
 */
private const val START_INDEX_HOURS = 4
/**
 * Offset added to PM hours when converting them to 24-hour form.
 */
private const val TWELVE = 12
const val ATHLETA = "Athleta"
const val ATHLETA_CODE = "AT"
const val OLD_NAVY_CODE = "ON"
const val OLD_NAVY = "Old Navy"
/**
 * Empty result used for hours, pickup and open-today text when there is nothing to show.
 */
private const val BLANK = ""
