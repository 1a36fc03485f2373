/*
 * Runs the shopping bag screen's actions against the cart. Each change, such as quantity, delete,
 * move, store switch, points or promo codes, calls a use case flow, raises the loading state
 * around it and passes every result to BagSharedViewModel.handleCartResult, together with a retry
 * lambda that repeats the same call. Most bag state, counts and errors are read straight from
 * BagSharedViewModel. The class itself derives the drop-down banner, the bag type, the checkout
 * analytics map and the navigation events from the shared bag contents. The small top-level
 * classes are the collectors and onStart or onCompletion lambdas that some of these flows use.
 */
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
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerCallback
import com.valvirex.velmedex.presentation.home.buy.bag.model.BottomBannerData
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import bagactions.BagActions
import bagalert.BagAlert
import analytics.rewards.RewardsTracker
import app.bag.banner.BagBannerSource
import bagsummary.BagSummary
import cart.header.CartAdjustmentUseCase
import cart.header.GetAuthenticationStatusUseCase
import app.banner.BannerMapper
import brand.Brand
import brandcode.toBrandCode
import cartmapping.CartDataMapper
import cartmessages.CartMessages
import cartresult.DataResult
import cartresult.ResultSuccess
import cartusecases.GetCartMessagesUseCase
import cartusecases.ModifyCartItemUseCase
import app.mapper.CheckoutAnalyticsDetailMapper
import com.braze.Braze
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.CardmemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.CartMessageData
import com.valvirex.velmedex.domain.home.buy.cart.model.OutOfStockItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import com.valvirex.velmedex.presentation.home.buy.bag.model.OOSBannerData
import com.valvirex.velmedex.presentation.home.buy.bag.view.InfoBannerMessage
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutAnalyticsDetailParcelable
import com.valvirex.velmedex.presentation.home.buy.rewards.RewardsModel
import com.valvirex.mobile.bananarepublic.R
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import errorhandling.ErrorState
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import app.dravanix.BeltatoApi
import beltato.BeltatoWishList
import app.dravanix.PageKind
import app.dravanix.RestrictionMode
import app.beltato.BeltatoTracker
import granifytracking.BeltatoTrackerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import liveevent.Event
import app.ui.common.SingleLiveEvent
import navanalytics.NavTrafficAnalyticsModel
import navanalytics.NavigationAnalyticsData
import app.prefs.PersonalizationPrefs
import productbrand.ProductBrand
import app.bag.cart.SourceLabelFormatter
import app.checkout.promo.PromoCodeActions
import app.checkout.promo.PromoCodeViewModel
import app.checkout3.RedeemPointsMessages
import app.analytics2.AnalyticsTracker
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import app.wallet2.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.model.Address as StoreAddress

/**
 * Implements PromoCodeActions, ErrorTrigger, BagActions and BeltatoTracker mostly by forwarding to
 * bagSharedViewModel, promoCodeViewModel, errorTriggerViewModel and beltatoTracker. The injected
 * dispatcher is used only by trackApplyCreditCardTappedAnalytics, so a test can swap it without
 * touching the other coroutines, which run on viewModelScope or Dispatchers.Default.
 */
class BagViewModel(
    private val authenticationStatusUseCase: GetAuthenticationStatusUseCase,
    private val modifyCartItemUseCase: ModifyCartItemUseCase,
    private val promoCodesUseCase: CartAdjustmentUseCase,
    private val walletUseCase: WalletUseCase,
    private val cardMemberExclusiveItemsBannerStateUseCase: CardmemberExclusiveItemsBannerStateUseCase,
    private val appContainer: AppConfig,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val bagAnalyticsProductSourceHelper: SourceLabelFormatter,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val getCartMessagesUseCase: GetCartMessagesUseCase,
    private val shopAnalytics: AnalyticsTracker,
    private val redeemingStatusMessageUiMapper: RedeemPointsMessages,
    private val myBagUiMapperMessageProvider: BagBannerSource,
    private val bannerUIMapper: BannerMapper,
    private val checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper,
    private val bagAnalytics: RewardsTracker,
    private val bagSharedViewModel: BagSharedViewModel,
    private val personalizationPreferences: PersonalizationPrefs,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel(),
    PromoCodeActions,
    ErrorTrigger,
    BagActions,
    BeltatoTracker {
    /**
     * Set to true by DralatixCartCollector on each emission it receives, before the result is
     * checked.
     */
    private val cardmemberBannerVisible: MutableStateFlow<Boolean>
    /**
     * Not the same object as the constructor's bannerUIMapper. This one only supplies the spacing
     * decoration in emptySpacerInBackgroundJob.
     */
    private val bannerUiMapper: CartBannerUiMapper
    /**
     * Reduces a cart's message list to one info banner (a message and a type string) inside
     * DralatixCartCollector.
     */
    private val cartMessagesUseCase: CartMessagesUseCase

    /**
     * Moves the given items to pickup at storeId and suspends until the cart flow completes. items
     * must not be empty, because the request body is chosen from items[0] alone. Unlike the other
     * cart actions, it sends session preferences instead of the customer id and does not toggle
     * loading.
     */
    suspend fun changeToDralatixItemsJob(items: List<MyBagUIProductItem>, storeId: String) {
        // A first item with no shippingNode is treated as shipped, so it is moved to the store.
        // With a node, the items are moved from their current store to the new one. For example, a
        // node of null gives ShipToDralatixBody(storeId).
        val opBody = if (items[0].shippingNode == null) {
            OperationBody.ShipToDralatixBody(storeId)
        } else {
            OperationBody.DralatixToNewStoreBody(storeId)
        }
        modifyCartItemUseCase.modifyCartItem(
            items.map { it.id },
            opBody,
            personalizationPreferences.getSessionPreferences(),
        )
            .onStart {
            }.catch {
                // catch only sees exceptions from upstream of it, so a failure inside
                // DralatixCartCollector still propagates to the caller. An upstream failure marks
                // the screen as errored and ends the flow quietly.
                bagUiState.value = BagUiState.Error
            }
            .collect(DralatixCartCollector(this, items, storeId))
    }

    /**
     * Receives each cart result of changeToDralatixItemsJob. It keeps the items and the store so
     * that the change action can be rebuilt with the same arguments.
     */
    class DralatixCartCollector(
        private val viewModel: BagViewModel,
        private val items: List<MyBagUIProductItem>,
        private val storeId: String,
    ) : FlowCollector<Result2<CartData, AuthError>> {
        override suspend fun emit(result: Result2<CartData, AuthError>) {
            viewModel.cardmemberBannerVisible.value = true
            // The action passed here is built from the same view model, items and store, so
            // anything performCartAction does with it repeats this exact change.
            viewModel.performCartAction(
                result = result,
                action = ChangeToDralatixAction(viewModel, items, storeId),
            )
            if (result is Success) {
                // The message text comes from myBagUiMapperMessageProvider, and the use case picks
                // which of the cart's messages becomes the banner.
                val infoBanner = viewModel.cartMessagesUseCase.execute(
                    messages = result.value.cartMessages,
                    getMessages = viewModel.myBagUiMapperMessageProvider.provide(),
                )
                viewModel.showInfoBannerFor(infoBanner.message, infoBanner.type)

                // Only an "info" banner leads to rebuilding the UI contents from the new cart. The
                // mapNotNull keeps only MyBagNorthStarPickupItem entries, the same as
                // filterIsInstance would.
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
     * Lets a caller read a status after collect returns by writing into a shared Ref.ObjectRef.
     * Failed results leave the ref untouched, and if several successes arrive the last one wins.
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

    /**
     * Switches to the main dispatcher so the command can attach the decoration to a view, and
     * suspends until the command has run.
     */
    private suspend fun emptySpacerInBackgroundJob(command: (SpacingItemDecoration) -> Unit) {
        withContext(Dispatchers.Main) {
            command(bannerUiMapper.createSpacingDecoration())
        }
    }

    // Groups pickup items by their store name.
    class NorthStarPickupStoreNameGrouping(
        private val items: Iterable<MyBagNorthStarPickupItem>,
    ) : Grouping<MyBagNorthStarPickupItem, String> {
        /**
         * Together with keyOf, this makes the items usable with the standard Grouping operations
         * such as eachCount or fold.
         */
        override fun sourceIterator(): Iterator<MyBagNorthStarPickupItem> {
            return items.iterator()
        }

        /**
         * Items whose storeName values are equal fall into one group, so two stores sharing a name
         * are merged.
         */
        override fun keyOf(element: MyBagNorthStarPickupItem): String {
            return element.storeName
        }
    }

    // Groups left-aligned pickup items by their store name.
    class NorthStarPickupLeftAlignedGrouping(
        private val items: Iterable<MyBagNorthStarPickupLeftAlignedItem>,
    ) : Grouping<MyBagNorthStarPickupLeftAlignedItem, String> {
        /**
         * Same source contract as NorthStarPickupStoreNameGrouping, for left-aligned items.
         */
        override fun sourceIterator(): Iterator<MyBagNorthStarPickupLeftAlignedItem> {
            return items.iterator()
        }

        /**
         * Grouping is by storeName alone, so equal names share one key here too.
         */
        override fun keyOf(element: MyBagNorthStarPickupLeftAlignedItem): String {
            return element.storeName
        }
    }

    /**
     * Has the shape of an onStart lambda for a cart flow. It emits nothing into the collector and
     * only sets isAuthenticated to true when collection starts.
     */
    class DeleteCartItemLoadingStart(private val viewModel: BagViewModel) :
        suspend (FlowCollector<Result2<CartData, AuthError>>) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<Result2<CartData, AuthError>>,
        ) {
            viewModel.isAuthenticated.value = true
        }
    }

    /**
     * Has the shape of a catch lambda. Any upstream failure sets the screen to Error and
     * isAuthenticated back to false, and the error itself is swallowed.
     */
    class DeleteCartItemErrorHandler(private val viewModel: BagViewModel) :
        suspend (FlowCollector<Result2<CartData, AuthError>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<Result2<CartData, AuthError>>,
            error: Throwable,
        ) {
            viewModel.bagUiState.value = BagUiState.Error
            viewModel.isAuthenticated.value = false
        }
    }

    /**
     * Handles each result of removing a bag item. isRemoval chooses which event is sent, and
     * isFromDralatix is passed on to both the update and the event.
     */
    class DeleteCartItemCollector(
        private val viewModel: BagViewModel,
        private val isRemoval: Boolean,
        private val item: MyBagUIProductItem,
        private val isFromDralatix: Boolean
    ) : FlowCollector<Result2<CartData, AuthError>> {
        override suspend fun emit(result: Result2<CartData, AuthError>) {
            // The lambda closes over item, isRemoval and isFromDralatix, so whatever
            // performCartAction does with it updates the same deleted item.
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
            // On success exactly one of the two events fires. For example, isRemoval = false sends
            // CartItemRemoved to uiEvent, while true sends SavedItemRemoved to toastState.
            // processCartResultFor runs after either one.
            if (result is Success) {
                if (!isRemoval) {
                    viewModel.uiEvent.value =
                        CartEvent.CartItemRemoved(item = item, isFromDralatix = isFromDralatix)
                }
                if (isRemoval) {
                    viewModel.toastState.value = CartEvent.SavedItemRemoved(item)
                }
                viewModel.processCartResultFor(result)
            }
        }
    }

    /**
     * Holds the job most recently started by getSignedInStatus, so cancelJob can stop it. A new
     * call replaces the reference without cancelling the earlier job.
     */
    private var signedInJob: Job? = null
    /**
     * A pending snack bar action, set by setBagActionsSnackBar and cleared on its first read in
     * consumeBagActionsSnackBar.
     */
    private var bagActionsSnackBar: BagActionsSnackBar? = null
    /**
     * Promo offers, rewards state and multi-tender offers are forwarded to this instance.
     */
    private val promoCodeViewModel = PromoCodeViewModel()
    /**
     * Receives errors from onError and supplies getErrorState.
     */
    private val errorTriggerViewModel = ErrorTriggerViewModel()
    /**
     * Page view, review sync and wish list tracking are all forwarded here.
     */
    private val beltatoTracker = BeltatoTrackerImpl()
    /**
     * Set true in onStart and false in onCompletion by the cart and promo flows launched below, so
     * it turns off after both success and failure.
     */
    private var loading = SingleLiveEvent<Boolean>()
    /**
     * dismissSnackBar writes BagOpened here, and getBagEvent exposes it.
     */
    private val bagEvent = MutableLiveData<BagEvent>()
    private val bagUpdateEvent = MutableLiveData<BagEvent>()
    private val bagActionEvent = SingleLiveEvent<BagActionEvent>()
    /**
     * The same object as bagActionEvent, typed as read-only LiveData for getBagActionEvent.
     */
    private val bagActionEventLive: LiveData<BagActionEvent> = bagActionEvent
    private val walletData = MutableLiveData<Wallet>()
    /**
     * The same object as walletData. getWallet hands it out as mutable, so outside writers and
     * prepareWalletInfoFromCache update one value.
     */
    private val wallet: MutableLiveData<Wallet> = walletData
    /**
     * Written only after a successful add in addPromoCode or addTypedPromoCode.
     */
    private val promoCodeState = SingleLiveEvent<PromoCodeState>()
    /**
     * The one slot for the drop-down banner. updateBagBanners, showSwitchedProductMessage and
     * hideDropDownMessage all overwrite whatever is there.
     */
    private val dropDownMessage = MutableLiveData<DropDownMessage>()
    private val pointsAppliedEvent = SingleLiveEvent<Boolean>()
    private val navigationEvent = SingleLiveEvent<BagNavigationEvent>()
    private val favoriteProperties = SingleLiveEvent<FavoriteProperties>()
    private val isSignedIn = SingleLiveEvent<Boolean>()
    private val bagAlert = SingleLiveEvent<BagAlert>()
    private val showOutOfStockFindSimilar = SingleLiveEvent<Boolean>()
    /**
     * A LiveData.map over the shared bag contents. While observed, it follows every new contents
     * value and yields that value's adjustments.
     */
    private val adjustments: LiveData<List<Adjustment>> = getMyBagContents().map { it.adjustments }
    private val promoTitle = SingleLiveEvent<Int>()

    /**
     * Runs after the property initializers above it, so promoTitle already exists. Moving this
     * block above that declaration would touch an uninitialized property.
     */
    init {
        promoTitle.value = R.string.text_enter_promos_title
    }

    /**
     * Needs all three: a non-null list, at least one item and the feature flag. For example, null
     * or an empty list gives false even with the flag on.
     */
    private fun shouldShowOutOfStockFindSimilar(outOfStockItems: List<OutOfStockItem>?): Boolean {
        return outOfStockItems != null && outOfStockItems.isNotEmpty() &&
            bagFeatureFlagsHelper.isOOSFindSimilarBagEnabled
    }

    private fun isBagEmpty(bagItemsCount: Int): Boolean {
        return bagItemsCount == 0
    }

    /**
     * Looks only at product items sitting directly in myBagItems, not at items nested inside
     * grouped rows. A missing item, a null shippingNode or an unknown store all find no store
     * info, and toAddress then builds an address with no location data.
     */
    private fun toCheckoutAddress(bag: MyBagUIContentsModel): Address {
        val productItem = bag.myBagItems
            .filterIsInstance<MyBagUIModel.MyBagUIProductItem>()
            .firstOrNull()
        val storeInfo = getPickupStoreInfoMap()[productItem?.shippingNode]
        return toAddress(storeInfo?.address)
    }

    /**
     * Collects the whole status flow and keeps the data of the last ResultSuccess. It returns null
     * when no success arrives. loading is shown for the duration of the flow, and an exception
     * from the flow reaches the caller because nothing catches it.
     */
    private suspend fun getAuthenticationStatus(): AuthenticationStatus? {
        var authenticationStatus: AuthenticationStatus? = null
        authenticationStatusUseCase.getStatus()
            .onStart { loading.value = true }
            .onCompletion { loading.value = false }
            .collect { result ->
                if (result is ResultSuccess) {
                    authenticationStatus = result.data
                }
            }
        return authenticationStatus
    }

    /**
     * Matches the raw type against each enum's value. null and unknown strings fall back to
     * INFORMATIVE_BLUE, so only an exact ALERT_RED value gives red.
     */
    private fun getBannerMessageType(type: String?): BannerMessageType {
        return when (type) {
            BannerMessageType.INFORMATIVE_BLUE.value -> BannerMessageType.INFORMATIVE_BLUE
            BannerMessageType.ALERT_RED.value -> BannerMessageType.ALERT_RED
            else -> BannerMessageType.INFORMATIVE_BLUE
        }
    }

    private fun getCardmemberExclusiveMessage(
        cartItems: List<CartItem>
    ): DropDownMessage.CardmemberExclusiveDropDownMessage {
        // Products without a styleId are skipped, so an empty bag or one without style ids passes
        // an empty list to the use case.
        val styleIds = cartItems.mapNotNull { it.product.styleId }
        val exclusiveItemsBannerState =
            cardMemberExclusiveItemsBannerStateUseCase.getExclusiveItemsBannerState(
                styleIds,
                myBagUiMapperMessageProvider.getCurrentBrand()
            )
        return DropDownMessage.CardmemberExclusiveDropDownMessage(exclusiveItemsBannerState)
    }

    /**
     * Name and phone are never filled in here. Only the first two address lines are kept, and any
     * missing piece falls back to empty text, so no field of the result is null.
     */
    private fun toAddress(pickUpAddress: StoreAddress?): Address {
        return Address(
            firstName = "",
            lastName = "",
            addressLine1 = pickUpAddress?.addressLines?.firstOrNull() ?: "",
            addressLine2 = pickUpAddress?.addressLines?.getOrNull(1) ?: "",
            city = pickUpAddress?.city ?: "",
            state = pickUpAddress?.stateProvince ?: "",
            countryCode = pickUpAddress?.countryCode ?: "",
            postalCode = pickUpAddress?.postalCode ?: "",
            phone = ""
        )
    }

    private fun getEmployeeDiscountMessage(cartMessages: List<CartMessageData>): DropDownMessage {
        // If several messages have this type, the first one wins. With none, the drop-down is
        // hidden.
        val message = cartMessages.firstOrNull { it.type == "employee_discount" }?.message
        return if (message != null) {
            DropDownMessage.EmployeeDiscountDropDownMessage(message)
        } else {
            DropDownMessage.HideDropDownMessage
        }
    }

    private fun isSameBrand(productBrandCode: String, currentBrandCode: String): Boolean {
        return productBrandCode == currentBrandCode
    }

    // The out of stock banner hides the drop-down; the cardmember banner wins over the employee discount one.
    private fun updateBagBanners(
        outOfStockItems: List<OutOfStockItem>?,
        cartItems: List<CartItem>,
        cartMessages: List<CartMessageData>
    ) {
        val showFindSimilar = shouldShowOutOfStockFindSimilar(outOfStockItems)
        // Published on every call, even when it has not changed, so observers of the find-similar
        // flag see each update.
        showOutOfStockFindSimilar.value = showFindSimilar
        val message: DropDownMessage = if (showFindSimilar) {
            DropDownMessage.HideDropDownMessage
        } else {
            val exclusiveMessage = getCardmemberExclusiveMessage(cartItems)
            // Any state other than Shown falls through to the employee discount check. For
            // example, a hidden cardmember banner together with an employee_discount message shows
            // the discount text.
            if (exclusiveMessage.state !is CardmemberExclusiveItemsBannerStateUseCase.CardmemberExclusiveItemsBannerState.Shown) {
                getEmployeeDiscountMessage(cartMessages)
            } else {
                exclusiveMessage
            }
        }
        // Uses data class and data object equality, so an identical banner is not emitted again to
        // observers.
        if (dropDownMessage.value != message) {
            dropDownMessage.value = message
        }
    }

    /**
     * Unknown or null types render blue via getBannerMessageType. processCartDataUpdate leaves
     * this message in place until hideDropDownMessage or another direct write clears it.
     */
    private fun showSwitchedProductMessage(message: CharSequence, type: String?) {
        val bannerMessageType = getBannerMessageType(type)
        val bannerMessage = myBagUiMapperMessageProvider.getSwitchedProductBanner(message, bannerMessageType)
        dropDownMessage.value = DropDownMessage.SwitchedProductDropDownMessage(bannerMessage)
    }

    private fun getCheckoutAnalyticsDetail(
        price: Double,
        salePrice: Double?,
        adjustments: List<Adjustment>
    ): CheckoutAnalyticsDetailParcelable {
        // All pricing logic lives in the mapper. This method only passes the three values through.
        return checkoutAnalyticsDetailMapper.checkoutDetail(price, salePrice, adjustments)
    }

    /**
     * Only successful results are tracked. It sends the cart's saved items under the
     * save-for-later wish list name through the tracker from appContainer.
     */
    private fun trackSavedItems(result: DataResult<CartData, AuthError>) {
        if (result is ResultSuccess) {
            val savedItems = result.data.savedItems
            trackWishList(
                appContainer.getBeltatoManager(),
                BeltatoWishList.SAVE_FOR_LATER.wishItem,
                savedItems
            )
        }
    }

    fun getPointsAppliedEvent(): LiveData<Boolean> {
        return pointsAppliedEvent
    }

    /**
     * Cart errors come from the shared view model, so every screen sharing it sees the same error
     * events.
     */
    override fun getCartErrorEvent(): LiveData<Event<AuthError>> {
        return bagSharedViewModel.getCartErrorEvent()
    }

    override fun loadBag(fromBag: Boolean) {
        bagSharedViewModel.loadBag(fromBag)
    }

    override fun getBagRefreshedEvent(): LiveData<Unit> {
        return bagSharedViewModel.getBagRefreshedEvent()
    }

    /**
     * Returns the mutable wallet holder itself, not a copy, so a caller's writes reach every
     * observer.
     */
    override fun getWallet(): MutableLiveData<Wallet> {
        return wallet
    }

    fun getShowOutOfStockFindSimilar(): LiveData<Boolean> {
        return showOutOfStockFindSimilar
    }

    override fun getPointsConversionItem(): PointsConversionItem? {
        return bagSharedViewModel.getPointsConversionItem()
    }

    override fun fetchOffers() {
        promoCodeViewModel.fetchOffers()
    }

    /**
     * Flattens product items from shipping groups, pickup groups and loose product rows. Other row
     * types are ignored, and missing contents give an empty map. Entries are keyed by productId,
     * so a product that appears twice keeps the details of the last one visited.
     */
    fun getCheckoutAnalyticsDetailMap(): HashMap<String, CheckoutAnalyticsDetailParcelable> {
        val checkoutAnalyticsMap = HashMap<String, CheckoutAnalyticsDetailParcelable>()
        val productItems = ArrayList<MyBagUIModel.MyBagUIProductItem>()
        getMyBagContents().value?.myBagItems?.forEach { myBagUIItem ->
            when (myBagUIItem) {
                is MyBagUIModel.MyBagNorthStarShippingItem ->
                    productItems.addAll(myBagUIItem.items)

                is MyBagUIModel.MyBagNorthStarPickupItem ->
                    productItems.addAll(myBagUIItem.items as List<MyBagUIModel.MyBagUIProductItem>)

                is MyBagUIModel.MyBagUIProductItem ->
                    productItems.add(myBagUIItem)

                else -> {}
            }
        }
        productItems.forEach { item ->
            checkoutAnalyticsMap[item.productId] = getCheckoutAnalyticsDetail(
                item.price,
                item.salePrice,
                item.adjustments
            )
        }
        return checkoutAnalyticsMap
    }

    /**
     * The retry lambda calls this method again with the same four arguments. The code is passed on
     * as the new promo code, so the shared handler knows which code was added.
     */
    override fun addPromoCode(screen: String, code: String, promoName: String?, rewardType: RewardType?) {
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code, personalizationPreferences.getCustomerId())
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, code) { addPromoCode(screen, code, promoName, rewardType) }
                    // Runs after handleCartResult has processed the result, so the shared bag
                    // state is updated before observers hear of the success.
                    if (result is ResultSuccess) {
                        promoCodeState.value = PromoCodeState.AddedPromoCodeSuccess(screen, code, rewardType)
                    }
                }
        }
    }

    fun getPromoCodeState(): LiveData<PromoCodeState> {
        return promoCodeState
    }

    override fun trackPageView(
        context: Context,
        currentScreenName: String,
        page: PageKind,
        path: String,
        sliderMargin: SliderMargins?,
        scrollableView: ScrollableView?,
        restrictionState: RestrictionMode
    ) {
        // All arguments pass straight through, and the tracker decides what is sent.
        beltatoTracker.trackPageView(
            context,
            currentScreenName,
            page,
            path,
            sliderMargin,
            scrollableView,
            restrictionState
        )
    }

    fun getBagAlert(): LiveData<BagAlert> {
        return bagAlert
    }

    override fun getRewardsState(): LiveData<RewardsModel.State> {
        return promoCodeViewModel.getRewardsState()
    }

    override fun getBagUpdateEvent(): LiveData<BagEvent> {
        return bagUpdateEvent
    }

    override fun getPromoCodeMessages(): LiveData<String> {
        return bagSharedViewModel.getPromoCodeMessages()
    }

    // Signed in covers both authenticated and recognized users.
    fun getSignedInStatus(): Job {
        // Each comparison calls execute separately. The result is posted with postValue, which
        // delivers it on the main thread.
        return viewModelScope.launch {
            val isAuthenticated =
                signedInStatusUseCase.execute() == AccountLoggedStatus.AuthenticatedStatus
            val isRecognized =
                signedInStatusUseCase.execute() == AccountLoggedStatus.RecognizedAuthenticatedStatus
            isSignedIn.postValue(isAuthenticated || isRecognized)
        }.also { signedInJob = it }
    }

    /**
     * Keys are shipping node ids. toCheckoutAddress looks stores up here by a product item's
     * shippingNode.
     */
    override fun getPickupStoreInfoMap(): Map<String, PickupType.SimpleStoreInfo> {
        return bagSharedViewModel.getPickupStoreInfoMap()
    }

    fun getFavoriteProperties(): LiveData<FavoriteProperties> {
        return favoriteProperties
    }

    override fun removePromoCode(code: String, promoName: String?, rewardType: RewardType?) {
        viewModelScope.launch {
            // Passes null as the new promo code and emits no promo state on success, unlike the
            // add paths.
            promoCodesUseCase.removePromoCode(code, personalizationPreferences.getCustomerId())
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { removePromoCode(code, promoName, rewardType) }
                }
        }
    }

    override fun resetBagState() {
        bagSharedViewModel.resetBagState()
    }

    fun addFavoriteProperties(
        id: String,
        productName: String,
        imageURLPath: String,
        braze: Braze,
        isFavorite: Boolean,
        bagItemsCount: Int,
        productSourceCarousel: String,
        outOfStock: Boolean,
        originalPrice: String?,
        discountedPrice: String?
    ) {
        // Prefixes a fixed host to the path, so imageURLPath must start with the path separator.
        val imageURL = "https://www.store.example$imageURLPath"
        val isEmptyBag = isBagEmpty(bagItemsCount)
        val productSourceApp =
            bagAnalyticsProductSourceHelper.formatSourceLabel(productSourceCarousel, isEmptyBag)
        // An item count of 0 marks the bag as empty. For example, bagItemsCount = 0 gives "Empty
        // Bag", and 3 gives "Bag".
        val screenAppAnalytics = if (isEmptyBag) "Empty Bag" else "Bag"
        // Arguments are positional and must follow the order of FavoriteProperties. The sixth,
        // isLongPress, is always false from this method.
        favoriteProperties.value =
            FavoriteProperties(
                id,
                isFavorite,
                productName,
                imageURL,
                braze,
                false,
                productSourceApp,
                screenAppAnalytics,
                outOfStock,
                originalPrice,
                discountedPrice
            )
    }

    fun handleProductCardMenuOption(
        productCardMenuOption: ProductCardMenuOptionsUIMapper.ProductCardMenuOption,
        productItem: MyBagUIModel.MyBagUIProductItem
    ) {
        // ChangeStore and PickUpInStore both open the store picker. The action branches pass
        // fromBag = false, and Remove also passes showSnackBar = false. PickUpNotAvailable does
        // nothing. Because the option type is matched in full, a new option needs a branch here.
        when (productCardMenuOption) {
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.ChangeStore,
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.PickUpInStore -> navigationEvent.value =
                BagNavigationEvent.GoToPickUpStore(productItem)

            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.ShipToAddress -> switchToShip(productItem, false)
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.UpdateQuantity -> goToSelectQuantity(productItem)
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.SaveForLater -> moveToSaveForLater(productItem, false)
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.Remove -> deleteCartItem(productItem, false, false)
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.PickUpNotAvailable -> Unit
        }
    }

    fun goToProductDetail(
        productId: String,
        productBrand: ProductBrand,
        currentBrand: Brand,
        isProductDetailDarkThemeEnabled: Boolean,
        productSourceCarousel: String?
    ) {
        val brandCode = productBrand.toBrandCode()
        // True only when the product's brand code equals the current brand's code.
        val shouldLoadRenneMex = isSameBrand(brandCode, currentBrand.brandCode)
        // A missing bag count becomes 0 through orZero, so it counts as an empty bag.
        val isEmptyBag = isBagEmpty(getBagCountState().value?.bagItems.orZero())
        val productSourceApp =
            bagAnalyticsProductSourceHelper.formatSourceLabel(productSourceCarousel, isEmptyBag)
        // "Bag" only when the bag has items and a carousel label is given. For example, 2 items
        // with "Recs" gives "Bag", while 0 items or a blank label gives null.
        val screenAppAnalytics =
            if (!isEmptyBag && !productSourceCarousel.isNullOrBlank()) "Bag" else null
        navigationEvent.value = BagNavigationEvent.GoToProductDetail(
            productId = productId,
            brandCode = brandCode,
            shouldLoadRenneMex = shouldLoadRenneMex,
            isEmptyBag = isEmptyBag,
            isProductDetailDarkThemeEnabled = isProductDetailDarkThemeEnabled,
            productSourceApp = productSourceApp,
            screenAppAnalytics = screenAppAnalytics
        )
    }

    /**
     * Returns the shared cart error event, not errorTriggerViewModel's error state.
     */
    override fun getErrorEvent(): LiveData<Event<AuthError>> {
        return getCartErrorEvent()
    }

    fun goToSelectQuantity(productItem: MyBagUIModel.MyBagUIProductItem) {
        navigationEvent.value = BagNavigationEvent.GoToSelectQuantity(productItem)
    }

    override fun syncCartReviews(
        beltatoManager: BeltatoApi?,
        cartData: List<CartItem>,
        reviewList: List<ReviewSnippetResult>?
    ) {
        // The tracker receives the cart items and reviews unchanged.
        beltatoTracker.syncCartReviews(beltatoManager, cartData, reviewList)
    }

    fun applyPoints(pointsConversionItem: PointsConversionItem?) {
        viewModelScope.launch {
            // A null item sends 0 for both amount and points, and the amount is converted with
            // toInt.
            val pointsCartBody = PointsCartBody(
                pointsConversionItem?.amount?.toInt().orZero(),
                pointsConversionItem?.points.orZero()
            )
            modifyCartItemUseCase.applyRewardsPoints(
                pointsCartBody,
                personalizationPreferences.getCustomerId()
            )
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { applyPoints(pointsConversionItem) }
                }
        }
    }

    override fun canApplyPoints(): Boolean {
        return bagSharedViewModel.canApplyPoints()
    }

    override fun getBagSellerType(): BagSellerType {
        return bagSharedViewModel.getBagSellerType()
    }

    fun getSignedInState(): LiveData<Boolean> {
        return isSignedIn
    }

    /**
     * Does nothing when no job has been started yet.
     */
    fun cancelJob() = signedInJob?.cancel()

    fun isSignedInValue(): Boolean {
        // False until a signed-in result has been posted.
        return isSignedIn.value ?: false
    }

    fun onBannerClosedByUser() {
        cardMemberExclusiveItemsBannerStateUseCase.closedByUser()
    }

    fun modifyItemQty(item: MyBagUIModel.MyBagUIProductItem, newQty: Int) {
        viewModelScope.launch {
            // Sends both the item id and its sku with the new quantity.
            modifyCartItemUseCase.updateItemQuantity(
                item.id,
                item.skuId,
                newQty,
                personalizationPreferences.getCustomerId()
            )
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { modifyItemQty(item, newQty) }
                }
        }
    }

    fun changePickupStore(productItems: List<MyBagUIModel.MyBagUIProductItem>, storeId: String) {
        viewModelScope.launch {
            // All item ids move to the one store in a single request. This path uses the customer
            // id and its own coroutine, unlike changeToDralatixItemsJob.
            modifyCartItemUseCase.changePickupStore(
                productItems.map { it.id },
                storeId,
                personalizationPreferences.getCustomerId()
            )
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { changePickupStore(productItems, storeId) }
                }
        }
    }

    fun moveToMyBag(item: MyBagUIModel.MyBagUIProductItem) {
        viewModelScope.launch {
            // The retry moves the same item again.
            modifyCartItemUseCase.moveToBag(item.id, personalizationPreferences.getCustomerId())
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { moveToMyBag(item) }
                }
        }
    }

    fun dismissSnackBar() {
        bagEvent.value = BagEvent.BagOpened
    }

    fun moveToSaveForLater(item: MyBagUIModel.MyBagUIProductItem, fromBag: Boolean) {
        viewModelScope.launch {
            modifyCartItemUseCase.moveToSaveForLater(item.id, personalizationPreferences.getCustomerId())
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    trackSavedItems(result)
                    handleCartResult(result, null) { moveToSaveForLater(item, fromBag) }
                }
        }
    }

    fun deleteCartItem(item: MyBagUIModel.MyBagUIProductItem, showSnackBar: Boolean, fromBag: Boolean) {
        viewModelScope.launch {
            modifyCartItemUseCase.deleteItem(
                item.id,
                item.skuId,
                personalizationPreferences.getCustomerId()
            )
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { deleteCartItem(item, showSnackBar, fromBag) }
                }
        }
    }

    fun onCheckoutAction() {
        viewModelScope.launch {
            val status = getAuthenticationStatus()
            // A null status counts as not authenticated. For example, a status with neither the
            // new nor the returning flag set leads to sign-in.
            val isAuthenticated = status?.isAuthenticatedNewCustomer == true ||
                status?.isAuthenticatedReturningCustomer == true
            if (isAuthenticated) {
                navigationEvent.value = BagNavigationEvent.GoToCheckout
            } else {
                // The shared view model is told first, then navigation carries the current logged
                // status so the sign-in screen can adapt to it.
                getBagSharedViewModel().onCheckoutSignInRequired()
                val accountLoggedStatus = signedInStatusUseCase.execute()
                navigationEvent.value = BagNavigationEvent.GoToSignInScreen(accountLoggedStatus)
            }
        }
    }

    override suspend fun handleCartResult(
        result: DataResult<CartData, AuthError>,
        newPromoCode: String?,
        retryAction: () -> Unit
    ) {
        // All cart result handling happens in the shared view model, including the retry and the
        // promo code message.
        bagSharedViewModel.handleCartResult(result, newPromoCode, retryAction)
    }

    fun hideDropDownMessage() {
        dropDownMessage.value = DropDownMessage.HideDropDownMessage
    }

    fun refreshBag() {
        bagSharedViewModel.refreshBag()
    }

    fun refreshBagCount() {
        bagSharedViewModel.refreshBagCount()
    }

    override fun onError(error: AuthError, retryAction: () -> Unit) {
        errorTriggerViewModel.postError(error, retryAction)
    }

    fun consumeBagActionsSnackBar(): BagActionsSnackBar? {
        // A read-and-clear, so a second call right after the first returns null until
        // setBagActionsSnackBar runs again.
        val current = bagActionsSnackBar
        bagActionsSnackBar = null
        return current
    }

    fun prepareBottomBannerData(textMessage: String, isCloseable: Boolean = true, callback: BannerCallback) {
        // Mapping runs on Dispatchers.Default, and the callback is always called on Main, so the
        // caller can touch views.
        viewModelScope.launch(Dispatchers.Default) {
            val bottomBannerData: BottomBannerData =
                bannerUIMapper.mapBottomBannerData(textMessage, isCloseable)
            withContext(Dispatchers.Main) {
                callback.onBottomBannerData(bottomBannerData)
            }
        }
    }

    override fun getBagCountState(): LiveData<BagCountState> {
        return bagSharedViewModel.getBagCountState()
    }

    fun getBagSharedViewModel(): BagSharedViewModel {
        return bagSharedViewModel
    }

    override fun prepareWalletInfoFromCache() {
        viewModelScope.launch {
            // Each call starts a new collector that lives as long as the flow or viewModelScope,
            // so repeated calls add collectors that all write to walletData.
            walletUseCase.getWalletInfoFlow().collect { walletInfo ->
                walletData.value = walletInfo
            }
        }
    }

    fun getBagType(): BagType {
        // With no contents yet, the type is Undefined.
        val bag = getMyBagContents().value ?: return BagType.Undefined

        val myBagItems = bag.myBagItems
        // Takes the first total row's estimated total as text. With no total row it is "0".
        val estimatedTotal = myBagItems
            .filterIsInstance<MyBagUIModel.MyBagUITotal>()
            .firstOrNull()?.estimatedTotal?.toString() ?: "0"

        // This counts distinct stores among pickup items, not items. For example, pickup
        // items at stores A, A and B give 2.
        val pickupStoresCount = myBagItems
            .filterIsInstance<MyBagUIModel.MyBagNorthStarPickupItem>()
            .groupingBy { it.items.firstOrNull()?.shippingNode }
            .eachCount()
            .keys.size
        // Left-aligned pickup items are counted on their own and then added. Pickup stores A, A, B
        // plus left-aligned A give 2 + 1 = 3, so a store in both lists counts twice.
        val totalPickupStores = pickupStoresCount + myBagItems
            .filterIsInstance<MyBagUIModel.MyBagNorthStarPickupLeftAlignedItem>()
            .groupingBy { it.items.firstOrNull()?.shippingNode }
            .eachCount()
            .keys.size

        // Only a "Dralatix" bag with exactly one store gets a checkout address. Several stores and
        // "Ship" pass null, and an unknown bagType string gives Undefined.
        return when (bag.bagType) {
            "Mixed" -> BagType.Mixed(estimatedTotal)
            "Dralatix" -> if (totalPickupStores == 1) {
                // The single store's address comes from toCheckoutAddress, which uses the first
                // loose product row.
                BagType.DralatixSingleStore(estimatedTotal, toCheckoutAddress(bag))
            } else {
                BagType.DralatixMultipleStore(estimatedTotal, null)
            }

            "Ship" -> BagType.ShipToAddress(estimatedTotal, null)
            else -> BagType.Undefined
        }
    }

    fun processCartDataUpdate(cartData: CartData) {
        viewModelScope.launch {
            // While a switched-product message is showing, cart updates do not replace it. After
            // hideDropDownMessage, the next update recomputes the banners.
            if (dropDownMessage.value !is DropDownMessage.SwitchedProductDropDownMessage) {
                updateBagBanners(
                    cartData.outOfStockItems,
                    cartData.cartItems,
                    cartData.cartMessages
                )
            }
        }
    }

    override fun getLoadingState(): LiveData<Boolean> {
        return loading
    }

    override fun addToCart(
        addToCartBody: AddToCartBody,
        itemBrand: String?,
        imageUrl: String,
        itemName: String
    ) {
        bagSharedViewModel.addToCart(addToCartBody, itemBrand, imageUrl, itemName)
    }

    override fun applyOfferCode(code: String) {
        promoCodeViewModel.applyOfferCode(code)
    }

    fun removeRewardPoints(fromBag: Boolean = false) {
        viewModelScope.launch {
            // The retry repeats the removal with the same fromBag value.
            modifyCartItemUseCase.removeRewardPoints(personalizationPreferences.getCustomerId())
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { removeRewardPoints(fromBag) }
                }
        }
    }

    fun getDropDownMessage(): LiveData<DropDownMessage> {
        return dropDownMessage
    }

    fun resetCardmemberBannerState() {
        cardMemberExclusiveItemsBannerStateUseCase.resetStateAsClosed()
    }

    /**
     * Works like addPromoCode, but the success state carries no reward type because it is left at
     * its default of null.
     */
    override fun addTypedPromoCode(screen: String, code: String) {
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code, personalizationPreferences.getCustomerId())
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, code) { addTypedPromoCode(screen, code) }
                    if (result is ResultSuccess) {
                        promoCodeState.value = PromoCodeState.AddedPromoCodeSuccess(screen, code)
                    }
                }
        }
    }

    fun setBagActionsSnackBar(bagActionsSnackBar: BagActionsSnackBar) {
        this.bagActionsSnackBar = bagActionsSnackBar
    }

    override fun getAdjustments(): LiveData<List<Adjustment>> {
        return adjustments
    }

    fun getCartMessages(callback: (CartMessages) -> Unit) {
        // The callback runs on Dispatchers.Default, not Main, so a caller must switch threads
        // before touching views.
        viewModelScope.launch(Dispatchers.Default) {
            callback(getCartMessagesUseCase.getCartMessages())
        }
    }

    fun setCartDataMapper(mapper: CartDataMapper<CartDataComposedWithNewData>) {
        bagSharedViewModel.setCartDataMapper(mapper)
    }

    override fun getPromoTitle(): LiveData<Int> {
        return promoTitle
    }

    override fun getBagEvent(): LiveData<BagEvent> {
        return bagEvent
    }

    override fun setPointsConversionItem(points: PointsConversionItem?) {
        bagSharedViewModel.setPointsConversionItem(points)
    }

    override suspend fun mapCartData(cartData: CartData): MyBagUIContentsModel {
        return bagSharedViewModel.mapCartData(cartData)
    }

    fun getNavigationEvent(): LiveData<BagNavigationEvent> {
        return navigationEvent
    }

    override fun reloadBag() {
        // A reload always counts as coming from the bag.
        loadBag(true)
    }

    override fun getBagActionEvent(): LiveData<BagActionEvent> {
        return bagActionEventLive
    }

    override fun getMyBagContents(): LiveData<MyBagUIContentsModel> {
        return bagSharedViewModel.getMyBagContents()
    }

    fun switchToShip(item: MyBagUIModel.MyBagUIProductItem, fromBag: Boolean) {
        viewModelScope.launch {
            // The retry switches the same item again.
            modifyCartItemUseCase.switchToShip(item.id, personalizationPreferences.getCustomerId())
                .onStart { loading.value = true }
                .onCompletion { loading.value = false }
                .collect { result ->
                    handleCartResult(result, null) { switchToShip(item, fromBag) }
                }
        }
    }

    override fun getProgressVisibility(): LiveData<Boolean> {
        return bagSharedViewModel.getProgressVisibility()
    }

    override fun getBagSubtitle(): LiveData<String> {
        return bagSharedViewModel.getBagSubtitle()
    }

    fun trackApplyCreditCardTappedAnalytics(savingsAmount: String, hasCreditCard: Boolean) {
        viewModelScope.launch(dispatcher) {
            // Runs on the injected dispatcher, which defaults to Dispatchers.Default.
            bagAnalytics.trackApplyCreditCardTapped(savingsAmount, hasCreditCard)
        }
    }

    override fun getRewardsMessage(): LiveData<String> {
        return bagSharedViewModel.getRewardsMessage()
    }

    override fun trackWishList(
        beltatoManager: BeltatoApi?,
        wishListName: String,
        myBagSavedItemsList: List<CartItem>
    ) {
        beltatoTracker.trackWishList(beltatoManager, wishListName, myBagSavedItemsList)
    }

    override fun getPromoRemovedEvent(): LiveData<Unit> {
        return bagSharedViewModel.getPromoRemovedEvent()
    }

    override fun getMultiTenderOffers(): LiveData<List<MultiTenderOffersModel>> {
        return promoCodeViewModel.getMultiTenderOffers()
    }

    override fun getBagSummary(): LiveData<BagSummary> {
        return bagSharedViewModel.getBagSummary()
    }

    fun trackCategoryNavigation(
        braze: Braze?,
        headerTitleNames: Pair<String, String>,
        brandCode: String,
        categoryId: String,
        sourceApp: String,
        navTrafficAnalyticsModel: NavTrafficAnalyticsModel,
        navType: String
    ) {
        // For example, ("Women", "Dresses") gives navigation data (brand, Women, Dresses,
        // categoryId) and breadcrumb data (brand, Women, Women, Dresses).
        val (headerTitle, subHeaderTitle) = headerTitleNames
        val navigationData = NavigationAnalyticsData(brandCode, headerTitle, subHeaderTitle, categoryId)
        val breadcrumbData = NavigationAnalyticsData(brandCode, headerTitle, headerTitle, subHeaderTitle)
        // The second argument is always empty text here, and categoryId is passed both inside
        // navigationData and on its own.
        shopAnalytics.trackNavigation(
            navigationData,
            "",
            categoryId,
            sourceApp,
            breadcrumbData,
            navTrafficAnalyticsModel,
            braze,
            navType
        )
    }

    override fun getErrorState(): LiveData<ErrorState> {
        return errorTriggerViewModel.getErrorState()
    }

    override fun getRemoveRewardPointsLoading(): LiveData<Boolean> {
        return bagSharedViewModel.getRemoveRewardPointsLoading()
    }

    fun updateOOSBannerData(currentBrand: Brand, callback: BannerCallback) {
        // Same thread handling as prepareBottomBannerData: the mapping runs on Default and the
        // callback on Main.
        viewModelScope.launch(Dispatchers.Default) {
            val oosBannerData: OOSBannerData = bannerUIMapper.mapOOSBannerData(currentBrand)
            withContext(Dispatchers.Main) {
                callback.onOOSBannerData(oosBannerData)
            }
        }
    }

    /**
     * Snack bar actions kept in bagActionsSnackBar until consumeBagActionsSnackBar reads them.
     */
    sealed class BagActionsSnackBar {
        object Dismiss : BagActionsSnackBar()
        data class MoveToSafeForLaterAction(val item: MyBagUIModel.MyBagUIProductItem) : BagActionsSnackBar()
        object Undo : BagActionsSnackBar()
    }

    /**
     * Only one of these is held in dropDownMessage at a time. Equality between them decides
     * whether updateBagBanners emits a new value.
     */
    sealed class DropDownMessage {
        data class CardmemberExclusiveDropDownMessage(
            val state: CardmemberExclusiveItemsBannerStateUseCase.CardmemberExclusiveItemsBannerState
        ) : DropDownMessage()

        data class EmployeeDiscountDropDownMessage(val message: String) : DropDownMessage()

        /**
         * As a data object, every use compares equal, so hiding twice does not emit a second time
         * through updateBagBanners.
         */
        data object HideDropDownMessage : DropDownMessage()

        data class SwitchedProductDropDownMessage(
            val bannerMessage: InfoBannerMessage.BannerMessage
        ) : DropDownMessage()
    }

    @Keep
    data class FavoriteProperties(
        val productId: String,
        val isFavorite: Boolean,
        val productName: String,
        val imageURL: String,
        val braze: Braze,
        val isLongPress: Boolean,
        val productSourceApp: String?,
        val screenAppAnalytics: String,
        val outOfStock: Boolean = false,
        val originalPrice: String?,
        val discountedPrice: String?
    )

    /**
     * Sent through navigationEvent. Each case carries only what its destination needs.
     */
    sealed class BagNavigationEvent {
        data object GoToCheckout : BagNavigationEvent()

        data class GoToPickUpStore(val productItem: MyBagUIModel.MyBagUIProductItem) : BagNavigationEvent()

        /**
         * screenAppAnalytics is null unless the bag has items and a carousel label was given, as
         * worked out in goToProductDetail.
         */
        data class GoToProductDetail(
            val productId: String,
            val brandCode: String,
            val shouldLoadRenneMex: Boolean,
            val isEmptyBag: Boolean,
            val isProductDetailDarkThemeEnabled: Boolean,
            val productSourceApp: String?,
            val screenAppAnalytics: String?,
        ) : BagNavigationEvent()

        data class GoToSelectQuantity(val productItem: MyBagUIModel.MyBagUIProductItem) : BagNavigationEvent()

        data class GoToSignInScreen(val accountLoggedStatus: AccountLoggedStatus) :
            BagNavigationEvent()
    }

    /**
     * Outcomes of adding a promo code. rewardType stays null for codes typed by the user.
     */
    @Keep
    sealed class PromoCodeState {
        data class AddedPromoCodeFailure(
            val screen: String,
            val code: String,
            val error: AuthError,
            val rewardType: RewardType? = null
        ) : PromoCodeState()

        data class AddedPromoCodeSuccess(
            val screen: String,
            val code: String,
            val rewardType: RewardType? = null
        ) : PromoCodeState()
    }
}
// Hands the prepared bottom banner data to the callback from inside a coroutine.
class BottomBannerNotifier(val callback: BannerCallback, val data:BottomBannerData?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The data, which may be null, goes straight to the callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onBottomBannerDataReady(data)
    }
}

// Publishes every non-null wallet that the flow emits.
class WalletCollector(private val model: BagViewModel) : FlowCollector<Wallet?> {
    /**
     * Each emitted value goes through collectWallet, so a null never reaches the state.
     */
    override suspend fun emit(value: Wallet?) = value.collectWallet()
    private fun Wallet?.collectWallet() {
        this?.let {
            // Only non-null wallets replace the state, so a null emission keeps the previous
            // wallet visible.
            model.walletState.value = this
        }
    }
}

// Drops the removed promo code from the bag and lets the view model handle the cart result,
// retrying the removal when asked to.
class CartResultCollector(
    val scope: CoroutineScope,
    private val model: BagViewModel,
    private val promoCode: String,
    private val promoId: String,
    private val rewardType: RewardType
) : FlowCollector<Result2<CartData, AuthError>> {
    /**
     * Runs for every emission, whatever the result.
     */
    override suspend fun emit(value: Result2<CartData, AuthError>) = value.collectCartResult()

    private suspend fun Result2<CartData, AuthError>.collectCartResult() {
        // The code is dropped from the bag before the result is checked, and only then is the
        // result handled with a retry attached.
        model.removePromoCodeFromBag(promoCode);
        model.handleResult(this, onRetry = RewardApplier(model, promoCode, promoId, rewardType))
    }
}

/**
 * invoke calls removePromoCode, passing promoId in the promoName position, so a retry repeats the
 * removal with the same values.
 */
class RewardApplier(val model: BagViewModel, val promoCode : String, val promoId : String, val rewardType : RewardType): () -> Unit {
    override fun invoke() {
        model.removePromoCode(promoCode, promoId, rewardType)
    }
}

/**
 * Has the shape of an onStart lambda. It emits nothing and only sets isAuthenticated to true.
 */
class PromoCodeLoadingStarter(private val model: BagViewModel) : suspend (FlowCollector<Result2<CartData, AuthError>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<CartData, AuthError>>) {
        model.isAuthenticated.value = true
    }
}

/**
 * Has the shape of an onCompletion lambda, so it runs on normal completion with a null cause and
 * on failure with the exception, resetting isAuthenticated to false either way.
 */
class PromoCodeLoadingStopper(private val model: BagViewModel) : suspend (FlowCollector<Result2<CartData, AuthError>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result2<CartData, AuthError>>, cause: Throwable?) {
        model.isAuthenticated.value = false
    }
}

// Takes the promo codes of the first promos-and-bonus-cash item in the bag, or an empty list.
object PromoCodesSelector: Function1<MyBagUIContentsModel, List<Adjustment>> {
    /**
     * Only the first promos-and-bonus-cash row counts. For example, a bag with two such rows
     * yields only the first row's codes.
     */
    override fun invoke(it: MyBagUIContentsModel): List<Adjustment> {
        return it.myBagItems.filterIsInstance<MyBagUIModel.MyBagPromosAndBonusCashItem>().firstOrNull()?.promoCodes ?: emptyList()
    }
}
