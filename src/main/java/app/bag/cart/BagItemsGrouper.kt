package app.bag.cart

import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType

/**
 * Groups bag items by ship-to node and filters out-of-stock items out of them.
 */
class BagItemsGrouper(
    private val cartItemMapper: CartItemMapper,
    private val outOfStockItemMapper: OutOfStockItemMapper
) {
    /**
     * Groups cart items by ship-to node, in node order, and maps them to bag models.
     * Items without a ship-to node are left out.
     */
    fun groupCartItemsByNode(cartData: CartData): Map<String, List<MyBagModel>> {
        // compareBy orders a null node before every named node. The null group is then dropped
        // below.
        val groupedByNode =
            cartData.cartItems.groupBy { it.shipToNode }
                .toSortedMap(compareBy { it })

        return groupedByNode
            .mapNotNull { (key, items) -> key?.let { it to items } }
            .toMap()
            .mapValues { (_, items) ->
                cartItemMapper.mapToItemDomainModels(items)
            }
    }

    /**
     * Groups cart items by ship-to node, leaving out items that are out of stock.
     */
    fun groupItemsExcludingOutOfStock(cartData: CartData): Map<String, List<MyBagModel>> {
        val groupedByNode =
            cartData.cartItems.groupBy { it.shipToNode }
                .toSortedMap(compareBy { it })

        // Null when the cart has no out-of-stock list, in which case the filter below keeps every
        // item.
        val outOfStockItemsInBag = findOutOfStockBagItems(cartData)

        return groupedByNode
            .mapNotNull { (key, items) -> key?.let { it to items } }
            .toMap()
            .mapValues { (_, items) ->
                cartItemMapper.mapToItemDomainModels(items)
                    .filterNot { outOfStockItemsInBag?.contains(it) == true }
            }
    }

    /**
     * Maps out-of-stock items to bag items.
     */
    fun mapOutOfStockItems(outOfStockItems: List<OutOfStockItem>): List<MyBagModel.MyBagItem> {
        return outOfStockItemMapper.mapToItemDomainModels(outOfStockItems)
    }

    /**
     * Keeps only the MyBagItem entries of the list.
     */
    fun filterBagItems(itemsList: List<MyBagModel>): List<MyBagModel.MyBagItem> {
        return itemsList.filterIsInstance<MyBagModel.MyBagItem>()
    }

    /**
     * Finds out-of-stock items present in the cart.
     * Only returns items that have both a match in out-of-stock list AND exist in the cart;
     * null when the cart has no out-of-stock list.
     */
    private fun findOutOfStockBagItems(cartData: CartData): List<MyBagModel.MyBagItem>? {
        // Maps the full cart, including items without a ship-to node.
        val bagItems = cartItemMapper.mapToItemDomainModels(cartData.cartItems)
        return cartData.outOfStockItems?.mapNotNull { outOfStockItem ->
            bagItems.firstOrNull { it.skuId == outOfStockItem.skuId }
        }
    }

    /**
     * Finds out-of-stock items that are also saved for later.
     */
    fun findSavedOutOfStockItems(cartData: CartData): List<MyBagModel.MyBagItem>? {
        val savedItems = cartItemMapper.mapToItemDomainModels(cartData.savedItems)
        // Null means the cart has no out-of-stock list. An empty list means none of them are saved
        // for later.
        return cartData.outOfStockItems?.mapNotNull { outOfStockItem ->
            savedItems.firstOrNull { it.skuId == outOfStockItem.skuId }
        }
    }

    /**
     * Returns the cart items whose ship-to node has no store in [storesMap], in node order.
     */
    fun getShipToHomeItems(
        cartData: CartData,
        storesMap: Map<String?, PickupType.SimpleStoreInfo>
    ): List<MyBagModel> {
        val groupedByNode =
            cartData.cartItems.groupBy { it.shipToNode }
                .toSortedMap(compareBy { it })

        // Keeps nodes with no entry in storesMap. The null node is kept unless storesMap has a
        // null key, so items without a node count as ship-to-home.
        return groupedByNode.mapNotNull { (shipToNode, items) ->
            val store = storesMap[shipToNode]
            if (items != null && store == null) {
                items
            } else {
                null
            }
        }.flatMap { items ->
            cartItemMapper.mapToItemDomainModels(items)
        }
    }

    /**
     * Same as [getShipToHomeItems], leaving out items that are out of stock.
     */
    fun getShipToHomeItemsExcludingOutOfStock(
        cartData: CartData,
        storesMap: Map<String?, PickupType.SimpleStoreInfo>
    ): List<MyBagModel> {
        val groupedByNode =
            cartData.cartItems.groupBy { it.shipToNode }
                .toSortedMap(compareBy { it })

        val outOfStockItemsInBag = findOutOfStockBagItems(cartData)

        return groupedByNode.mapNotNull { (shipToNode, items) ->
            val store = storesMap[shipToNode]
            if (items != null && store == null) {
                items
            } else {
                null
            }
        }.flatMap { items ->
            cartItemMapper.mapToItemDomainModels(items)
                .filterNot { outOfStockItemsInBag?.contains(it) == true }
        }
    }
}
