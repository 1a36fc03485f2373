/*
 * Drives the shopping bag screens: it loads the cart, enriches the cart data, and publishes the
 * result through many LiveData streams that the bag, saved-for-later, mini bag and loader views
 * observe. getCartInfo first loads favorites, the shipping threshold and multi-tender offers, then
 * requests the cart, so the UI mapping sees those values. Cart notifications pass through
 * handleCartNotificationSuccess. That method adds seller type, rewards points, the savings
 * calculator promo card, recommendations, points conversion, PayPal availability and the scarcity
 * banner, then hands everything to notifyBagChanges. State shared between these steps lives in
 * fields read by getMyBagUiContentsModel: the store map, threshold, conversion list, wallet and
 * offers. Add-to-cart requests and error routing by error code run alongside this flow.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.common.CardAcquisitionAmsUseCase
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.PromoCard
import com.valvirex.velmedex.domain.home.shared.buy.model.AddToCartBody
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.buy.bag.model.BannerMessageType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.filterNotNull
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationsModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.home.buy.cart.model.CartMessageData
import com.valvirex.velmedex.domain.home.shared.buy.MessageData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.velmedex.presentation.home.buy.common.mapper.CardPromoUiMapper
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.presentation.home.shared.viewmodel.WalletSharedViewModel
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import android.content.Context
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.BagEventsAnalytics
import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.RedeemingStatusMessageUiMapper
import com.valvirex.velmedex.domain.home.shared.buy.AddToCartUseCase
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.CardmemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.OutOfStockBannerStateUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewSnippetUseCase
import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.Points
import com.valvirex.velmedex.domain.home.buy.cart.model.RecommendationInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.ScarcityBannerMessage
import com.valvirex.velmedex.domain.home.buy.cart.model.SharedCartDataInfo
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error
import app.result.Result
import oneshot.SingleUseValue
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.domain.home.buy.PaypalBagButtonUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagUseCase
import com.valvirex.velmedex.domain.home.buy.GetShoppingCartRecommendationsUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.AmountForPointsToDollarUseCase
import com.valvirex.velmedex.framework.preferences.impl.PersonalizationPreferencesImpl
import com.valvirex.velmedex.framework.home.browse.ProductRecommendationFeatureFlagHelper
import app.result.Result as ApiResult
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagUiMapperStrategy
import com.valvirex.common.utils.events.Event
import com.valvirex.velmedex.domain.home.buy.postlogin.MergeBagUserBagInteractionUseCase.BagInteraction
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import java.util.Locale
import kotlin.math.floor

/**
 * Every collaborator arrives through the constructor. dispatcher defaults to Dispatchers.IO and is
 * used only by the recommendation step's withContext calls. Every call on the nullable
 * cardWithBeltatoUseCase is skipped when it is null.
 */
class BagSharedViewModel(
    private val walletSharedViewModel: WalletSharedViewModel,
    internal val localContentUseCase: AmsKeyValueLocalContentUseCase,
    internal val myBagUseCase: MyBagUseCase,
    internal val signedInStatusUseCase: SignedInStatusUseCase,
    internal val getSavingCalculatorUseCase: GetSavingCalculatorUseCase,
    internal val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase,
    internal val accountUseCase: AccountUseCase,
    internal val getShoppingCartRecommendationsUseCase: GetShoppingCartRecommendationsUseCase,
    internal val myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase,
    internal val modifyCartItemUseCase: ModifyCartItemUseCase,
    internal val amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase,
    internal val pointsConversionUseCase: PointsConversionUseCase,
    internal val paypalBagButtonUseCase: PaypalBagButtonUseCase,
    internal val addToCartUseCase: AddToCartUseCase,
    internal val cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase,
    internal val getCardMemberExclusiveItemsUseCase: GetCardmemberExclusiveItemsUseCase,
    internal val cardMemberExclusiveItemsBannerStateUseCase: CardmemberExclusiveItemsBannerStateUseCase,
    internal val outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase,
    internal val multiTenderOffersUseCase: MultiTenderOffersUseCase,
    internal val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    internal val featureFlagHelper: FeatureFlagHelper,
    internal val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    internal val appContainer: AppContainer,
    internal val newRelicClient: NewRelicClient,
    internal val myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider,
    internal var sharedCartDataMapper: SharedCartDataMapper,
    internal val cardPromoUIMapper: CardPromoUiMapper,
    internal val redeemingStatusMessageUiMapper: RedeemingStatusMessageUiMapper,
    internal val cardApplyDataHelper: CardApplyDataHelper,
    internal val bagEventsAnalytics: BagEventsAnalytics,
    internal val personalizationPreferences: PersonalizationPreferencesImpl,
    internal val mergeBagUserBagInteractionUseCase: MergeBagUserBagInteractionUseCase,
    internal val productRecommendationFeatureFlagHelper: ProductRecommendationFeatureFlagHelper,
    internal val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper,
    internal val productReviewSnippetUseCase: ProductReviewSnippetUseCase,
    internal val cardWithBeltatoUseCase: CartWithBeltatoUseCase?,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), BagSharedViewModelContract, ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /** LiveData for cart data, sourced from the centralized repository. */
    val cartLiveData: LiveData<CartData> get() = _bagResponseState

    /** LiveData for updates on the user's wallet information. */
    private val walletLiveData = MutableLiveData<Wallet?>()

    /** Bag events such as snackbars or navigation. */
    private val _bagEvents = MutableLiveData<BagEvent>()

    /** Loading state of the add to cart request. */
    private val _addToCartLoading = MutableLiveData<Boolean>()

    /** Informative message returned by the cart after an item was added. */
    internal val _onInfoCartMessage = MutableLiveData<String?>()

    /** Generic add to cart error. */
    internal val _onOutOfStock = MutableLiveData<Boolean>()

    /** Specific add to cart error message returned by the service. */
    internal val _onErrorCartMessage = MutableLiveData<String?>()

    // Read-only views of the add-to-cart message and error fields, which other code in the package
    // writes through the internal mutable fields.
    val onInfoCartMessage: LiveData<String?> get() = _onInfoCartMessage
    val onOutOfStock: LiveData<Boolean> get() = _onOutOfStock
    val onErrorCartMessage: LiveData<String?> get() = _onErrorCartMessage

    /** Add to cart service errors, each shown once. */
    private val _onError = MutableLiveData<Event<String>?>()
    // Only the catch branch of addToCart writes this. The Event wrapper lets an observer consume
    // each message once.
    val onError: LiveData<Event<String>?> get() = _onError

    // A null message clears the error that observers of onErrorCartMessage see.
    fun updateErrorCartMessage(message: String?) {
        _onErrorCartMessage.value = message
    }

    // The URL lands in _selectedImageUrl, which both showMiniItem and getSelectedImageUrl expose.
    internal fun displayMiniItem(imageUrl: String) {
        setSelectedImageUrl(imageUrl)
    }

    /**
     * Adds an item to the cart and handles the result.
     *
     * @param body The [AddToCartBody] containing the details of the item to be added.
     * @param eventOrigin Where the user was before initiating the add to cart action.
     */
    fun addToCart(body: AddToCartBody, eventOrigin: String?, imageUrl: String = "", productName: String = "") {
        // Runs in viewModelScope, so leaving the screen cancels the request. The New Relic click
        // event is sent before the request starts.
        viewModelScope.launch {
            newRelicClient.trackCustomEvent(NewRelicCustomEvent.BagCustomEvent("Add to Bag click", "add to bag button clicked"))
            // The brand code and the associate preference travel with the body. The returned flow
            // may emit more than once, and every emission reaches onEach and then the collector.
            addToCartUseCase(body, brandConfig.brandCode, personalizationPreferences.getAssociatePref())
                .onStart {
                    // Set before the first emission so the button and the bag loader show while
                    // the request is pending.
                    _addToCartLoading.value = true
                    showLoadingForBag()
                }
                .catch {
                    // catch only sees exceptions from upstream, meaning the use case flow and
                    // onStart. It emits AddToBagFailed with the product name and quantity, posts
                    // the message (empty when null) and clears both loading flags.
                    _bagEvents.value = BagEvent.AddToBagFailed(productName, body.quantity)
                    _onError.value = Event(it.message.orEmpty())
                    _addToCartLoading.value = false
                    _loadingState.value = false
                }
                .onEach { result ->
                    if (result is Success) {
                        // On Success the product name, an ItemAddedToBag event and a true flag are
                        // posted. Any other result posts false. Either way
                        // AddToCartResultCollector still receives the result.
                        _addToBagMessage.value = productName
                        onItemAddedToBag(productName, body.quantity)
                        _addToBagEvent.value = true
                    } else {
                        _addToBagEvent.value = false
                    }
                }
                .collect(AddToCartResultCollector(this@BagSharedViewModel, imageUrl, body, eventOrigin.orEmpty()))
        }
    }

    // True only for AuthenticatedStatus; every other status counts as signed out.
    private suspend fun isAuthenticated(): Boolean {
        return signedInStatusUseCase.getStatus() == AccountLoggedStatus.AuthenticatedStatus
    }

    // Writes _bagEvents, which addToCart's failure branch also writes.
    private fun onItemAddedToBag(productName: String, quantity: Int) {
        _bagEvents.value = BagEvent.ItemAddedToBag(productName, quantity)
    }

    // The promo code that the last cart update applied.
    private val _promoCodeApplied = SingleLiveEvent<String>()
    // LinkedHashMap keeps insertion order. The same instance goes to getCart, the PayPal check and
    // the UI mapper, and storesMap exposes it for writing. getStoreInfoMap hands out a copy
    // instead.
    private val storeInfoMap: MutableMap<String, PickupType.SimpleStoreInfo> = LinkedHashMap()
    // Fallback used until fetchShippingThreshold reads the value from local content.
    private var shippingThreshold: Double = 50.0
    // Either replaced or cleared in place, and pushed to modifyCartItemUseCase after each change.
    // getMyBagUiContentsModel reads whichever list is current.
    private var conversionListItems = ConversionListItems()
    // When false, the next cart notification skips the promo, savings calculator and
    // recommendation enrichment. Only setCartRefreshTriggerFromFlags toggles it.
    private var cartRefreshEnabled = true
    private var sellerType = BagSellerType.UNKNOWN
    // Read once at construction; its brand code feeds add to cart, recommendations and analytics
    // page names.
    private val brandConfig: Brand = BrandConfig.getDefault().brand
    // Grows across cart updates. buildPageIdsString uses it to skip products already fetched, and
    // the Beltato calls receive the whole list.
    private val reviewSnippetResults = mutableListOf<ReviewSnippetResult>()
    // Error codes in this set go to _sessionErrorEvent, codes in the next set go to _errorEvent,
    // and any other code goes to showError (see handleError).
    private val sessionErrorCodes: Set<Int> = setOf(1029, 1064, 1066)
    private val checkoutErrorCodes: Set<Int> = setOf(1008, 1021, 1030, 1043, 1065)
    private val _loadingState = MutableLiveData<Boolean>()
    private val _bagStateLiveData = MutableLiveData<CartEvent>()
    private val _bagCount = MutableLiveData<BagCountState>()
    private val _savedLaterMessage = MutableLiveData<CartEvent>()
    // A single-use event. It is also exposed as cartLiveData and getCartDataState, so those
    // observers share one delivery.
    private val _bagResponseState = SingleLiveEvent<CartData>()
    private var _addToBagEvent = SingleLiveEvent<Boolean>()
    private val _addToBagMessage = SingleLiveEvent<String>()
    private val _reloadEvent = SingleLiveEvent<Unit>()
    private val _promoRemovedEvent = SingleLiveEvent<Unit>()
    private val _myBagContentsMutableLiveData = MutableLiveData<MyBagUIContentsModel>()
    private val _cartLoadedEvent = SingleLiveEvent<Boolean>()
    private val _sessionErrorEvent = SingleLiveEvent<SingleUseValue<Error>>()
    private val _errorEvent = SingleLiveEvent<SingleUseValue<Error>>()
    private val _bagEvent = SingleLiveEvent<BagEvent>()
    private val bagEvent: LiveData<BagEvent> = _bagEvent
    private val _selectedImageUrl = MutableLiveData<String>()
    // Holds the wallet used for loyalty points and UI mapping. fetchWalletData and the promo code
    // step both write it, while walletLiveData below only changes in fetchWalletData.
    private val _walletLiveData = MutableLiveData<Wallet>()
    private val _multiTenderOffersLiveData = MutableLiveData<List<MultiTenderOffersModel>>()
    // The same instance as _multiTenderOffersLiveData under a second name.
    private val multiTenderOffersLiveData: MutableLiveData<List<MultiTenderOffersModel>> = _multiTenderOffersLiveData
    private val _savingsLegalText = SingleLiveEvent<String>()
    private val _itemAddedEvent = SingleLiveEvent<Boolean>()

    // Null until loadFavorites runs; while null, filterSchemes leaves every item's isFavorite
    // null.
    private var favoriteItemIds: List<String>? = null
    // Recomputed on each cart notification and read by isPaypalAvailable in the same pass.
    private var allItemsEligible = false
    // notifyBagChanges increments it and setCartRefreshTriggerFromFlags reads and resets it.
    private var refreshCounter = 0
    // Filled from cart points in handleCartSuccess or by setPointsConversionItem; null when
    // neither has run.
    private var pointsConversionItem: PointsConversionItem? = null

    // Returns the input untouched when the flag is off. Otherwise it fetches legal text first,
    // then maps each successful savings emission into a promo card written onto the same cartData.
    // A null mapping or a non-success result keeps the previous promoCard. The same instance is
    // returned.
    private suspend fun addSavingsCalculator(cartData: CartData, wallet: Wallet): CartData {
        if (!walletFeatureFlagsHelper.isSavingsCalculatorEnabled) {
            return cartData
        }
        val legalDetails = getLegalDetailsFromAms()
        getSavingCalculatorUseCase.getSavingCalculator(personalizationPreferences.getAssociatePref()).collect { savings ->
            if (savings is Success) {
                cardPromoUIMapper.toCardPromoItem(
                    savings.value,
                    wallet.user.firstName,
                    cardAcquisitionAmsUseCase.getBarclaysMessageBagPreApprovedOrDefault(),
                    cardAcquisitionAmsUseCase.getBarclaysMessageBagGenericOrDefault(),
                    legalDetails
                )?.let { item ->
                    cartData.promoCard = PromoCard(
                        item.promotionDescription,
                        item.cardImg,
                        item.legalDetails,
                        item.total,
                        item.savingsWithCard,
                        item.totalWithCard,
                        item.isPreApproved,
                        item.backgroundCTA,
                        item.brand
                    )
                }
            }
        }
        return cartData
    }

    private suspend fun addScarcityBannerMessageToMyBagItems(cartData: CartData): CartData {
        // The banner is set only when the content value is non-blank and the flag is on. In any
        // other case the field keeps whatever the cart already had.
        val content = localContentUseCase.getLocalContentSuspend(AmsSupportedKeys.BANNER_MODULE)
        val value = content?.getValue(AmsSupportedKeys.BANNER_SCARCITY_MESSAGE)
        if (!value.isNullOrBlank() && bagFeatureFlagsHelper.isBagScarcityMessageEnabled) {
            cartData.scarcityBannerMessage = ScarcityBannerMessage(value)
        }
        return cartData
    }

    private fun updateBagCountState(cartData: CartData) {
        // For example, itemTotalCount 3 with two saved items posts BagCountState(3, 2).
        val bagCount = cartData.itemTotalCount
        val savedBagCount = cartData.savedItems.size
        _bagCount.value = BagCountState(bagCount, savedBagCount)
    }

    private fun updateCartData(cartData: CartData) {
        _bagResponseState.value = cartData
    }

    // Converts the points amount to Double and asks the use case for the dollar figure against the
    // merchandise subtotal. The result is the amount the conversion list is requested for.
    private fun calculateSavings(cartData: CartData): Double {
        return amountForPointsToDollarUseCase.getAmountForPointsToDollars(
            cartData.merchandiseSubtotal,
            cartData.points.amount.toDouble()
        )
    }

    // Maps once and publishes the same model to both streams. fetchReviewSnippets launches its own
    // coroutine, so this returns before any snippets arrive.
    private suspend fun notifyCartUpdate(cartData: CartData) {
        val model = getMyBagUiContentsModel(cartData)
        _myBagContentsMutableLiveData.value = model
        _bagStateLiveData.value = CartEvent.OnCartUpdate(model)
        fetchReviewSnippets(cartData)
    }

    // An empty bag returns without touching the current conversion list. When signed out, or when
    // active points are null or zero (orZero turns null into 0), it clears the list and pushes the
    // empty list. Only otherwise does it request a new conversion.
    private suspend fun callPointsListConversion(cartData: CartData) {
        if (isBagEmpty(cartData.itemTotalCount)) {
            return
        }
        val currentLoyaltyPoints = getActiveLoyaltyPoints().orZero()
        if (!isAuthenticated() || currentLoyaltyPoints == 0) {
            conversionListItems.clear()
            modifyCartItemUseCase.setPointsConversionList(conversionListItems)
            return
        }
        fetchPointsConversion(currentLoyaltyPoints, calculateSavings(cartData))
    }

    private suspend fun notifyToMyBag(cartData: CartData) {
        // Writes the same LiveData that notifyCartUpdate just set to OnCartUpdate. A bag with
        // items follows it with CartNoopEvent, and an empty bag follows it with the empty state
        // model.
        val contentState = _bagStateLiveData
        if (cartData.cartItems.isNotEmpty()) {
            contentState.value = CartEvent.CartNoopEvent
            return
        }
        contentState.value = CartEvent.OnShowEmptyState(getMyBagUiContentsModel(cartData))
    }

    // Three outcomes follow. Saved and bag items both present gives OnSaveForLaterUpdate. Saved
    // items with an empty bag gives OnSaveForLaterEmptyBagUpdate. No saved items gives
    // OnShowEmptyState. The header text is built from the saved count in every case.
    private suspend fun notifyToSavedForLater(cartData: CartData) {
        val savedItems = cartData.savedItems
        val savedItemsMessage = myBagUiMapperMessageProvider.getSaveForLaterHeaderText(savedItems.size)
        val savedLaterState = _savedLaterMessage
        if (savedItems.isEmpty() || cartData.cartItems.isEmpty()) {
            if (savedItems.isNotEmpty()) {
                savedLaterState.value = CartEvent.OnSaveForLaterEmptyBagUpdate(getMyBagUiContentsModel(cartData), savedItemsMessage)
            } else {
                savedLaterState.value = CartEvent.OnShowEmptyState(getMyBagUiContentsModel(cartData))
            }
        } else {
            savedLaterState.value =
                CartEvent.OnSaveForLaterUpdate(getMyBagUiContentsModel(cartData), savedItemsMessage)
        }
    }

    private fun setSelectedImageUrl(imageUrl: String) {
        _selectedImageUrl.value = imageUrl
    }

    private fun showLoadingForBag() {
        _loadingState.value = true
    }

    // A null preference becomes an empty list, so favoriteItemIds is non-null after this runs.
    private fun loadFavorites() {
        favoriteItemIds = leanFavoritesPreferenceUseCase.getLeanFavorites() ?: emptyList()
    }

    // Stores subTotal, not merchandiseSubtotal.
    private fun saveEstimatedTotal(cartData: CartData) {
        myBagEstimatedTotalPreferenceUseCase.saveEstimatedTotal(cartData.subTotal)
    }

    // A Success replaces the list reference, and any other result clears the current list in
    // place. Every emission pushes whichever list results.
    private suspend fun fetchPointsConversion(currentLoyaltyPoints: Int, amount: Double) {
        pointsConversionUseCase.getConversionList(
            currentLoyaltyPoints,
            amount
        ).collect { result ->
            if (result is Success) {
                conversionListItems = result.value
            } else {
                conversionListItems.clear()
            }
            modifyCartItemUseCase.setPointsConversionList(conversionListItems)
        }
    }

    /** Takes the wallet the wallet view model last loaded, so the bag maps its points and offers. */
    internal fun fetchWalletData() {
        // Copies the wallet only when the wallet view model already holds one. Otherwise both
        // LiveData keep their previous values.
        walletSharedViewModel.walletInformation.value?.wallet?.let { wallet ->
            _walletLiveData.value = wallet
            walletLiveData.value = wallet
        }
    }

    // A missing or non-numeric value falls back to 50.0. For example, "35" becomes 35.0 and "abc"
    // becomes 50.0.
    internal suspend fun fetchShippingThreshold() {
        val thresholdValue = localContentUseCase.getLocalSingleContentSuspend(
            AmsSupportedKeys.VALUE_LOYALTY_SHIPPING_THRESHOLD
        )?.toDoubleOrNull() ?: 50.0
        shippingThreshold = thresholdValue
    }

    // Null when no wallet is loaded or any link in the chain is null.
    private fun getActiveLoyaltyPoints(): Int? = _walletLiveData.value?.mtl?.points?.activePoints

    // True only when the flag is on and a SKU repeats. For example, ["a","b","a"] has size 3 but 2
    // distinct values, so it is true.
    private fun shouldRefreshCart(skuItems: List<String>): Boolean =
        if (bagFeatureFlagsHelper.isCartRefreshRequired
            && hasDuplicateSkus(skuItems)) {
            true
        } else {
            false
        }

    private fun toBagSellerType(bagSellerType: String?): BagSellerType = BagSellerType.from(bagSellerType)

    private fun hasDuplicateSkus(skuItems: List<String>) =
        skuItems.size != skuItems.distinct().size

    // Keeps non-empty schemes, at most six items each, and marks the favorite items
    private fun List<Scheme>.filterSchemes(): List<Scheme> =
        filter { it.items.isNotEmpty() }
            .map { scheme -> Scheme(scheme.id, scheme.boxTitle, scheme.items.take(6)) }
            .map { scheme ->
                scheme.items.forEach { item ->
                    item.isFavorite = favoriteItemIds?.any { favoriteId ->
                        favoriteId.substringBefore("-") == item.id
                    }
                }
                // Items are marked in place. An item counts as favorite when some favorite id's
                // text before its first "-" equals the item id, so "123-9" matches item "123".
                scheme
            }

    // Suspends until the content flow completes. The last emitted value wins, and the result is
    // null if nothing was emitted or the key is missing.
    private suspend fun getLegalDetailsFromAms(): String? {
        var legalDetails: String? = null
        localContentUseCase.getLocalContent(AmsSupportedKeys.SAVINGS_CALCULATOR_LEGAL_DETAILS)
            .collect { legalDetails = it?.getValue(AmsSupportedKeys.SAVINGS_CALCULATOR_LEGAL_DETAILS) }
        return legalDetails
    }

    // Any positive count reports BagHasItems; zero or below reports Other.
    private fun trackBagInteraction(bagItemsCount: Int) {
        val interaction = if (bagItemsCount > 0) {
            BagInteraction.BagHasItems
        } else {
            BagInteraction.Other
        }
        mergeBagUserBagInteractionUseCase.updateBagInteraction(interaction)
    }

    // A Failure posts the error with a retry that relaunches this load in viewModelScope.
    // getCartInfo awaits this call, so the cart request starts only after this flow completes.
    private suspend fun loadMultiTenderOffers() {
        multiTenderOffersUseCase.getMultiTenderOffers().collect { result ->
            if (result is Success) {
                _multiTenderOffersLiveData.value = result.value
            } else if (result is Failure) {
                postError(result.reason) {
                    viewModelScope.launch { loadMultiTenderOffers() }
                }
            }
        }
    }

    // Posts OnCartViewed on the same stream that notifyCartUpdate and notifyToMyBag write.
    private fun postBagLoaded(myBagUiContentsModel: MyBagUIContentsModel, isBagEmpty: Boolean) {
        _bagStateLiveData.value = CartEvent.OnCartViewed(myBagUiContentsModel, isBagEmpty)
    }

    // A null points value leaves the previous item in place.
    private fun setPointsFromCart(points: Points?) {
        if (points != null) {
            pointsConversionItem = PointsConversionItem(points.points, points.amount.toDouble(), null)
        }
    }

    private fun setSellerType(bagSellerType: BagSellerType) {
        sellerType = bagSellerType
    }

    // An empty bag returns early, and no promo code event is sent for it. The flowOf plus
    // filterNotNull pair runs the block at most once, and only when the wallet view model holds a
    // wallet. It also stores that wallet, writes floored active points, and adds the savings
    // calculator to the same cart object.
    private suspend fun updateWithPromoCodeSectionAndSavingsCalculator(
        cartData: CartData,
        newPromoCode: String?
    ): CartData {
        if (isBagEmpty(cartData.itemTotalCount)) {
            return cartData
        }
        var updatedCartData = cartData
        flowOf(walletSharedViewModel.walletInformation.value?.wallet).filterNotNull()
            .map { wallet -> wallet.also { _walletLiveData.value = it } }
            .collect { wallet ->
                updatedCartData = addSavingsCalculator(
                    applyRewardsPoint(cartData, wallet.mtl?.points?.activePoints?.toDouble()),
                    wallet
                )
            }
        // The applied code is published only after the savings step finishes, and only when
        // non-null.
        if (newPromoCode != null) {
            onPromoCodeApplied(newPromoCode)
        }
        return updatedCartData
    }

    private suspend fun updateWithShoppingCartRecommendations(cartData: CartData): CartData {
        if (isBagEmpty(cartData.itemTotalCount)) {
            return cartData
        }
        // The authentication check and the recommendation request run on dispatcher. The result of
        // the pre-approved message call is not used here.
        val authenticated = withContext(dispatcher) { isAuthenticated() }
        if (authenticated) {
            withContext(dispatcher) { cardAcquisitionAmsUseCase.getBarclaysMessageBagPreApprovedOrDefault() }
        }
        // Null when the variant flag short-circuits or no Success arrives.
        cartData.recommendationsInfo = withContext(dispatcher) {
            getShoppingCartRecommendations(cartData.cartItems, authenticated)
        }
        return cartData
    }

    // Launched separately, so callers do not wait for snippets. The use case is skipped when every
    // product was already fetched.
    private fun fetchReviewSnippets(cartData: CartData) {
        viewModelScope.launch {
            val pageIds = buildPageIdsString(cartData.cartItems)
            if (pageIds.isNotEmpty()) {
                productReviewSnippetUseCase(pageIds).collect { handleReviewSnippetResult(it) }
            }
        }
    }

    // Uses the first six characters of each product id and skips ids already in
    // reviewSnippetResults. For example, ids "123456789" and "654321000" with nothing cached give
    // "123456,654321". Two cart items of one product add the id twice.
    private fun buildPageIdsString(cartData: List<CartItem>): String {
        val builder = StringBuilder()
        cartData.forEach { item ->
            val productId = item.product.id.substring(0, 6)
            if (reviewSnippetResults.find { it.pageId == productId } == null ) {
                builder.append(productId).append(",")
            }
        }
        return builder.toString().removeSuffix(",")
    }

    private suspend fun getShoppingCartRecommendations(
        myBagItems: List<CartItem>,
        isAuthenticated: Boolean
    ): RecommendationInfo? {
        // When "variant_1" is enabled the request is never made.
        if (productRecommendationFeatureFlagHelper.isProductRecommendationVariationEnabled("variant_1")) {
            return null
        }
        // Full product ids are sent here, unlike the six-character ids used for review snippets.
        val productIds = myBagItems.map { item -> item.product.id }
        var recommendationInfo: RecommendationInfo? = null
        getShoppingCartRecommendationsUseCase.getRecommendations(
            getCustomerId(),
            productIds,
            brandConfig.brandCode,
            productRecommendationFeatureFlagHelper.isInHouseProductRecommendationVariableEnabled("_emptybag")
        ).collect { result ->
            if (result is Success) {
                // A failed result leaves recommendationInfo null. The last eligible scheme wins.
                val showPrice = productRecommendationFeatureFlagHelper.isProductRecommendationVariationEnabled("variation_3")
                // filterSchemes drops empty schemes and caps each at six items, so the chosen
                // scheme shows at most six recommendations.
                recommendationInfo = result.value.resonance.schemes.filterSchemes().lastOrNull()?.let { scheme ->
                    RecommendationInfo(
                        scheme.boxTitle,
                        scheme.items.map { item -> RecommendationsModel(item, isAuthenticated, showPrice, scheme.boxTitle) }
                    )
                }
            }
        }
        return recommendationInfo
    }

    // Both branches post the error with the same retry, a getCartInfo(true) reload. Only the New
    // Relic event text differs.
    private fun handleCartError(error: Error) {
        if (error is Error.AuthenticationNeeded) {
            postError(error) { getCartInfo(true) }
            newRelicClient.trackCustomEvent(NewRelicCustomEvent.BagCustomEvent("Bag Screen load", "get cart session failure"))
        } else {
            postError(error) { getCartInfo(true) }
            newRelicClient.trackCustomEvent(NewRelicCustomEvent.BagCustomEvent("Bag Screen load", "get cart failure"))
        }
    }

    // The order here matters. copy gives a new CartData carrying the seller type. The optional
    // enrichment runs only while cartRefreshEnabled is true. The conversion list is refreshed
    // before notifying so the mapper sees it. allItemsEligible is set before isPaypalAvailable
    // reads it. The refresh trigger runs last because it reads the counter that notifyBagChanges
    // increments.
    private suspend fun handleCartNotificationSuccess(cartData: CartData, newPromoCode: String?) {
        var updatedCartData = cartData.copy(bagSellerTypeObject = toBagSellerType(cartData.bagSellerType))
        if (cartRefreshEnabled) {
            updatedCartData = updateWithPromoCodeSectionAndSavingsCalculator(updatedCartData, newPromoCode)
            updatedCartData = updateWithShoppingCartRecommendations(updatedCartData)
        }
        saveEstimatedTotal(updatedCartData)
        callPointsListConversion(updatedCartData)
        allItemsEligible = updatedCartData.outOfStockItems.isNullOrEmpty()
        updatedCartData.isPaypalAvailableForBag = isPaypalAvailable(updatedCartData)
        val cartDataWithBanner = addScarcityBannerMessageToMyBagItems(updatedCartData)
        notifyBagChanges(cartDataWithBanner)
        setCartRefreshTriggerFromFlags(cartDataWithBanner)
    }

    // A Success is ignored unless fromBag is true, while a Failure is always handled. getCartInfo
    // passes its skipLoading argument here as fromBag.
    internal suspend fun handleCartResult(result: ApiResult<CartData, Error>, fromBag: Boolean) {
        if (result is Success) {
            if (fromBag) {
                handleCartSuccess(result.value)
            }
        } else if (result is Failure) {
            handleCartError(result.reason)
        }
    }

    // Unlike the notification path, this mutates cartData in place and posts only OnCartViewed; it
    // does not call notifyBagChanges.
    private suspend fun handleCartSuccess(cartData: CartData) {
        setPointsFromCart(cartData.points)
        cartData.bagSellerTypeObject = toBagSellerType(cartData.bagSellerType)
        postBagLoaded(getMyBagUiContentsModel(cartData), isBagEmpty(cartData.itemTotalCount))
        newRelicClient.trackCustomEvent(NewRelicCustomEvent.BagCustomEvent("Bag Screen load", "get cart success"))
    }

    // Only every other bag update checks for duplicated SKUs and reloads the cart when needed
    private fun setCartRefreshTriggerFromFlags(cartData: CartData) {
        // notifyBagChanges has just incremented the counter. Starting from 0, the first update
        // gives 1 and runs the check. The second gives 2, which is reset to 0. The third gives 1
        // again, and so on. When a check finds duplicates while refresh is enabled, it shows the
        // loader, disables enrichment and reloads. A later check that finds it disabled turns it
        // back on.
        if (refreshCounter % 2 != 0) {
            val skuItems = cartData.cartItems.map { it.sku.id }.toList()
            if (shouldRefreshCart(skuItems) && cartRefreshEnabled) {
                _loadingState.value = true
                cartRefreshEnabled = false
                getCartInfo(true)
            } else if (!cartRefreshEnabled) {
                cartRefreshEnabled = true
            }
        } else {
            refreshCounter = 0
        }
    }

    private fun handleError(error: Error, retryAction: () -> Unit) {
        // Runs in viewModelScope so the LiveData writes happen on the main thread.
        viewModelScope.launch {
            when {
                error.errorCode in sessionErrorCodes -> {
                    _sessionErrorEvent.value = SingleUseValue(error)
                }

                error.errorCode in checkoutErrorCodes -> {
                    _errorEvent.value = SingleUseValue(error)
                }

                else -> {
                    showError(error, retryAction)
                }
            }
        }
    }

    // toHashSet removes duplicates within one response but not against results already stored.
    // Failures are ignored.
    private fun handleReviewSnippetResult(result: ApiResult<ReviewSnippet, Error>) {
        if (result is Success) {
            result.value.results?.let { results ->
                reviewSnippetResults.addAll(results.toHashSet())
            }
        }
    }

    // Always false for an empty bag. !allItemsEligible tells the use case that out-of-stock items
    // are present.
    private fun isPaypalAvailable(cartData: CartData): Boolean {
        if (isBagEmpty(cartData.itemTotalCount)) {
            return false
        }
        return paypalBagButtonUseCase.isPayPalAvailableForBag(
            isPaypalButtonEnabled(),
            !allItemsEligible,
            cartData,
            storeInfoMap,
            getCardMemberExclusiveItemsUseCase.getItemIds()
        )
    }

    private fun isBagEmpty(bagItemsCount: Int): Boolean = bagItemsCount == 0

    private fun isPaypalButtonEnabled(): Boolean = sharedFeatureFlagsHelper.isPayPalConfigurationEnabled()

    // Floors before formatting: 1234.9 points becomes "1234". Null points keep the existing value.
    private fun applyRewardsPoint(cartData: CartData, points: Double?): CartData {
        if (points != null) {
            cartData.rewardsPoint = floor(points).toInt().toString()
        }
        return cartData
    }

    // The steps run in this order: hide the loader, update counts, update the contents model, then
    // the bag and saved-for-later states, the cart data, seller type and the loaded event.
    // hideLoading uses postValue, so the false is queued rather than set right away.
    suspend fun notifyBagChanges(cartData: CartData) {
        hideLoading()
        updateBagCountState(cartData)
        notifyCartUpdate(cartData)
        notifyToMyBag(cartData)
        notifyToSavedForLater(cartData)
        updateCartData(cartData)
        setSellerType(cartData.bagSellerTypeObject)
        _cartLoadedEvent.value = true
        // Read right afterwards by setCartRefreshTriggerFromFlags in
        // handleCartNotificationSuccess.
        refreshCounter++
        cardWithBeltatoUseCase?.updateCartData(cartData)
        // Tracked only when a promo card exists. Brand code "ABC" gives page name
        // "abc:buy:ShoppingBag".
        cartData.promoCard?.let { promoCard ->
            val pageName = brandConfig.brandCode.lowercase(Locale.ROOT) + ":buy:ShoppingBag"
            val siteCode = cardApplyDataHelper.getSiteCode(
                CardApplyDataHelperImpl.ComingFromType.ComingFromSavingsType(
                    brandConfig.brandCode,
                    promoCard.isPreApproved
                )
            )
            bagEventsAnalytics.trackSavingsCalculatorShown("ShoppingBag", pageName, promoCard.isPreApproved, siteCode)
        }
        trackBagInteraction(cartData.itemTotalCount)
    }

    // Each async is awaited before the next starts, so favorites, threshold and offers load one
    // after another and finish before the cart request. With the default skipLoading of false,
    // successful cart results reach handleCartResult as fromBag false and are not handled there.
    fun getCartInfo(skipLoading: Boolean = false) {
        viewModelScope.launch {
            async {
                loadFavorites()
                fetchShippingThreshold()
                loadMultiTenderOffers()
            }.await()
            async {
                myBagUseCase.getCart(storeInfoMap, personalizationPreferences.getAssociatePref()).collect { result ->
                    handleCartResult(result, skipLoading)
                }
            }.await()
        }
    }

    fun getSellerType(): BagSellerType = sellerType

    fun notifyPromoRemoved() {
        _promoRemovedEvent.value = Unit
    }

    fun notifyReload() {
        _reloadEvent.value = Unit
    }

    fun showError(error: Error, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    // Hands the strategy to sharedCartDataMapper, which getMyBagUiContentsModel uses for every
    // mapping.
    fun setCartDataComposer(mapper: MyBagUiMapperStrategy<CartDataComposedWithNewData>) {
        sharedCartDataMapper.setMapperBasedOnOptimizely(mapper)
    }

    fun trackCheckoutButtonTapped() {
        mergeBagUserBagInteractionUseCase.updateBagInteraction(BagInteraction.CheckoutButtonTapped)
    }

    fun setPointsConversionItem(points: PointsConversionItem?) {
        pointsConversionItem = points
    }

    fun getBagCountState(): LiveData<BagCountState> = _bagCount

    suspend fun getCustomerId(): String {
        // An account without a customer id answers the unknown shopper id.
        return accountUseCase.getCustomerIdOrUnknownShopperId()
    }

    fun getContentState(): LiveData<CartEvent> = _bagStateLiveData

    fun getSessionErrorEvent(): LiveData<SingleUseValue<Error>> = _sessionErrorEvent

    // Takes a snapshot of the shared state: store map, threshold, sign-in status, conversion list,
    // active points, wallet and offers. Values loaded after this call do not affect the returned
    // model.
    suspend fun getMyBagUiContentsModel(cartData: CartData): MyBagUIContentsModel {
        val cartDataMapper = sharedCartDataMapper
        val storeInfo = storeInfoMap
        val threshold = shippingThreshold
        val authenticated = isAuthenticated()
        val info = SharedCartDataInfo(
            cartData,
            storeInfo,
            threshold,
            authenticated,
            conversionListItems,
            getActiveLoyaltyPoints(),
            _walletLiveData.value,
            _multiTenderOffersLiveData.value
        )
        return cartDataMapper.cartDataToUiMapper(info)
    }

    fun getCartDataState(): LiveData<CartData> = _bagResponseState

    fun getMyBagContents(): LiveData<MyBagUIContentsModel> = _myBagContentsMutableLiveData

    fun getProgressVisibility(): LiveData<Boolean> = _loadingState

    fun getSavingsLegalText(): LiveData<String> = _savingsLegalText

    fun getAddToBagMessage(): LiveData<String> = _addToBagMessage

    fun getPromoRemovedEvent(): LiveData<Unit> = _promoRemovedEvent

    // Returns the mutable instance itself, so callers can write offers into it.
    fun getMultiTenderOffers(): MutableLiveData<List<MultiTenderOffersModel>> = multiTenderOffersLiveData

    // Suspends until the success path finishes. Failures go through handleError, which routes them
    // by error code.
    suspend fun handleCartNotification(
        result: ApiResult<CartData, Error>,
        newPromoCode: String?,
        retryAction: () -> Unit
    ) {
        if (result is Success) {
            handleCartNotificationSuccess(result.value, newPromoCode)
            return
        }
        if (result is Failure) {
            handleError(result.reason, retryAction)
        }
    }

    fun getItemAddedEvent(): LiveData<Boolean> = _itemAddedEvent

    fun getErrorEvent(): LiveData<SingleUseValue<Error>> = _errorEvent

    fun getReloadEvent(): LiveData<Unit> = _reloadEvent

    fun getWallet(): MutableLiveData<Wallet?> = walletLiveData

    fun getPointsConversionItem(): PointsConversionItem? = pointsConversionItem

    fun getAddToBagEvent(): LiveData<Boolean> = _addToBagEvent

    fun getSavedLaterState(): LiveData<CartEvent> = _savedLaterMessage

    fun getSelectedImageUrl(): LiveData<String> = _selectedImageUrl

    // A copy, so later changes to the store map do not show in the returned map.
    fun getStoreInfoMap(): Map<String, PickupType.SimpleStoreInfo> = storeInfoMap.toMap()

    // Does the same as beltatoTrackCart; both pass the accumulated snippet list and do nothing
    // when the use case is null.
    fun syncBeltatoReviews() {
        cardWithBeltatoUseCase?.beltatoTrackCart(reviewSnippetResults)
    }

    // postValue lets this be called off the main thread; the value lands on a later main-thread
    // pass.
    fun hideLoading() {
        _loadingState.postValue(false)
    }

    fun onPromoCodeApplied(code: String) {
        _promoCodeApplied.value = code
    }

    fun areAllItemsEligible(): Boolean = allItemsEligible

    // The loader flag that the flow start and completion hooks set: the bag's progress visibility.
    internal val _onDisplayLoader: MutableLiveData<Boolean> get() = _loadingState

    internal val _refreshing = MutableLiveData<Boolean>()
    internal val _onLoadTimeInteraction = MutableLiveData<OnLoadTime>()
    internal val _onAnnounceForAccessibility = SingleLiveEvent<BagAnnounceState>()
    internal val _myBagState = MutableLiveData<BagState>()
    internal val _saveForLaterState = MutableLiveData<BagState>()

    // The same LiveData as getMyBagContents.
    override val onCartUpdate: LiveData<MyBagUIContentsModel> get() = _myBagContentsMutableLiveData

    override val bagCountLiveData: LiveData<BagCountState> get() = _bagCount

    override val myBagState: LiveData<BagState> get() = _myBagState

    override val saveForLater: LiveData<BagState> get() = _saveForLaterState

    // Exposes the live map, so writes through it change what getCart, the PayPal check and the
    // mapper see.
    override val storesMap: MutableMap<String, PickupType.SimpleStoreInfo> get() = storeInfoMap

    /** The image of the item last added to the bag, shown in the mini bag. */
    val showMiniItem: LiveData<String> get() = _selectedImageUrl

    val onAnnounceForAccessibility: LiveData<BagAnnounceState> get() = _onAnnounceForAccessibility

    /** Set after each change of bag items to pick-up in a store, whatever its result. */
    internal val _onPickupStoreUpdated = SingleLiveEvent<Unit>()
    val onPickupStoreUpdated: LiveData<Unit> get() = _onPickupStoreUpdated

    private val _switchedProductMessage = SingleLiveEvent<MessageData>()
    val switchedProductMessage: LiveData<MessageData> get() = _switchedProductMessage

    /** Moves [productItems] to pick-up at the store [storeId] (the store selector, opened from the bag). */
    fun changeToDralatixItems(productItems: List<MyBagUIModel.MyBagUIProductItem>, storeId: String) {
        // Builds the action with this view model and runs it inside the launched coroutine's
        // scope.
        viewModelScope.launch { BagSharedViewModelChangeToDralatixItemsAction(productItems, storeId, this@BagSharedViewModel)(this) }
    }

    // Pairs the cart messages with the fallback text in one single-use event.
    internal fun triggerSwitchedProductMessage(cartMessages: List<CartMessageData>, defaultMessage: String) {
        _switchedProductMessage.value = MessageData(cartMessages, defaultMessage)
    }

    // Runs FetchCartDataBlock with this view model inside viewModelScope.
    override fun fetchCartData(fromBag: Boolean) {
        viewModelScope.launch {
            FetchCartDataBlock(fromBag, this@BagSharedViewModel)()
        }
    }

    // Writes the same flag as getProgressVisibility and _onDisplayLoader.
    override fun updateShimmer(show: Boolean) {
        _loadingState.value = show
    }

    override fun sendCartNotification(
        cartResult: Result<CartData, Error>,
        newPromoCode: String?,
        onRetry: () -> Unit
    ) {
        // Unlike handleCartNotification, this returns immediately. Success is processed in a
        // launched coroutine, and a Failure is posted directly with onRetry without session or
        // checkout code routing.
        when (cartResult) {
            is Success -> viewModelScope.launch { handleCartNotificationSuccess(cartResult.value, newPromoCode) }
            is Failure -> postError(cartResult.reason, onRetry)
        }
    }

    override fun announceForAccessibility(announceState: BagAnnounceState) {
        _onAnnounceForAccessibility.value = announceState
    }

    fun onSignIn() {
        bagEventsAnalytics.trackEmptyBagSignInTapped()
    }

    fun onJoinNow() {
        bagEventsAnalytics.trackEmptyBagJoinNowTapped()
    }

    /** Tracks the card apply tap with the savings the bag forecasts. */
    fun trackApplyCreditCardTappedAnalytics(forecastedSavings: String?, cardApplyPresented: Boolean) {
        // Runs in viewModelScope, so the tracking call is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            bagEventsAnalytics.trackAppliedCreditCardTapped(forecastedSavings, cardApplyPresented)
        }
    }

    fun beltatoTrackCart() {
        cardWithBeltatoUseCase?.beltatoTrackCart(reviewSnippetResults)
    }
}
