/*
 * Splits a cart into bag sections: home-shipping items, pickup items keyed by store id, points
 * items and out-of-stock items. Cart items are grouped by ship-to node, where a null node means
 * shipping and any other node is a pickup store id. Every section maps raw items through the
 * cart-item mapper. The "without out of stock" variants first collect the cart items whose SKU is
 * out of stock, then drop the mapped items equal to one of those.
 */
package com.valvirex.velmedex.presentation.home.buy.common.helper

import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType

class ProductTypeMapperHelper constructor(
  private val cartItemMapper: CartItemMapper,
  private val outOfStockItemMapper: OutOfStockItemMapper,
) {

  fun getShippingItems(
    cartData: CartData,
    storesMap: Map<String, PickupType.SimpleStoreInfo?>
  ): List<MyBagModel> {
    // Items that share a node land in one group, so nodes null, "S2", null give two groups, and
    // the null group holds both items in cart order.
    val items = cartData.cartItems.groupBy { item -> item.shipToNode }
    val shippingItemsList = mutableListOf<MyBagModel>()
    // Only the group of items without a ship-to node is taken
    items.keys.filter { it == null }.sortedBy { it }.forEach { storeId ->
      val store = storesMap[storeId]
      items[storeId]?.let {
        // A null key finds no store, so the whole null group is added.
        if (store == null)
          shippingItemsList.addAll(cartItemMapper.mapToItemDomainModels(it))
      }
    }

    return shippingItemsList
  }

  fun getShippingItemsWithoutOutOfStock(
    cartData: CartData,
    storesMap: Map<String, PickupType.SimpleStoreInfo?>
  ): List<MyBagModel> {
    val items = cartData.cartItems.groupBy { item -> item.shipToNode }
    val outOfStockItems = getOutOfStockItems(cartData)
    val shippingItemsList = mutableListOf<MyBagModel>()
    // Only the group of items without a ship-to node is taken
    items.keys.filter { it == null }.sortedBy { it }.forEach { storeId ->
      val store = storesMap[storeId]
      items[storeId]?.let {
        if (store == null) {
          shippingItemsList.addAll(
            cartItemMapper
              .mapToItemDomainModels(it)
              .filter { cartItem -> outOfStockItems?.contains(cartItem)?.not() ?: true })
        }
      }
    }

    return shippingItemsList
  }

  /**
   * Returns an empty list when the cart has no points items.
   */
  fun getMarketplaceItems(cartData: CartData): List<MyBagModel> {
    val marketplaceItems = mutableListOf<MyBagModel>()
    if (cartData.payWithPointsItems.isNotEmpty()) {
      marketplaceItems.addAll(
        cartItemMapper.mapToItemDomainModels(cartData.payWithPointsItems)
      )
    }
    return marketplaceItems
  }

  fun getPickupItems(cartData: CartData): Map<String, List<MyBagModel>> {
    val items = cartData.cartItems.groupBy { it.shipToNode }
    // Sorting before dropping the null shipping group gives ascending store ids, so nodes "S2",
    // "S1" map "S1" first; the non-null assertion holds because every key came from the same
    // grouping.
    return items.keys.sortedBy { it }.filterNotNull()
      .associateWith { storeId ->
        items[storeId]?.let { cartItems ->
          cartItemMapper.mapToItemDomainModels(cartItems)
        }!!
      }
  }

  fun getPickupItemsWithoutOutOfStock(cartData: CartData): Map<String, List<MyBagModel>> {
    val items = cartData.cartItems.groupBy { item -> item.shipToNode }
    val outOfStockItems = getOutOfStockItems(cartData)
    return items.keys.sortedBy { it }.filterNotNull()
      .associateWith { storeId ->
        items[storeId]?.let { cartItems ->
          cartItemMapper
            .mapToItemDomainModels(cartItems)
            .filter { cartItem -> outOfStockItems?.contains(cartItem)?.not() ?: true }
        }!!
      }
  }

  /**
   * Each out-of-stock entry keeps the first saved item with its SKU, and unmatched entries are
   * dropped; the result is null when the cart has no out-of-stock list.
   */
  fun getSavedOutOfStockItems(cartData: CartData): List<MyBagModel.MyBagItem>? {
    val savedItems = cartItemMapper.mapToItemDomainModels(cartData.savedItems)
    return cartData.outOfStockItems?.map { outOfStockItem ->
      val savedItem = savedItems.firstOrNull { it.skuId == outOfStockItem.skuId }
      savedItem
    }?.mapNotNull { it }
  }

  fun getOutOfStockItems(outOfStockItems: List<OutOfStockItem>): List<MyBagModel.MyBagItem>? {
    return outOfStockItemMapper.mapToItemDomainModels(outOfStockItems)
  }

  /**
   * Two entries with one SKU yield the same cart item twice.
   */
  private fun getOutOfStockItems(cartData: CartData): List<MyBagModel.MyBagItem>? {
    val cartItems = cartItemMapper.mapToItemDomainModels(cartData.cartItems)
    return cartData.outOfStockItems?.map { outOfStockItem ->
      val cartItem = cartItems.firstOrNull { it.skuId == outOfStockItem.skuId }
      cartItem
    }?.mapNotNull { it }
  }

  fun filterByMyBagItems(itemsList: List<MyBagModel>) = itemsList.filterIsInstance<MyBagModel.MyBagItem>()
}
