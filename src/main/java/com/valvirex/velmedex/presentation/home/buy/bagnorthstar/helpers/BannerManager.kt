/*
 * Declares two file-private string constants, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvirex.velmedex.domain.home.buy.cart.CardmemberExclusiveItemsBannerStateUseCase as CardMemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.OutOfStockBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.CartMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem
import com.valvirex.velmedex.domain.home.shared.buy.GetCartMessagesUseCase
import com.valvirex.velmedex.domain.home.shared.buy.MessageData
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerCallback
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import com.valvirex.velmedex.presentation.home.buy.bag.view.InfoBannerMessage
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.BannerUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.presentation.utils.adapter.HorizontalSpaceItemDecoration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val EMPLOYEE_DISCOUNT = "employee_discount"
private const val LOYALTY_INSUFFICIENT_BALANCE = "loyalty_insufficient_balance"
/*
 * Decides which single drop-down banner the bag screen shows and publishes it through one
 * LiveData, and builds bottom-banner and spacer data for callers through callbacks. Cart updates
 * enter through processCartDataUpdate, which ranks out-of-stock, card-member-exclusive, the
 * loyalty-balance cart message and the employee-discount message, in that order, and posts the
 * winner. That ranking is skipped while a switched-product message is showing. Other public
 * methods set the state directly: a switched-product message, a generic message or a hide. The
 * close methods for out-of-stock and card-member banners only notify their use cases and leave the
 * LiveData unchanged.
 */

/**
 * The dispatcher and scope default to IO and Main and can be swapped by the caller, for example
 * with test dispatchers.
 */
class BannerManager(
    private val cardMemberExclusiveItemsBannerStateUseCase: CardMemberExclusiveItemsBannerStateUseCase,
    private val outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase,
    private val myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider,
    private val bannerUIMapper: BannerUIMapper,
    private val getCartMessagesUseCase: GetCartMessagesUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) {

    /**
     * Holds the one drop-down state. It is null until the first write, and every write uses
     * setValue, so writers must be on the main thread.
     */
    private val _dropDownMessageState = MutableLiveData<DropDownMessageModel>()
    val dropDownMessageState: LiveData<DropDownMessageModel> get() = _dropDownMessageState

    fun processCartDataUpdate(
        cartData: CartData
    ) {
        // Launching on the Main scope makes the update asynchronous: the state is read and written
        // on the main thread after this call returns.
        scope.launch {
            // A switched-product message blocks cart-driven updates until dropDownMessageClosed,
            // showGenericDropDownMessage or another switched-product message replaces it.
            val isSwitchedProductDropDownMessage =
                _dropDownMessageState.value is DropDownMessageModel.SwitchedProductDropDownMessage
            if (isSwitchedProductDropDownMessage.not()) {
                showBagBannersByPriority(
                    cartData.outOfStockItems, cartData.cartItems, cartData.cartMessages
                )
            }
        }
    }

    private fun showBagBannersByPriority(
        outOfStockItems: List<OutOfStockItem>?,
        cartItems: List<CartItem>,
        cartMessages: List<CartMessageData>,
    ) {
        val outOfStockBannerState = outOfStockBannerStateUseCase.getOutOfStockBannerState(
            outOfStockItems,
            true
        )

        // Computed every time, even when the out-of-stock banner wins, because the when below
        // needs it before it can rank the cases.
        val cardmemberExclusiveItemsBannerState = getCardmemberExclusiveDropDownMessage(cartItems)

        // The first matching case wins. For example, if out-of-stock is Shown and card-member is
        // Shown too, only the out-of-stock message is posted. With neither shown and no matching
        // cart messages, the result is HideDropDownMessage.
        val message = when {
            outOfStockBannerState is OutOfStockBannerStateUseCase.OutOfStockItemsBannerState.Shown -> {
                DropDownMessageModel.OutOfStockDropDownMessage(outOfStockBannerState)
            }

            cardmemberExclusiveItemsBannerState.state is CardMemberExclusiveItemsBannerStateUseCase.CardmemberExclusiveItemsBannerState.Shown -> {
                cardmemberExclusiveItemsBannerState
            }

            else -> {
                val marketplaceDropDownMessage = getMarketplaceItemRemovedFromBagMessage(cartMessages)
                if (marketplaceDropDownMessage != null) {
                    marketplaceDropDownMessage
                } else {
                    getEmployeeDiscountMessage(cartMessages)
                }
            }
        }

        // The subclasses are data classes or a data object and compare by content. An update that
        // produces an equal message therefore does not notify observers again.
        if (_dropDownMessageState.value != message) {
            _dropDownMessageState.value = message
        }
    }

    private fun getCardmemberExclusiveDropDownMessage(cartItems: List<CartItem>): DropDownMessageModel.CardmemberExclusiveDropDownMessage {
        // Items whose product has a null styleId are left out of the list passed to the use case.
        val skuIds: List<String> = cartItems.mapNotNull { it.product.styleId }
        val message = myBagUiMapperMessageProvider.getCardMemberExclusiveItemsMessage()
        val stateCardMemberExclusive = cardMemberExclusiveItemsBannerStateUseCase.getExclusiveItemsBannerState(skuIds, message)
        return DropDownMessageModel.CardmemberExclusiveDropDownMessage(stateCardMemberExclusive)
    }

    private fun getMarketplaceItemRemovedFromBagMessage(cartMessages: List<CartMessageData>): DropDownMessageModel? {
        // Only the first message of this type is used. A match whose message is null counts as no
        // match, and the employee-discount check runs next.
        val message = cartMessages.find { it.type == "loyalty_insufficient_balance" }?.message
        return message?.let { DropDownMessageModel.MarketplaceItemDropDownMessage(it) }
    }

    /**
     * The last fallback in the ranking. With no employee_discount message, it returns
     * HideDropDownMessage.
     */
    private fun getEmployeeDiscountMessage(cartMessages: List<CartMessageData>): DropDownMessageModel {
        val message = cartMessages.find { it.type == "employee_discount" }?.message
        return message?.let { DropDownMessageModel.EmployeeDiscountDropDownMessage(it) }
            ?: DropDownMessageModel.HideDropDownMessage
    }

    fun getEmptyBagHorizontalSpacerInBackground(callback: (HorizontalSpaceItemDecoration) -> Unit) {
        scope.launch {
            withContext(dispatcher) {
                // The mapper runs inside the Main context here, so both the mapping and the
                // callback happen on the main thread.
                withContext(Dispatchers.Main) {
                    callback(bannerUIMapper.mapToEmptyBagHorizontalSpacer())
                }
            }
        }
    }

    /**
     * Runs synchronously and overwrites whatever state is current. Because it uses setValue, it
     * must be called on the main thread.
     */
    fun showSwitchedProductDropDownMessage(messageData: MessageData) {
        val cartMessage = getCartMessagesUseCase.getMessageFromCartMessagesResponse(
            cartMessagesResponse = messageData.cartMessages,
            defaultMessage = messageData.defaultMessage
        )
        val bannerMessageType = getBannerMessageType(cartMessage.type)
        val bannerMessage = myBagUiMapperMessageProvider.getBannerMessage(
            message = cartMessage.message,
            type = bannerMessageType
        )

        _dropDownMessageState.value = DropDownMessageModel.SwitchedProductDropDownMessage(
            bannerMessage = bannerMessage
        )
    }

    /**
     * A null or unrecognised type falls back to INFORMATIVE_BLUE. Only a type equal to
     * ALERT_RED.value yields ALERT_RED.
     */
    private fun getBannerMessageType(type: String?): BannerMessageType {
        return when (type) {
            BannerMessageType.INFORMATIVE_BLUE.value -> BannerMessageType.INFORMATIVE_BLUE
            BannerMessageType.ALERT_RED.value -> BannerMessageType.ALERT_RED
            else -> BannerMessageType.INFORMATIVE_BLUE
        }
    }

    /**
     * The mapping runs on the injected dispatcher, and the callback is then delivered on the main
     * thread.
     */
    fun prepareBottomBannerData(textMessage: String, autoDismiss: Boolean = true , callback: BannerCallback) {
        scope.launch {
            withContext(dispatcher) {
                val bannerData = bannerUIMapper.mapToBottomBannerData(textMessage, autoDismiss)
                withContext(Dispatchers.Main) {
                    callback.onBottomBannerDataReady(bannerData)
                }
            }
        }
    }

    /**
     * Only informs the use case; the banner stays in the LiveData until the next cart update or a
     * close.
     */
    fun cardmemberExclusiveItemsBannerWasClosed() {
        cardMemberExclusiveItemsBannerStateUseCase.closedByUser()
    }

    fun outOfStockBannerWasClosed() {
        outOfStockBannerStateUseCase.closedByUser()
    }

    /**
     * Besides hiding the banner, this lifts the switched-product block, so later cart updates are
     * ranked again.
     */
    fun dropDownMessageClosed() {
        _dropDownMessageState.value = DropDownMessageModel.HideDropDownMessage
    }
    fun showGenericDropDownMessage(message: String) {
        _dropDownMessageState.value = DropDownMessageModel.GenericDropDownMessage(message)
    }

    /**
     * Each subclass is one kind of banner the view can render. HideDropDownMessage means nothing
     * is shown.
     */
    sealed class DropDownMessageModel {
        data class CardmemberExclusiveDropDownMessage(
            val state: CardMemberExclusiveItemsBannerStateUseCase.CardmemberExclusiveItemsBannerState
        ) : DropDownMessageModel()

        data class OutOfStockDropDownMessage(
            val state: OutOfStockBannerStateUseCase.OutOfStockItemsBannerState
        ) : DropDownMessageModel()

        data class MarketplaceItemDropDownMessage(
            val message: String
        ) : DropDownMessageModel()

        data class EmployeeDiscountDropDownMessage(
            val message: String
        ) : DropDownMessageModel()

        data object HideDropDownMessage : DropDownMessageModel()

        data class SwitchedProductDropDownMessage(
            val bannerMessage: InfoBannerMessage.BannerMessage
        ) : DropDownMessageModel()

        data class GenericDropDownMessage(
            val message: String
        ) : DropDownMessageModel()
    }
}
