/*
 * Stand-in for the app's own backend: the bag's lines moved between shipping and pick-up in a store
 * (UpdateCartItemService.updateCartItems). One operation applies to every line named: shipToNode or storeId
 * picks them up in that store, switchToShip ships them again. The cart lists a line's store as its shipToNode.
 */
package backend

internal fun Router.addPickupStoreRoutes(state: BackendState) {

    put("ux/mobile/v1/cart/items") { call ->
        val ids = call.json.getAsJsonArray("itemIds")?.map { it.asString }.orEmpty()
        val operation = call.json.getAsJsonObject("operation") ?: return@put Reply.badRequest("operation is required")
        val storeId = listOf("shipToNode", "storeId").firstNotNullOfOrNull { operation.get(it)?.takeUnless { v -> v.isJsonNull }?.asString }
        val switchToShip = operation.get("switchToShip")?.takeUnless { it.isJsonNull }?.asBoolean == true
        if (storeId == null && !switchToShip) return@put Reply.badRequest("Unknown operation $operation")
        if (storeId != null && state.data.stores.none { it.id == storeId }) return@put Reply.error(404, "No store $storeId")
        val bag = state.bag(state.bagOwner(call))
        synchronized(state) {
            val lines = ids.map { id -> bag.lines.firstOrNull { it.id == id } ?: return@put Reply.error(404, "No bag item $id") }
            lines.forEach { it.storeId = if (switchToShip) null else storeId }
            Reply.ok(bagJson(state.data, bag, call.root()))
        }
    }
}
