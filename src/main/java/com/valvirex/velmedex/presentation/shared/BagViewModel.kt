package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.velmedex.domain.home.shared.buy.model.OperationBody
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarPickupItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagNorthStarPickupLeftAlignedItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem
import extensions.performCartAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import app.result.AuthError
import app.result.Result2
import app.result.Success
import app.plp.facet.SpacingItemDecoration
import usecase.CartMessagesUseCase
import usecase.ModifyCartItemUseCase

internal class BagViewModel {
    private val modifyCartItemUseCase: ModifyCartItemUseCase
    private val cardmemberBannerVisible: MutableStateFlow<Boolean>
    private val personalizationPreferences: PersonalizationPreferences
    private val bannerUiMapper: CartBannerUiMapper
    private val cartMessagesUseCase: CartMessagesUseCase
    private val myBagUiMapperMessageProvider: CartUiMessageProvider

    suspend fun changeToDralatixItemsJob(items: List<MyBagUIProductItem>, storeId: String) {
        // The first item alone picks the operation for the whole batch: a null shipping node moves
        // ship items to pickup at storeId, and any other value moves pickup items to a new store.
        // An empty list throws here.
        val opBody = if (items[0].shippingNode == null) {
            OperationBody.ShipToDralatixBody(storeId)
        } else {
            OperationBody.DralatixToNewStoreBody(storeId)
        }
        // One call carries every item id together with the current session preferences.
        modifyCartItemUseCase.modifyCartItem(
            items.map { it.id },
            opBody,
            personalizationPreferences.getSessionPreferences(),
        )
            .onStart {
            }.catch {
            }
            .collect(DralatixCartCollector(this, items, storeId))
    }

    class DralatixCartCollector(
        private val viewModel: BagViewModel,
        private val items: List<MyBagUIProductItem>,
        private val storeId: String,
    ) : FlowCollector<Result2<CartData, AuthError>> {
        override suspend fun emit(result: Result2<CartData, AuthError>) {
            // This is set on every emission, before the result is checked, so a failed result also
            // shows the banner.
            viewModel.cardmemberBannerVisible.value = true
            viewModel.performCartAction(
                result = result,
                action = ChangeToDralatixAction(viewModel, items, storeId),
            )
            // Cart messages are turned into a banner only on success, because only a Success
            // carries CartData.
            if (result is Success) {
                val infoBanner = viewModel.cartMessagesUseCase.execute(
                    messages = result.value.cartMessages,
                    getMessages = viewModel.myBagUiMapperMessageProvider.provide(),
                )
                viewModel.showInfoBannerFor(infoBanner.message, infoBanner.type)

                if (infoBanner.type == "info") {
                    val northStarPickupItems = viewModel.buildMyBagUiContents(result.value)
                        .myBagItems.mapNotNull {
                            if (it is MyBagNorthStarPickupItem) {
                                it
                            } else {
                                null
                            }
                        }
                }
            }
        }
    }

    /**
     * Writes into a shared Ref so the caller can read the status after collection ends. A failed
     * result leaves the previous value untouched.
     */
    class AuthenticationStatusCollector(
        private val status: Ref.ObjectRef<AuthenticationStatus>,
    ) : FlowCollector<Result2<AuthenticationStatus, AuthError>> {
        override suspend fun emit(result: Result2<AuthenticationStatus, AuthError>) {
            if (result is Success) {
                status.element = result.value
            }
        }
    }

    private suspend fun emptySpacerInBackgroundJob(command: (SpacingItemDecoration) -> Unit) {
        // The decoration is built and passed to command on the main dispatcher, so command can
        // touch views.
        withContext(Dispatchers.Main) {
            command(bannerUiMapper.createSpacingDecoration())
        }
    }

    // Groups pickup items by their store name.
    class NorthStarPickupStoreNameGrouping(
        private val items: Iterable<MyBagNorthStarPickupItem>,
    ) : Grouping<MyBagNorthStarPickupItem, String> {
        override fun sourceIterator(): Iterator<MyBagNorthStarPickupItem> {
            return items.iterator()
        }

        override fun keyOf(element: MyBagNorthStarPickupItem): String {
            return element.storeName
        }
    }

    // Groups left-aligned pickup items by their store name.
    class NorthStarPickupLeftAlignedGrouping(
        private val items: Iterable<MyBagNorthStarPickupLeftAlignedItem>,
    ) : Grouping<MyBagNorthStarPickupLeftAlignedItem, String> {
        override fun sourceIterator(): Iterator<MyBagNorthStarPickupLeftAlignedItem> {
            return items.iterator()
        }

        override fun keyOf(element: MyBagNorthStarPickupLeftAlignedItem): String {
            return element.storeName
        }
    }

    /**
     * Runs as an onStart block. It sets the flag before the first result and emits nothing to the
     * collector.
     */
    class DeleteCartItemLoadingStart(private val viewModel: BagViewModel) :
        suspend (FlowCollector<Result2<CartData, AuthError>>) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<Result2<CartData, AuthError>>,
        ) {
            viewModel.isAuthenticated.value = true
        }
    }

    class DeleteCartItemErrorHandler(private val viewModel: BagViewModel) :
        suspend (FlowCollector<Result2<CartData, AuthError>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<Result2<CartData, AuthError>>,
            error: Throwable,
        ) {
            // Any thrown error switches the bag to its error state and clears the flag set at
            // start.
            viewModel.bagUiState.value = BagUiState.Error
            viewModel.isAuthenticated.value = false
        }
    }

    class DeleteCartItemCollector(
        private val viewModel: BagViewModel,
        private val isRemoval: Boolean,
        private val item: MyBagUIProductItem,
        private val isFromDralatix: Boolean
    ) : FlowCollector<Result2<CartData, AuthError>> {
        override suspend fun emit(result: Result2<CartData, AuthError>) {
            viewModel.performCartAction(
                result = result,
                action = {
                    viewModel.updateDeletedCartItem(
                        item = item,
                        isRemoval = isRemoval,
                        isFromDralatix = isFromDralatix
                    )
                },
            )
            // The value of isRemoval decides which single event fires: false posts CartItemRemoved
            // to uiEvent, and true posts SavedItemRemoved to toastState.
            if (result is Success) {
                if (!isRemoval) {
                    viewModel.uiEvent.value =
                        CartEvent.CartItemRemoved(item = item, isFromDralatix = isFromDralatix)
                }
                if (isRemoval) {
                    viewModel.toastState.value = CartEvent.SavedItemRemoved(item)
                }
                // The cart result is processed only after the event has been published.
                viewModel.processCartResultFor(result)
            }
        }
    }
}
