/*
 * Declares constants that are private to this file: screen and content labels, an image server
 * domain, empty and zero-cost defaults, and small integer values.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.braze.Braze
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.domain.Brand
import com.valvirex.velmedex.domain.home.buy.GetAuthenticationStatusUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.LocalSelectedPaymentMethodIdUseCase
import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase
import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.buy.MessageData
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.PointsCartBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.framework.home.browse.shop.departments.model.NavigationTrafficAnalyticsModel
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerCallback
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BagNorthStarAnalyticsManager
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BagSnackbarManager
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BannerManager
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.home.shared.mapper.toBrandCode
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContract
import com.valvirex.velmedex.presentation.home.shared.promo.PromoRewardsViewModelContractImpl
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletInfoProvider
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.presentation.shared.BagSharedViewModelContract
import com.valvirex.velmedex.presentation.shared.BagState
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.velmedex.presentation.shared.model.FavoriteProperties
import com.valvirex.velmedex.presentation.utils.adapter.HorizontalSpaceItemDecoration
import com.valvirex.velmedex.support.beltato.WishList
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.events.Event
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService
import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val IMAGE_SERVER_DOMAIN = "https://www.store.example"
private const val BAG_SCREEN_APP = "Bag"
private const val RECOMMENDATIONS_CONTENT_TYPE_APP = "Product Carousel"
private const val EMPTY_BAG_SCREEN_APP = "Empty Bag"
/**
 * Differs from EMPTY_BAG_SCREEN_APP only by its trailing colon.
 */
private const val EMPTY_BAG_SOURCE_APP_ANALYTICS = "Empty Bag:"
private const val EMPTY_STRING = ""
private const val NO_ITEMS = 0
private const val SINGLE_STORE = 1
private const val NO_COST = "0"
private const val SECOND = 1
/*
 * Drives the shopping-bag screen, turning taps on bag items, promo codes and checkout into cart
 * use-case calls and publishing the outcome as LiveData the screen observes. Each cart mutation
 * runs a use-case flow inside viewModelScope, shows a loader when the flow starts, and maps each
 * Success to a BagState in the bag or save-for-later stream; Failure results go to postError.
 * Navigation and favorite requests go out as one value each on SingleLiveData streams.
 * Personalization is fetched before the cart so the employee flag is stored through
 * putAssociatePref, and every cart and promo call passes getAssociatePref().
 */

/**
 * Most screen behavior comes from delegated interfaces. The bag contract and wallet provider use
 * the injected instances, while promo, error, tracking and pull-to-refresh get a new
 * implementation for each view model. Members used here but not declared here, such as
 * onCartUpdate, storesMap, bagCountLiveData, postError and updateShimmer, come through these
 * delegates.
 */
@Suppress("TooManyFunctions")
class MyBagNorthStarViewModel @Inject constructor(
    private val authenticationStatusUseCase: GetAuthenticationStatusUseCase,
    private val modifyCartItemUseCase: ModifyCartItemUseCase,
    private val promoCodesUseCase: MyBagPromoCodesUseCase,
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase,
    private val appContainer: AppContainer,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    internal val myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider,
    private val mergeBagUserBagInteractionUseCase: MergeBagUserBagInteractionUseCase,
    private val personalizationPreferences: PersonalizationPreferencesImpl,
    private val personalizationService: PersonalizationService,
    internal val bagSharedViewModelContract: BagSharedViewModelContract,
    private val walletSharedViewModel: WalletSharedViewModel,
    internal val bagNorthStarAnalyticsManager: BagNorthStarAnalyticsManager,
    private val bagSnackbarManager: BagSnackbarManager,
    private val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper,
    val bannerManager: BannerManager
) : ViewModel(),
    BagSharedViewModelContract by bagSharedViewModelContract,
    PromoRewardsViewModelContract by PromoRewardsViewModelContractImpl(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    WalletInfoProvider by walletSharedViewModel,
    BeltatoTracking by BeltatoTrackingImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl() {

    // Global loader flag, driven by the promo-code flows and the authentication lookup rather than
    // by cart mutations, which use BagState.OnDisplayLoader instead.
    internal val _onDisplayLoader = SingleLiveData<Boolean>()
    // Carries results of mutations on in-bag items; save-for-later results go to
    // _saveForLaterState, and some operations write to both.
    internal val _myBagState = MutableLiveData<BagState>()
    internal val _saveForLaterState = MutableLiveData<BagState>()
    private val _personalizationInfo = MutableLiveData<PersonalizationInfo>()
    // Receives one success or failure state for each promo-code add.
    internal val _promoCodeState = SingleLiveData<PromoCodeState>()
    val personalizationInfo: LiveData<PersonalizationInfo> get() = _personalizationInfo
    val promoCodeState: LiveData<PromoCodeState> get() = _promoCodeState
    private val _navigation = SingleLiveData<Navigation>()
    val navigation: LiveData<Navigation> get() = _navigation

    private val _updateFavorites = SingleLiveData<FavoriteProperties>()
    val updateFavorites: LiveData<FavoriteProperties> get() = _updateFavorites
    private val _isUserAuthenticatedOrAuthRecognized = SingleLiveData<Boolean>()
    val isUserAuthenticatedOrAuthRecognized: LiveData<Boolean> get() = _isUserAuthenticatedOrAuthRecognized

    // Starts at false, so observers see "hidden" until onShowDropshipInfoBottomSheet(true) is
    // called.
    private val _onShowDropshipInfoBottomSheet = MutableLiveData<Boolean>(false)
    val onShowDropshipInfoBottomSheet: LiveData<Boolean> get() = _onShowDropshipInfoBottomSheet

    // Takes the promo codes of the first MyBagPromosAndBonusCashItem in each cart update. A cart
    // with no such item yields an empty list rather than null.
    override val onAdjustmentsUpdated: LiveData<List<Adjustment>> = onCartUpdate.map {
        it.myBagItems
            .filterIsInstance<MyBagUIModel.MyBagPromosAndBonusCashItem>()
            .firstOrNull()?.promoCodes ?: emptyList()
    }

    // Seeded with the promos title so the first observer gets a title before any promo action
    // runs.
    private val _titleResId = SingleLiveData<Int>().apply {
        value = R.string.text_enter_promos_title
    }

    // onError comes from the PromoRewardsViewModelContract delegate, so promo errors and this
    // contract's errors share one stream.

    override val titleResId: LiveData<Int>
        get() = _titleResId

    // Sends the A/B event first and then the A/A event, both through the analytics manager.
    fun trackAcceleratedCheckoutExperiment() {
        trackABTestingAcceleratedCheckout()
        trackAATestingAcceleratedCheckout()
    }

    private fun trackABTestingAcceleratedCheckout() {
        bagNorthStarAnalyticsManager.trackABTestingAcceleratedCheckout()
    }

    private fun trackAATestingAcceleratedCheckout() {
        bagNorthStarAnalyticsManager.trackAATestingAcceleratedCheckout()
    }

    /**
     * Updates whether the dropship info bottom sheet should be shown.
     */
    fun onShowDropshipInfoBottomSheet(
        show: Boolean
    ) {
        // Uses setValue, so this must be called on the main thread.
        _onShowDropshipInfoBottomSheet.value = show
    }

    override val onDisplayLoader: LiveData<Boolean>
        get() = _onDisplayLoader

    override val myBagState: LiveData<BagState>
        get() = _myBagState

    override val saveForLater: LiveData<BagState>
        get() = _saveForLaterState

    // Set only by processCartDataUpdate; reading it before that call throws
    // UninitializedPropertyAccessException.
    lateinit var cartData: CartData

    companion object {
        /**
         * getBagType compares these strings with cart.bagType by exact, case-sensitive equality;
         * any other value maps to BagType.Undefined.
         */
        const val MIXED_BAG_TYPE_KEY = "Mixed"
        const val DRALATIX_BAG_TYPE_KEY = "Dralatix"
        const val SHIP_TO_ADDRESS_BAG_TYPE_KEY = "Ship"
    }

    // The steps run in order inside one coroutine. The shimmer shows first, then personalization
    // is awaited, and only then is the cart fetched, so the employee flag is already written when
    // the cart load starts.
    override fun getCartInfoCall() {
        viewModelScope.launch {
            displayShimmer()
            fetchPersonalization()
            fetchCartData(true)
        }
    }

    private fun displayShimmer() {
        updateShimmer(true)
    }

    private suspend fun fetchPersonalization() {
        // Fetches fresh personalization on every cart load and publishes it before saving the
        // associate preference.
        _personalizationInfo.value = personalizationService.getPersonalizationInformation()
        // A null personalization value stores false as the associate preference.
        personalizationPreferences.putAssociatePref(
            _personalizationInfo.value?.isEmployee ?: false
        )
    }

    // Always asks the service again instead of reading the cached _personalizationInfo, so the
    // answer reflects the current state.
    suspend fun isCardholder(): Boolean =
        personalizationService.getPersonalizationInformation().isCardHolder

    fun onCheckoutAction() {
        viewModelScope.launch {
            // Out-of-stock items are handed to the bulk save-for-later move only when the list is
            // non-empty. That move launches its own coroutine, so the authentication check below
            // does not wait for it.
            onCartUpdate.value?.outOfStockItems?.takeIf { it.isNotEmpty() }?.let { itemsToDelete ->
                moveItemsToSaveForLaterFromOutOfStock(itemsToDelete)
            }

            // A null status, meaning the lookup gave no Success, counts as unauthenticated.
            val authenticationStatus = getAuthenticationStatus()
            val isAuthenticated =
                authenticationStatus?.isAuthenticatedNewCustomer == true ||
                    authenticationStatus?.isAuthenticatedReturningCustomer == true
            val isSignInGateControl =
                sharedFeatureFlagsHelper.getSignInGateVariation() ==
                    SignInGateVariation.CONTROL_SHOW_INTERSTITIAL

            // Checkout opens directly unless the user is unauthenticated and the sign-in gate is
            // in its control (interstitial) variation. Example: a guest in the control variation
            // goes to sign-in, while the same guest in any other variation goes straight to
            // checkout.
            if (isAuthenticated || !isSignInGateControl) {
                _navigation.value = Navigation.GoToCheckout
            } else {
                // Records the checkout tap as a bag interaction before showing sign-in.
                setCheckoutButtonTappedAsBagInteraction()
                _navigation.value = Navigation.GoToSignInScreen(signedInStatusUseCase.getStatus())
            }
        }
    }

    private fun setCheckoutButtonTappedAsBagInteraction() {
        mergeBagUserBagInteractionUseCase.updateBagInteraction(
            MergeBagUserBagInteractionUseCase.BagInteraction.CheckoutButtonTapped
        )
    }

    // Collects the whole flow and keeps the value of the last Success. Non-success emissions are
    // ignored, so a flow with only failures returns null. The global loader is on for the duration
    // of the collection.
    private suspend fun getAuthenticationStatus(): AuthenticationStatus? {
        var authenticationState: AuthenticationStatus? = null
        authenticationStatusUseCase.getAuthenticationState()
            .onStart { _onDisplayLoader.value = true }
            .onCompletion { _onDisplayLoader.value = false }
            .collect {
                if (it is Success) {
                    authenticationState = it.value
                }
            }
        return authenticationState
    }

    fun getSignedInStatus() = viewModelScope.launch {
        // getStatus is called once for each comparison; either authenticated or
        // recognized-authenticated yields true.
        val isSignedIn = signedInStatusUseCase.getStatus() == AccountLoggedStatus.AuthenticatedStatus
        val isRecognized = signedInStatusUseCase.getStatus() == AccountLoggedStatus.RecognizedAuthenticatedStatus
        // postValue delivers the result asynchronously, so isUserAuthenticatedOrAuthRecognized()
        // can still return the older value right after this call.
        _isUserAuthenticatedOrAuthRecognized.postValue(isSignedIn || isRecognized)
    }

    fun isUserAuthenticatedOrAuthRecognized(): Boolean {
        // Returns false until getSignedInStatus has delivered a value.
        return isUserAuthenticatedOrAuthRecognized.value ?: false
    }

    // On success, publishes the updated cart to both the bag stream, with the moved item, and the
    // save-for-later stream, with the item name, then records the wish-list event.
    fun moveToSaveForLater(item: MyBagUIModel.MyBagUIProductItem) {
        viewModelScope.launch {
            modifyCartItemUseCase.moveToSaveForLater(item.id, personalizationPreferences.getAssociatePref())
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .collect {
                    if (it is Success) {
                        _myBagState.value = BagState.OnDisplaySaveForLater(it.value, item)
                        _saveForLaterState.value = BagState.OnSavedForLater(it.value, item.name)
                        trackSavedForLaterWishList(it)
                    } else {
                        // Any non-success result is cast to Failure and its error is posted; no
                        // retry action is attached.
                        postError((it as Failure).reason)
                    }
                }
        }
    }

    // Same as moveToSaveForLater, but it uses the out-of-stock endpoint, turns the bag loader off
    // when the flow completes, and sends no wish-list tracking.
    fun moveToSaveForLaterFromOutOfStock(item: MyBagUIModel.MyBagUIProductItem) {
        viewModelScope.launch {
            modifyCartItemUseCase.moveToSaveForLaterFromOutOfStock(
                item.id,
                personalizationPreferences.getAssociatePref()
            )
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .onCompletion { _myBagState.value = BagState.OnDisplayLoader(false) }
                .collect {
                    if (it is Success) {
                        _myBagState.value = BagState.OnDisplaySaveForLater(it.value, item)
                        _saveForLaterState.value = BagState.OnSavedForLater(it.value, item.name)
                    } else {
                        postError((it as Failure).reason)
                    }
                }
        }
    }

    // Checks for Success again and passes the cart's savedItems to the wish-list tracker, so the
    // event describes the whole saved list, not just the moved item.
    internal fun trackSavedForLaterWishList(it: Result<CartData, Error>) {
        if (it is Success) {
            trackSaveForLaterWishList(
                appContainer.beltatoManager,
                WishList.SAVE_FOR_LATER.wishItem,
                it.value.savedItems
            )
        }
    }

    // A successful move back to the bag is published only on the save-for-later stream, as
    // OnDisplayMyBagCart with MOVE_SFL_TO_CART and the item name.
    fun moveToMyBag(item: MyBagUIModel.MyBagUIProductItem) {
        viewModelScope.launch {
            modifyCartItemUseCase.moveToMyBag(item.id, personalizationPreferences.getAssociatePref())
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .onCompletion { _saveForLaterState.value = BagState.OnDisplayLoader(false) }
                .collect {
                    if (it is Success) {
                        _saveForLaterState.value = BagState.OnDisplayMyBagCart(
                            it.value,
                            cartOperation = BagState.CartOperations.MOVE_SFL_TO_CART,
                            item.name
                        )
                    } else {
                        postError((it as Failure).reason)
                    }
                }
        }
    }

    fun modifyItemQty(item: MyBagUIModel.MyBagUIProductItem, quantity: Int) {
        viewModelScope.launch {
            modifyCartItemUseCase.updateQuantity(item.id, item.skuId, quantity, personalizationPreferences.getAssociatePref())
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .onCompletion { _saveForLaterState.value = BagState.OnDisplayLoader(false) }
                .collect {
                    if (it is Success) {
                        // A Success with a null cart produces no state update for this emission.
                        if (it.value == null) return@collect
                        // The UI model stores quantity as a String, so a selected quantity of 3
                        // becomes "3" on the copied item.
                        val updatedItem = item.withQuantity(quantity)
                        // Items in save-for-later are re-rendered on that list with the updated
                        // copy. Other items cause a whole-cart refresh tagged UPDATE_QUANTITY.
                        _myBagState.value = if (it.value.savedItems.any { saved -> saved.id == item.id }) {
                            BagState.OnDisplaySaveForLater(it.value, updatedItem)
                        } else {
                            BagState.OnDisplayMyBagCart(it.value, BagState.CartOperations.UPDATE_QUANTITY)
                        }
                    } else {
                        postError((it as Failure).reason)
                    }
                }
        }
    }

    // The same card with the new quantity.
    private fun MyBagUIModel.MyBagUIProductItem.withQuantity(quantity: Int): MyBagUIModel.MyBagUIProductItem = when (this) {
        is MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem -> copy(quantity = quantity)
        is MyBagUIModel.MyBagShippingNorthStarProductCardItem -> copy(quantity = quantity)
        is MyBagUIModel.MyBagShippingNorthStarBagPriceCornProductCardItem -> copy(quantity = quantity)
        is MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem -> copy(quantity = quantity)
        is MyBagUIModel.MyBagMarketplaceProductCardItem -> copy(quantity = quantity)
    }

    fun deleteCartItem(item: MyBagUIModel.MyBagUIProductItem, fromSaveForLater: Boolean, isFromOutOfStockDrawer: Boolean) {
        viewModelScope.launch {
            modifyCartItemUseCase.delete(item.id, item.skuId, personalizationPreferences.getAssociatePref())
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .onCompletion { _saveForLaterState.value = BagState.OnDisplayLoader(false) }
                .collect {
                    if (it is Success) {
                        // The bag stream always gets the removal, tagged with its origin flags so
                        // the screen can word its feedback.
                        _myBagState.value = BagState.OnDisplayMyBagCart(
                            it.value,
                            BagState.CartOperations.REMOVE_PRODUCT,
                            item.name,
                            fromSaveForLater,
                            isFromOutOfStockDrawer
                        )
                        // Removals from save-for-later also refresh that list; the null item means
                        // no single item is highlighted.
                        if (fromSaveForLater) {
                            _saveForLaterState.value = BagState.OnDisplaySaveForLater(it.value, null)
                        }
                    } else {
                        postError((it as Failure).reason)
                    }
                }
        }
    }

    fun switchToShip(item: MyBagUIModel.MyBagUIProductItem, isFromOutOfStockDrawer: Boolean) {
        viewModelScope.launch {
            // The fromSaveForLater flag is always false here, because only bag items can switch to
            // ship.
            modifyCartItemUseCase.switchToShip(item.id, personalizationPreferences.getAssociatePref())
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .onCompletion { _saveForLaterState.value = BagState.OnDisplayLoader(false) }
                .collect {
                    if (it is Success) {
                        _myBagState.value = BagState.OnDisplayMyBagCart(
                            it.value,
                            BagState.CartOperations.SWITCH_TO_SHIP,
                            item.name,
                            false,
                            isFromOutOfStockDrawer
                        )
                    } else {
                        postError((it as Failure).reason)
                    }
                }
        }
    }

    // Resets the bag stream to its start state so a consumed result is not shown again.
    fun clearMyBagState() {
        _myBagState.value = BagState.OnShowStartState
    }

    override fun addPromoCode(
        screen: String,
        code: String,
        promotionId: String?,
        rewardType: RewardType?
    ) {
        // On success, the success state goes out first, and then the cart notification, with a
        // retry action that repeats this same add with identical arguments.
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code, personalizationPreferences.getAssociatePref())
                .onStart { _onDisplayLoader.value = true }
                .onCompletion { _onDisplayLoader.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            _promoCodeState.value = PromoCodeState.AddedPromoCodeSuccess(
                                screen,
                                code,
                                rewardType = rewardType
                            )
                            sendCartNotification(result, code) {
                                addPromoCode(screen, code, promotionId, rewardType)
                            }
                        }
                        is Failure -> {
                            // Failures produce only a failure state that carries the error; no
                            // retry action is attached.
                            _promoCodeState.value = PromoCodeState.AddedPromoCodeFailure(
                                screen,
                                code,
                                result.reason,
                                rewardType = rewardType
                            )
                        }
                    }
                }
        }
    }

    // Same flow as addPromoCode, for a code the user typed. No promotion id or reward type is
    // passed, so both states keep rewardType null.
    override fun addTypedPromoCode(
        screen: String,
        code: String
    ) {
        viewModelScope.launch {
            promoCodesUseCase.addPromoCode(code, personalizationPreferences.getAssociatePref())
                .onStart { _onDisplayLoader.value = true }
                .onCompletion { _onDisplayLoader.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> {
                            _promoCodeState.value = PromoCodeState.AddedPromoCodeSuccess(
                                screen,
                                code
                            )
                            sendCartNotification(result, code) {
                                addTypedPromoCode(screen, code)
                            }
                        }
                        is Failure -> {
                            _promoCodeState.value = PromoCodeState.AddedPromoCodeFailure(
                                screen,
                                code,
                                result.reason
                            )
                        }
                    }
                }
        }
    }

    // Success sends the cart notification with no code. Failure posts the error with a retry
    // action, so unlike the add flows, a failed removal can be retried in place.
    override fun removePromoCode(code: String, promotionId: String?, rewardType: RewardType?) {
        viewModelScope.launch {
            promoCodesUseCase.removePromoCode(code, personalizationPreferences.getAssociatePref())
                .onStart { _onDisplayLoader.value = true }
                .onCompletion { _onDisplayLoader.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> sendCartNotification(result, null) {
                            removePromoCode(code, promotionId, rewardType)
                        }
                        is Failure -> {
                            postError(error = result.reason) {
                                removePromoCode(code, promotionId, rewardType)
                            }
                        }
                    }
                }
        }
    }

    // Points chosen in the rewards row go on the bag; the cart that comes back carries them and its totals. A refusal is
    // this screen's error, with a retry (the shared bag's errors show on no screen).
    fun applyPoints(pointsConversionItem: PointsConversionItem) {
        viewModelScope.launch {
            modifyCartItemUseCase.applyPoints(
                PointsCartBody(pointsConversionItem.amount.toInt(), pointsConversionItem.points),
                personalizationPreferences.getAssociatePref()
            )
                .onStart { _onDisplayLoader.value = true }
                .onCompletion { _onDisplayLoader.value = false }
                .collect { result ->
                    when (result) {
                        is Success -> sendCartNotification(result, null) { applyPoints(pointsConversionItem) }
                        is Failure -> postError(result.reason) { applyPoints(pointsConversionItem) }
                    }
                }
        }
    }

    fun removeRewardPoints() {
        viewModelScope.launch {
            modifyCartItemUseCase.removeRewardPoints(personalizationPreferences.getAssociatePref())
                .onStart { _onDisplayLoader.value = true }
                .onCompletion { _onDisplayLoader.value = false }
                .collect { result -> sendCartNotification(result, null) { removeRewardPoints() } }
        }
    }

    // Sends only the item ids. On success the state carries a count description built from the
    // number of items passed, for example three items give getNumberOfItems(3).
    fun moveDralatixItemsToShipping(productItems: List<MyBagUIModel.MyBagUIProductItem>) {
        viewModelScope.launch {
            modifyCartItemUseCase
                .moveDralatixItemsToShipping(
                    productItems.map { it.id },
                    personalizationPreferences.getAssociatePref()
                )
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .collect {
                    if (it is Success) {
                        _myBagState.value = BagState.OnDisplayDralatixToShipping(
                            it.value,
                            itemsDescription = myBagUiMapperMessageProvider
                                .getNumberOfItems(productItems.size)
                        )
                    } else {
                        // The retry action re-runs the move with the same item list.
                        postError((it as Failure).reason) {
                            moveDralatixItemsToShipping(productItems)
                        }
                    }
                }
        }
    }

    // Precondition: productItems must contain at least one MyBagNorthStarOutOfStockItem, otherwise
    // first() throws NoSuchElementException before any coroutine starts. Only the first such
    // group's items are moved.
    fun moveItemsToSaveForLaterFromOutOfStock(productItems: List<MyBagUIModel>) {
        val items = productItems
            .filterIsInstance<MyBagUIModel.MyBagNorthStarOutOfStockItem>()
            .first().items
        viewModelScope.launch {
            modifyCartItemUseCase
                .moveItemsToSaveForLaterFromOutOfStock(
                    itemIds = items.map { item -> item.id },
                    isAssociate = personalizationPreferences.getAssociatePref()
                )
                .onStart { _myBagState.value = BagState.OnDisplayLoader(true) }
                .collect {
                    if (it is Success) {
                        // Posts a save-for-later state with no single item, the flag set to true,
                        // and a count description. For example, two grouped items give
                        // getNumberOfItems(2).
                        _myBagState.value = BagState.OnDisplaySaveForLater(
                            it.value,
                            item = null,
                            true,
                            itemsDescription = myBagUiMapperMessageProvider
                                .getNumberOfItems(items.size)
                        )
                    } else {
                        // The retry action passes the original mixed list again, so the
                        // out-of-stock group is extracted again.
                        postError((it as Failure).reason) {
                            moveItemsToSaveForLaterFromOutOfStock(productItems)
                        }
                    }
                }
        }
    }

    // Routes each product-card menu choice to a cart action or a navigation event. Pick up in
    // store and change store both open the store picker for the item.
    fun handleNorthStarProductCardPopupMenuClick(
        productCardMenuOption: ProductCardMenuOptionsUIMapper.ProductCardMenuOption,
        productItem: MyBagUIModel.MyBagUIProductItem
    ) {
        when (productCardMenuOption) {
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.UpdateQuantity -> {
                handleSelectQuantity(productItem)
            }
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.ShipToAddress -> {
                switchToShip(productItem, false)
            }
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.PickUpInStore,
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.ChangeStore -> {
                _navigation.value = Navigation.GoToPickUpStore(productItem)
            }
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.SaveForLater -> {
                moveToSaveForLater(productItem)
            }
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.SaveForLaterFromOOS -> {
                moveToSaveForLaterFromOutOfStock(productItem)
            }
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.Remove -> {
                deleteCartItem(productItem, fromSaveForLater = false, isFromOutOfStockDrawer = false)
            }
            is ProductCardMenuOptionsUIMapper.ProductCardMenuOption.PickUpNotAvailable -> {
                // Do nothing
            }
        }
    }

    // Quantity selection happens on another screen; this emits only the navigation, and the chosen
    // value comes back through modifyItemQty.
    fun handleSelectQuantity(productItem: MyBagUIModel.MyBagUIProductItem) {
        _navigation.value = Navigation.GoToSelectQuantity(
            productItem
        )
    }

    // Returns Undefined when there is no cart update yet. The total is the first MyBagUITotal's
    // estimatedTotal as a string, or "0" when none exists.
    fun getBagType(): BagType {
        return onCartUpdate.value?.let { cart ->
            val uiModels = cart.myBagItems
            val total = uiModels.filterIsInstance<MyBagUIModel.MyBagUITotal>().firstOrNull()?.let {
                it.estimatedTotal.toString()
            } ?: "0"

            val dralatixItems = uiModels.filterIsInstance<MyBagUIModel.MyBagNorthStarPickupItem>()
            // Stores are counted by distinct storeId separately in pickup items and in bag-price
            // items, and the two counts are added.
            val dralatixBagItemsGrouping = dralatixItems.groupingBy { it.items.firstOrNull()?.shippingNode.toString() }
            val dralatixBagPriceItems =
                uiModels.filterIsInstance<MyBagUIModel.MyBagNorthStarPickupLeftAlignedItem>()
            val bagPriceCornItemsGrouping = dralatixBagPriceItems.groupingBy { it.items.firstOrNull()?.shippingNode.toString() }

            val numberOfDralatixStores = dralatixBagItemsGrouping.eachCount().keys.size
            val numberOfBPCStores = bagPriceCornItemsGrouping.eachCount().keys.size

            when (cart.bagType) {
                MIXED_BAG_TYPE_KEY -> {
                    BagType.Mixed(total)
                }
                DRALATIX_BAG_TYPE_KEY -> {
                    // Example: pickup items from stores A and A with no bag-price items give 1 + 0
                    // = 1, a single store with its address. Items from A and B give 2, multiple
                    // stores with no address.
                    val numberOfStoresInBag = numberOfDralatixStores + numberOfBPCStores
                    if (numberOfStoresInBag == 1) {
                        BagType.DralatixSingleStore(total, getAddress(cart))
                    } else {
                        BagType.DralatixMultipleStore(total, null)
                    }
                }
                SHIP_TO_ADDRESS_BAG_TYPE_KEY -> {
                    BagType.ShipToAddress(total, null)
                }
                else -> {
                    BagType.Undefined
                }
            }
        } ?: BagType.Undefined
    }

    // Resolves the store of the first product item through its shippingNode in storesMap. When
    // there is no product or the entry is not a SimpleStoreInfo, every address field comes out
    // empty.
    private fun getAddress(myBag: MyBagUIContentsModel): Address {
        val productItem = myBag.myBagItems
            .filterIsInstance<MyBagUIModel.MyBagUIProductItem>()
            .firstOrNull()

        val selectedDralatixStore =
            storesMap[productItem?.shippingNode] as? PickupType.SimpleStoreInfo
        return getCheckoutAddress(
            selectedDralatixStore?.address
        )
    }

    // storeName is always empty. Missing lines or fields become empty strings, and only the first
    // two address lines are kept.
    private fun getCheckoutAddress(
        pickUpAddress: com.valvirex.velmedex.domain.home.shared.account.store.model.Address?
    ) = Address(
        firstName = "",
        lastName = "",
        address1 = pickUpAddress?.addressLines?.firstOrNull().orEmpty(),
        address2 = pickUpAddress?.addressLines?.getOrNull(1).orEmpty(),
        city = pickUpAddress?.city.orEmpty(),
        state = pickUpAddress?.stateProvince.orEmpty(),
        country = pickUpAddress?.countryCode.orEmpty(),
        zip = pickUpAddress?.postalCode.orEmpty(),
        phone = null
    )

    fun handleProductItemClick(
        productId: String,
        productBrand: Brand,
        currentBrand: com.valvirex.velmedex.framework.utils.Brand,
        isProductDetailDarkThemeEnabled: Boolean,
        productSourceCarousel: String?,
        styleId: String? = null,
        schemeId: String? = null
    ) {
        // Recommendations load only when the product's brand code equals the current brand code;
        // two null codes also count as equal.
        val productBrandCode = productBrand.toBrandCode()
        val loadRenneMex =
            shouldLoadRenneMex(productBrandCode, currentBrand.brandCode)
        // A missing bag count is treated as zero, which makes the bag count as empty.
        val isEmptyBag = isBagEmpty(bagCountLiveData.value?.bagItems.orZero())
        val productSourceApp = bagNorthStarAnalyticsManager.getProductSourceForAnalytics(productSourceCarousel, isEmptyBag)
        // Screen analytics are null for an empty bag or a blank carousel source. Example: three
        // items from a named carousel give "Bag".
        val screenAppAnalytics = if (isEmptyBag || productSourceCarousel.isNullOrBlank()) null else "Bag"
        val argsNavDestination = Navigation.GoToProductDetail(
            productId,
            productBrandCode,
            loadRenneMex,
            isEmptyBag,
            isProductDetailDarkThemeEnabled,
            productSourceApp,
            screenAppAnalytics,
            styleId
        )

        // The tap is tracked before the navigation is emitted, and the screen label uses "Empty
        // Bag" or "Bag" from the same emptiness check.
        bagNorthStarAnalyticsManager.trackFeaturedContentTapped(
            productSourceCarousel,
            schemeId,
            "Product Carousel",
            if (isEmptyBag) "Empty Bag" else "Bag"
        )

        _navigation.value = argsNavDestination
    }

    private fun shouldLoadRenneMex(productBrandCode: String?, currentBrandCode: String?) =
        productBrandCode == currentBrandCode

    // Builds the favorite request for a carousel product and emits it on updateFavorites.
    // Emptiness comes from the passed bagItemsCount, not from bagCountLiveData.
    fun handleCertonaFavoriteClick(
        id: String,
        productName: String,
        imageURLPath: String,
        braze: Braze,
        isFavorite: Boolean,
        bagItemsCount: Int,
        productSourceCarousel: String,
        outOfStock: Boolean = false,
        originalPrice: String?,
        discountedPrice: String?
    ) {
        // imageURLPath is appended to a fixed base, so it is expected to be a path rather than a
        // full URL.
        val imageURL = "https://www.storefront.example" + imageURLPath
        val isEmptyBag = isBagEmpty(bagItemsCount)
        val productSourceApp = bagNorthStarAnalyticsManager
            .getProductSourceForAnalytics(productSourceCarousel, isEmptyBag)
        // Unlike handleProductItemClick, this label is never null: it is "Empty Bag" for zero
        // items and "Bag" otherwise.
        val screenAppAnalytics =
            if (isEmptyBag) "Empty Bag" else "Bag"

        _updateFavorites.value = FavoriteProperties(
            productId = id,
            isFavorite = isFavorite,
            productName = productName,
            imageURL = imageURL,
            braze = braze,
            productSourceApp = productSourceApp,
            screenAppAnalytics = screenAppAnalytics,
            outOfStock = outOfStock,
            originalPrice = originalPrice,
            discountedPrice = discountedPrice
        )
    }

    // Passes everything unchanged to the analytics manager; sourceApp defaults to "Empty Bag:"
    // when the caller omits it.
    fun trackSubcategorySelected(
        braze: Braze?,
        headerTitleNames: Pair<String, String>,
        brandCode: String,
        categoryId: String,
        sourceApp: String = "Empty Bag:",
        navTrafficAnalyticsModel: NavigationTrafficAnalyticsModel,
        navType: String
    ) {
        bagNorthStarAnalyticsManager.trackSubcategorySelected(
            braze,
            headerTitleNames,
            brandCode,
            categoryId,
            sourceApp,
            navTrafficAnalyticsModel,
            navType
        )
    }

    // Banner display is owned by bannerManager; this and the following banner methods only forward
    // to it.
    fun prepareBottomBannerData(
        textMessage: String,
        autoDismiss: Boolean = true,
        callback: BannerCallback
    ) {
        bannerManager.prepareBottomBannerData(
            textMessage = textMessage,
            autoDismiss = autoDismiss,
            callback = callback
        )
    }

    // Stores the cart on this view model before the banner manager processes it, so cartData is
    // already set once the banner manager has run.
    fun processCartDataUpdate(cartData: CartData) {
        this.cartData = cartData
        bannerManager.processCartDataUpdate(cartData)
    }

    // The spacer decoration is handed back through the callback rather than returned.
    fun getEmptyBagHorizontalSpacerInBackground(callback: (HorizontalSpaceItemDecoration) -> Unit) {
        bannerManager.getEmptyBagHorizontalSpacerInBackground(callback)
    }

    fun showSwitchedProductDropDownMessage(messageData: MessageData) {
        bannerManager.showSwitchedProductDropDownMessage(messageData)
    }

    fun cardmemberExclusiveItemsBannerWasClosed() {
        bannerManager.cardmemberExclusiveItemsBannerWasClosed()
    }

    fun outOfStockBannerWasClosed() {
        bannerManager.outOfStockBannerWasClosed()
    }

    fun dropDownMessageClosed() {
        bannerManager.dropDownMessageClosed()
    }

    // Snackbar state lives in bagSnackbarManager, so a value set here is read back through
    // getBagActionSnackbar.
    fun setBagActionSnackbar(bagActionsSnackbar: BagSnackbarManager.BagActionsSnackbar) {
        bagSnackbarManager.setBagActionSnackbar(bagActionsSnackbar)
    }

    fun getBagActionSnackbar() = bagSnackbarManager.getBagActionSnackbar()

    // Clears the locally kept payment method selection through its use case.
    fun clearLocalSelectedPaymentMethodId() {
        localSelectedPaymentMethodIdUseCase.clearLocalSelectedPaymentMethodId()
    }

    // Only exactly zero counts as empty.
    private fun isBagEmpty(bagItemsCount: Int): Boolean = bagItemsCount == 0

    // Result of a promo-code add. The screen and code travel with the state so the observer can
    // tell which entry the result belongs to.
    sealed class PromoCodeState {
        data class AddedPromoCodeSuccess(
            val screen: String,
            val code: String,
            val rewardType: RewardType? = null
        ) : PromoCodeState()

        data class AddedPromoCodeFailure(
            val screen: String,
            val code: String,
            val error: Error,
            val rewardType: RewardType? = null
        ) : PromoCodeState()
    }

    // Destinations the bag screen can be sent to, emitted once each on the navigation stream.
    sealed class Navigation {
        data class GoToSelectQuantity(val productItem: MyBagUIModel.MyBagUIProductItem) :
            Navigation()
        data class GoToPickUpStore(val productItem: MyBagUIModel.MyBagUIProductItem) :
            Navigation()
        data class GoToProductDetail(
            val productId: String,
            val brandCode: String,
            val shouldLoadRenneMex: Boolean,
            val isEmptyBag: Boolean,
            val isProductDetailDarkThemeEnabled: Boolean,
            val productSourceApp: String?,
            val screenAppAnalytics: String?,
            val styleId: String? = null
        ) : Navigation()
        /**
         * Carries the signed-in status read when checkout was tapped, so the sign-in screen gets
         * the state that led to the redirect.
         */
        data class GoToSignInScreen(val accountLoggedStatus: AccountLoggedStatus) : Navigation()
        data object GoToCheckout : Navigation()
    }
}
