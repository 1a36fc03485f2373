/*
 * Moves the given bag items to pickup at a store. It picks the request body from the first item's
 * shipping node and calls the cart use case. It shows the loader around the call and publishes
 * each result through the view model.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.shared.buy.model.OperationBody
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Action that moves products to in-store pickup (DRALATIX) at a specific store.
 *
 * The conversion process involves:
 *
 * 1. Determining the appropriate operation type based on current shipping state
 * 2. Calling the modify cart item use case to perform the conversion
 * 3. Handling loading state during the operation
 * 4. Sending cart notifications for each result
 * 5. Triggering a message for successful conversions
 *
 * The action supports two types of DRALATIX conversions:
 * - Ship to DRALATIX: Convert shipped items to pickup at store
 * - DRALATIX to new store: Move existing pickup items to a different store
 *
 * @param productItems List of MyBagUIModel.MyBagUIProductItem items to convert to DRALATIX
 * @param storeId String identifier of the target store for pickup
 * @param viewModel BagSharedViewModel instance for handling operations and state updates
 */
internal class BagSharedViewModelChangeToDralatixItemsAction(
    private val productItems: List<MyBagUIModel.MyBagUIProductItem>,
    private val storeId: String,
    private val viewModel: BagSharedViewModel,
) {
    /**
     * An empty productItems list throws at productItems[0] before any request is made. Only the
     * first item's shippingNode decides the body for all of the items.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Determine operation type based on current shipping state
        val body: OperationBody = if (productItems[0].shippingNode == null) {
            // Converting from ship to DRALATIX
            OperationBody.ShipToDralatixBody(storeId)
        } else {
            // Converting from DRALATIX to new store
            OperationBody.DralatixToNewStoreBody(storeId)
        }
        
        // Execute DRALATIX conversion
        viewModel.modifyCartItemUseCase.changeToDralatixItems(
            productItems.map { it.id },
            body,
            viewModel.personalizationPreferences.getAssociatePref()
        ).onStart {
            // onStart runs before the use case emits anything, so the loader is visible for the
            // whole request.
            viewModel._onDisplayLoader.value = true
        }.onCompletion {
            // onCompletion also runs on errors and cancellation, so the loader never stays on.
            viewModel._onDisplayLoader.value = false
        }.collect {
            // Update UI and send notifications
            viewModel._onPickupStoreUpdated.value = Unit
            // The retry block repeats the whole conversion with the same items and store.
            viewModel.sendCartNotification(cartResult = it) {
                viewModel.changeToDralatixItems(productItems, storeId)
            }
            
            // Trigger success message if conversion was successful
            if (it is Success) {
                // For example, a Success result shows its cart messages together with the
                // store-updated message.
                viewModel.triggerSwitchedProductMessage(
                    it.value.cartMessages,
                    viewModel.myBagUiMapperMessageProvider.getItemsSuccessfullyStoreUpdatedMessage()
                )
            }
        }
    }
}
