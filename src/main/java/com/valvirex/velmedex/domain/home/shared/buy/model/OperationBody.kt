/*
 * Five payload variants can be attached to a cart item update as its operation. Each variant
 * carries exactly one field.
 */
package com.valvirex.velmedex.domain.home.shared.buy.model

sealed class OperationBody {
    data class MoveToMyBagBody(
        val status: String
    ) : OperationBody()

    data class MoveToSaveForLaterBody(
        val status: String
    ) : OperationBody()

    data class ShipToDralatixBody(
        val shipToNode: String
    ) : OperationBody()

    /**
     * Carries a Boolean flag rather than a target id.
     */
    data class DralatixToShipOperationBody(
        val switchToShip: Boolean
    ) : OperationBody()

    data class DralatixToNewStoreBody(
        val storeId: String,
    ) : OperationBody()
}
