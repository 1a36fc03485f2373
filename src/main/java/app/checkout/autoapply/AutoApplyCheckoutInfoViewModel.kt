/*
 * Turns a loaded checkout into one navigation event, first applying a shipping address and/or
 * payment card to the checkout on the server when needed. getCheckoutInformation collects the
 * checkout flow and hands each successful result to determineCheckoutFlow. That method picks a
 * branch from the bag type, the address state, the pickup person and the card state. The branch
 * either routes the checkout as it is, or first calls the shipping and/or card use cases and
 * routes the checkout they return. Routing posts either the accelerated-guest result or the full
 * checkout result, then hides the loader. Each failure hides the loader and posts an error with a
 * retry lambda that reruns the same step with the same arguments.
 */
package app.checkout.autoapply

import mitaro.MitaRoResolver
import monitoring.AnalyticsTrackerImpl
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.errors.OutOfStockError
import app.checkout.mapper.CheckoutMapper
import app.checkout.shipping.ShippingMethodUseCase
import app.checkout.util.CartFlagChecker
import app.checkout2.CheckoutInformationUseCase
import app.checkout3.CheckoutAccessPointChecker
import app.digest.Kind
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.pelvivel.GuestAddFlow
import app.mapper.BagTypeParcelableMapper
import app.payment3.PaymentInfoInteractor
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import checkout.accelerated.guest.AcceleratedGuestInformationResult
import checkout.promise.PelviVelResolver
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetConversionListUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutInformationResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent

/**
 * The dispatcher parameter, Dispatchers.IO by default, is used only by the launch in
 * getCheckoutInformation. Every other launch runs on viewModelScope's own dispatcher.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class AutoApplyCheckoutInfoViewModel(
    private val mitaRoUseCase: MitaRoResolver,
    private val getCheckoutUseCase: CheckoutInformationUseCase,
    private val shippingInfoUseCase: ShippingMethodUseCase,
    private val billingInfoUseCase: PaymentInfoInteractor,
    private val getConversionListUseCase: GetConversionListUseCase,
    private val getNextCheckoutStepUseCase: PelviVelResolver,
    private val checkoutMapper: CheckoutMapper,
    private val bagTypeParcelableMapper: BagTypeParcelableMapper,
    private val newRelicClient: AnalyticsTrackerImpl,
    private val cardmemberExclusiveItemsUseCase: GetCardmemberExclusiveItemsUseCase,
    private val upsUseCase: CheckoutAccessPointChecker,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel(), ErrorTrigger {

    /**
     * Held as a plain instance rather than through a ViewModelProvider; handleError writes into it
     * and errorEvents reads from it.
     */
    private val errorTriggerViewModel = ErrorTriggerViewModel()

    /**
     * Forwards the delegate's LiveData, so observers get the errors and retry actions that
     * handleError posts.
     */
    override val errorEvents: LiveData<RetryableError?>
        get() = errorTriggerViewModel.errorEvents

    /**
     * Shown when the checkout load starts; every success and failure branch later posts false,
     * either directly or after routing finishes.
     */
    private var _loaderState = MutableLiveData<Boolean>()
    private var _errorState = SingleLiveEvent<AuthError>()
    /**
     * Written only by goToFullCheckoutFlow, after the routing resolver returns NoFlow.
     */
    private var _checkoutInformationState = SingleLiveEvent<CheckoutInformationResult>()
    /**
     * Written only by postAcceleratedGuestNavigation, when the resolver returns a PelviVel result.
     */
    private var _acceleratedGuestState = SingleLiveEvent<AcceleratedGuestInformationResult>()
    /**
     * Posted by getCheckoutInformation only: Kind.End when collection starts and Kind.Start on
     * each emitted result.
     */
    private val _pageState = SingleLiveEvent<Kind>()

    val loaderState: LiveData<Boolean>
        get() = _loaderState
    val errorState: LiveData<AuthError>
        get() = _errorState
    val checkoutInformationState: LiveData<CheckoutInformationResult>
        get() = _checkoutInformationState
    val acceleratedGuestState: LiveData<AcceleratedGuestInformationResult>
        get() = _acceleratedGuestState
    val pageState: LiveData<Kind>
        get() = _pageState

    /**
     * Runs synchronously with no coroutine or LiveData involved. The bagType string is passed
     * through as listPromotionText, and the backorder flag is computed here from cartItems.
     * Example: a list with one backorder item sends isThereBackorderCartItem = true.
     */
    fun getMitaRoState(
        cartItems: List<CartItem>,
        totalAmount: Double,
        bagType: String,
    ): MitaRoState {
        return mitaRoUseCase.getCopyState(
            cartItems = cartItems,
            cartBalance = totalAmount,
            listPromotionText = bagType,
            isThereBackorderCartItem = CartFlagChecker.hasBackorderItem(cartItems),
            cmExclusiveCatalogueId = cardmemberExclusiveItemsUseCase.itemIds,
        )
    }

    /**
     * Entry point for the auto-apply flow. The three arguments are not used to load anything; they
     * are carried unchanged through every later step into the posted result, and into the retry
     * lambda if loading fails.
     */
    fun getCheckoutInformation(
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        // Runs on the injected dispatcher, IO by default, so every LiveData write on this path
        // must use postValue.
        viewModelScope.launch(dispatcher) {
            getCheckoutUseCase.getCheckoutInformation()
                .onStart {
                    // Runs before the first emission, so the loader shows before the checkout
                    // request produces anything.
                    _pageState.postValue(Kind.End)
                    setLoaderVisibility(shouldDisplayLoader = true)
                }
                .collect { result ->
                    _pageState.postValue(Kind.Start)
                    // Success starts the branching in determineCheckoutFlow, which hides the
                    // loader once routing ends. Failure hides the loader here, because no routing
                    // will follow.
                    when (result) {
                        is Success -> {
                            determineCheckoutFlow(
                                result.value,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }

                        is Failure -> {
                            // Hidden before the error is posted, so the error UI does not appear
                            // under a visible loader.
                            setLoaderVisibility(shouldDisplayLoader = false)
                            // The retry lambda calls getCheckoutInformation again, which launches
                            // a new collection and shows the loader again through onStart.
                            handleCheckoutError(result.reason) {
                                getCheckoutInformation(
                                    bagType,
                                    isThereBackorderCartItem,
                                    bagSellerType,
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * postValue is needed because callers run on both the IO dispatcher and viewModelScope's
     * dispatcher. Calling setValue off the main thread throws in LiveData.
     */
    private fun setLoaderVisibility(shouldDisplayLoader: Boolean) {
        _loaderState.postValue(shouldDisplayLoader)
    }

    /**
     * Returns the person only when it is non-null and both first and last names are non-blank.
     * Example: firstName "Ann" with lastName " " yields null, which sends pickup and mixed bags
     * into their no-person branches.
     */
    private fun validatePerson(person: Person?): Person? {
        return if (person != null && !person.firstName.isNullOrBlank() && !person.lastName.isNullOrBlank()) {
            person
        } else {
            null
        }
    }

    /**
     * Packs the five values into one AcceleratedGuestInformationResult, so the observer gets the
     * whole routing context in a single event.
     */
    private fun postAcceleratedGuestNavigation(
        checkout: Checkout,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
        acceleratedGuestNavigation: GuestAddFlow,
    ) {
        _acceleratedGuestState.postValue(
            AcceleratedGuestInformationResult(
                checkout,
                bagType,
                isThereBackorderCartItem,
                bagSellerType,
                acceleratedGuestNavigation,
            ),
        )
    }

    /**
     * Submits the card id and routes the checkout that comes back, so the navigation uses the
     * checkout as it stands after the card was applied, not the one loaded earlier.
     */
    private fun applyPaymentMethodAndGoToCheckout(
        id: String,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        // Launched without the injected dispatcher, so this collection runs on viewModelScope's
        // default dispatcher.
        viewModelScope.launch {
            billingInfoUseCase.submitCardId(id).collect { result ->
                when (result) {
                    is Success -> {
                        goToFullCheckoutOrGuestApplyFlow(
                            result.value,
                            navigation,
                            bagType,
                            isThereBackorderCartItem,
                            bagSellerType,
                        )
                    }

                    is Failure -> {
                        // On failure no routing follows, so the loader is hidden here. The retry
                        // lambda reruns the card submission with the same id and navigation state.
                        setLoaderVisibility(shouldDisplayLoader = false)
                        handleError(result.reason) {
                            applyPaymentMethodAndGoToCheckout(
                                id,
                                navigation,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the address, plus the person when it is non-null, through fetchCheckoutByAddress. It
     * then routes the updated checkout with the given navigation state; no card is submitted on
     * this path.
     */
    private fun applyShippingAddressAndGoToCheckout(
        checkoutAddress: CheckoutAddress,
        person: Person?,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        viewModelScope.launch {
            fetchCheckoutByAddress(checkoutAddress, person).collect { shippingResult ->
                when (shippingResult) {
                    is Success -> {
                        goToFullCheckoutOrGuestApplyFlow(
                            shippingResult.value,
                            navigation,
                            bagType,
                            isThereBackorderCartItem,
                            bagSellerType,
                        )
                    }

                    is Failure -> {
                        setLoaderVisibility(shouldDisplayLoader = false)
                        handleError(shippingResult.reason) {
                            applyShippingAddressAndGoToCheckout(
                                checkoutAddress,
                                person,
                                navigation,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Chains two server steps: the address update first, then the card submission. The card is
     * applied only after the address update succeeds.
     */
    private fun applyShippingAddressThenPaymentMethodAndGoToCheckout(
        checkoutAddress: CheckoutAddress,
        id: String,
        person: Person?,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        viewModelScope.launch {
            fetchCheckoutByAddress(checkoutAddress, person).collect { shippingResult ->
                when (shippingResult) {
                    is Success -> {
                        // The checkout returned by the address update is not passed on. Routing
                        // uses the checkout returned by the card submission inside
                        // applyPaymentMethodAndGoToCheckout, and a failure there retries only the
                        // card step.
                        applyPaymentMethodAndGoToCheckout(
                            id,
                            navigation,
                            bagType,
                            isThereBackorderCartItem,
                            bagSellerType,
                        )
                    }

                    is Failure -> {
                        setLoaderVisibility(shouldDisplayLoader = false)
                        handleError(shippingResult.reason) {
                            applyShippingAddressThenPaymentMethodAndGoToCheckout(
                                checkoutAddress,
                                id,
                                person,
                                navigation,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides between the accelerated-guest event and the full checkout result. It runs inside the
     * coroutine of goToFullCheckoutOrGuestApplyFlow, which hides the loader when this returns.
     */
    private suspend fun routeCheckoutNavigation(
        checkout: Checkout,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        // The resolver sees only the navigation state, the pickup person and the shipping address
        // list from the checkout; bag type and card data are not passed to it.
        val result = getNextCheckoutStepUseCase.resolve(
            navigation = navigation,
            pickUpPerson = checkout.pickUp?.person,
            shippingAddress = checkout.shippingAddresses,
        )

        when (result) {
            is PelviVelResolver.NavigationResult.PelviVel -> {
                postAcceleratedGuestNavigation(
                    checkout = checkout,
                    bagType = bagType,
                    isThereBackorderCartItem = isThereBackorderCartItem,
                    bagSellerType = bagSellerType,
                    acceleratedGuestNavigation = result.guestNavigation,
                )
            }

            // With no guest flow, the checkout is mapped and posted through goToFullCheckoutFlow.
            PelviVelResolver.NavigationResult.NoFlow -> {
                goToFullCheckoutFlow(checkout, navigation, bagType, isThereBackorderCartItem, bagSellerType)
            }
        }
    }

    /**
     * Builds the parcelable result. It first fetches the points conversion list for this checkout,
     * then maps the checkout, its groups and the bag type through the two mappers.
     */
    private suspend fun goToFullCheckoutFlow(
        checkout: Checkout,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        // Suspends the enclosing coroutine until the conversion list returns, so the result is
        // posted only after it arrives.
        val conversionList = getConversionListUseCase.getConversionListResponse(checkout)
        val pointsConversionItemListParcelable =
            checkoutMapper.toPointsConversionItemListParcelable(conversionList)
        val resultData = CheckoutInformationResult(
            checkout = checkoutMapper.toCheckoutParcelable(checkout),
            checkoutGroupItemsList = checkoutMapper.toCheckoutGroupItemListParcelable(checkout),
            tallaVanNavigation = navigation,
            bagType = bagTypeParcelableMapper.toBagTypeParcelable(bagType),
            conversionList = pointsConversionItemListParcelable,
            isThereBackorderCartItem = isThereBackorderCartItem,
            bagSellerType = bagSellerType,
        )
        // The only place checkoutInformationState is written.
        _checkoutInformationState.postValue(resultData)
    }

    /**
     * The shared last step of every branch in determineCheckoutFlow and of both apply methods. It
     * launches its own coroutine so that non-suspending callers can run the suspending routing.
     */
    private fun goToFullCheckoutOrGuestApplyFlow(
        checkout: Checkout,
        navigation: TallaVanNavigation,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        viewModelScope.launch {
            routeCheckoutNavigation(
                checkout,
                navigation,
                bagType,
                isThereBackorderCartItem,
                bagSellerType,
            )
            // Runs only after routing and posting have finished, so the loader stays visible until
            // the result event is queued.
            setLoaderVisibility(shouldDisplayLoader = false)
        }
    }

    /**
     * Shortcut that routes with TallaVanNavigation.FourthState, used where no address step or card
     * step applies.
     */
    private fun goToFullCheckout(
        checkout: Checkout,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        goToFullCheckoutOrGuestApplyFlow(
            checkout,
            TallaVanNavigation.FourthState,
            bagType,
            isThereBackorderCartItem,
            bagSellerType,
        )
    }

    /**
     * Used only for the initial checkout load. Error code 1029 is posted to errorState and tracked
     * through trackError wrapped in OutOfStockError, with no retry action. Every other code goes
     * through the retryable path.
     */
    private fun handleCheckoutError(error: AuthError, retryAction: () -> Unit) {
        // Example: an AuthError with errorCode 1029 never reaches errorTriggerViewModel, so its
        // retry lambda is dropped.
        if (error.errorCode == 1029) {
            _errorState.postValue(error)
            newRelicClient.trackError(OutOfStockError(error))
        } else {
            handleError(error, retryAction)
        }
    }

    /**
     * Asks the shipping use case to apply only the address and person, passing null for
     * shippingMethodId and isAllAddressVerified. Callers collect the returned flow.
     */
    private fun fetchCheckoutByAddress(
        checkoutAddress: CheckoutAddress,
        person: Person?,
    ): Flow<Result2<Checkout, AuthError>> {
        return shippingInfoUseCase.updateShippingMethod(
            shippingMethodId = null,
            isAllAddressVerified = null,
            address = checkoutAddress,
            person = person,
        )
    }

    /**
     * Forwards to the delegate, which exposes the error and its retry lambda through errorEvents.
     */
    override fun handleError(error: AuthError, retryAction: () -> Unit) {
        errorTriggerViewModel.postError(error, retryAction)
    }

    /**
     * Computes four facts and uses them to pick a navigation state and the server steps to run
     * first. The facts are: whether an address counts as selected, the first address, whether a
     * valid card is selected, and a fallback card id. Worked example: ShipToAddress with no
     * selected address and no access-point group, addresses [A, B], card c1 (not default,
     * unexpired, not selected) and card c2 (default, expired). There is no selected card, and the
     * default-card search fails because c2 is expired, so the fallback picks "c1". The result is
     * address A then card "c1", routed with ThirdState.
     */
    fun determineCheckoutFlow(
        checkout: Checkout,
        bagType: BagType,
        isThereBackorderCartItem: Boolean,
        bagSellerType: BagSellerType,
    ) {
        val shippingAddresses = checkout.shippingAddresses
        // Without a selected address, the checkout groups decide whether shipping is already set
        val hasSelectedAddress = shippingAddresses?.any { it.selected } ?: false
        // An access-point group in the checkout groups counts as a selected shipping address even
        // when no address entry has selected set.
        val hasSelectedShippingAddress =
            hasSelectedAddress || upsUseCase.hasAccessPointGroup(checkout.checkoutGroups)
        // Null when the list is null or empty; in that case the address-applying branches are
        // skipped.
        val firstShippingAddress = shippingAddresses?.firstOrNull()

        val paymentMethods = checkout.paymentMethods
        // A selected method counts only when its card is non-null and isExpired is false. A
        // selected method with a null card makes card?.isExpired null, which is not equal to
        // false, so it is ignored.
        val isCreditCardSelected =
            paymentMethods?.any { it.isSelected && it.card?.isExpired == false } ?: false

        // Prefer the default unexpired card, else any unexpired card that has an id
        val firstPaymentMethodId =
            paymentMethods?.firstOrNull { it.isDefault && !it.card?.id.isNullOrBlank() && it.card?.isExpired == false }?.card?.id
                ?: paymentMethods?.firstOrNull { !it.card?.id.isNullOrBlank() && it.card?.isExpired == false }?.card?.id

        val person = checkout.pickUp?.person
        // A person with a blank name becomes null here, the same as having no pickup person.
        val validatedPerson = validatePerson(person)

        // Navigation state rule across the branches: ThirdState when address or person and payment
        // are both covered; FirstState when there is no usable card; SecondState in pickup and
        // mixed bags that lack a valid person; FourthState through goToFullCheckout.
        @Suppress("ComplexCondition")
        when (bagType) {
            is BagType.ShipToAddress -> {
                when {
                    // The address is already set, so at most a card submission is needed before
                    // routing.
                    hasSelectedShippingAddress -> {
                        when {
                            isCreditCardSelected -> goToFullCheckoutOrGuestApplyFlow(
                                checkout,
                                TallaVanNavigation.ThirdState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            !firstPaymentMethodId.isNullOrBlank() -> applyPaymentMethodAndGoToCheckout(
                                firstPaymentMethodId,
                                TallaVanNavigation.ThirdState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            else -> goToFullCheckoutOrGuestApplyFlow(
                                checkout,
                                TallaVanNavigation.FirstState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }

                    // No address is selected but one exists, so the first address is applied. The
                    // validated person, possibly null, is sent along with it.
                    firstShippingAddress != null -> {
                        when {
                            isCreditCardSelected -> applyShippingAddressAndGoToCheckout(
                                firstShippingAddress,
                                validatedPerson,
                                TallaVanNavigation.ThirdState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            !firstPaymentMethodId.isNullOrBlank() -> applyShippingAddressThenPaymentMethodAndGoToCheckout(
                                firstShippingAddress,
                                firstPaymentMethodId,
                                validatedPerson,
                                TallaVanNavigation.ThirdState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            else -> applyShippingAddressAndGoToCheckout(
                                firstShippingAddress,
                                validatedPerson,
                                TallaVanNavigation.FirstState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }

                    // Reached only when the address list is null or empty and there is no
                    // access-point group. With a selected card or no usable card id this goes to
                    // FourthState; only a usable card id is submitted first.
                    isCreditCardSelected -> goToFullCheckout(checkout, bagType, isThereBackorderCartItem, bagSellerType)
                    !firstPaymentMethodId.isNullOrBlank() -> applyPaymentMethodAndGoToCheckout(
                        firstPaymentMethodId,
                        TallaVanNavigation.FourthState,
                        bagType,
                        isThereBackorderCartItem,
                        bagSellerType,
                    )

                    else -> goToFullCheckout(checkout, bagType, isThereBackorderCartItem, bagSellerType)
                }
            }
            is BagType.DralatixSingleStore, is BagType.DralatixMultipleStore -> {
                // Pickup bags look only at the person and the card; address state is ignored.
                // Without a valid person, every card case routes with SecondState, and only a
                // usable card id is submitted first.
                when {
                    validatedPerson != null -> {
                        when {
                            isCreditCardSelected -> goToFullCheckoutOrGuestApplyFlow(
                                checkout,
                                TallaVanNavigation.ThirdState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            !firstPaymentMethodId.isNullOrBlank() -> applyPaymentMethodAndGoToCheckout(
                                firstPaymentMethodId,
                                TallaVanNavigation.ThirdState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            else -> goToFullCheckoutOrGuestApplyFlow(
                                checkout,
                                TallaVanNavigation.FirstState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }

                    // No valid pickup person, so SecondState is used whatever the card state.
                    isCreditCardSelected -> goToFullCheckoutOrGuestApplyFlow(
                        checkout,
                        TallaVanNavigation.SecondState,
                        bagType,
                        isThereBackorderCartItem,
                        bagSellerType,
                    )

                    !firstPaymentMethodId.isNullOrBlank() -> applyPaymentMethodAndGoToCheckout(
                        firstPaymentMethodId,
                        TallaVanNavigation.SecondState,
                        bagType,
                        isThereBackorderCartItem,
                        bagSellerType,
                    )

                    else -> goToFullCheckoutOrGuestApplyFlow(
                        checkout,
                        TallaVanNavigation.SecondState,
                        bagType,
                        isThereBackorderCartItem,
                        bagSellerType,
                    )
                }
            }
            is BagType.Mixed -> {
                // Mixed bags need both an address and a valid person for ThirdState. Missing
                // either leads to SecondState or FourthState.
                when {
                    hasSelectedShippingAddress -> {
                        when {
                            validatedPerson != null -> {
                                when {
                                    isCreditCardSelected -> goToFullCheckoutOrGuestApplyFlow(
                                        checkout,
                                        TallaVanNavigation.ThirdState,
                                        bagType,
                                        isThereBackorderCartItem,
                                        bagSellerType,
                                    )

                                    !firstPaymentMethodId.isNullOrBlank() -> applyPaymentMethodAndGoToCheckout(
                                        firstPaymentMethodId,
                                        TallaVanNavigation.ThirdState,
                                        bagType,
                                        isThereBackorderCartItem,
                                        bagSellerType,
                                    )

                                    else -> goToFullCheckoutOrGuestApplyFlow(
                                        checkout,
                                        TallaVanNavigation.FirstState,
                                        bagType,
                                        isThereBackorderCartItem,
                                        bagSellerType,
                                    )
                                }
                            }

                            isCreditCardSelected -> goToFullCheckoutOrGuestApplyFlow(
                                checkout,
                                TallaVanNavigation.SecondState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            !firstPaymentMethodId.isNullOrBlank() -> applyPaymentMethodAndGoToCheckout(
                                firstPaymentMethodId,
                                TallaVanNavigation.SecondState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            else -> goToFullCheckoutOrGuestApplyFlow(
                                checkout,
                                TallaVanNavigation.SecondState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }

                    // The first address is applied. With a valid person the outcome matches the
                    // ShipToAddress address branch; without one, null is sent as the person and
                    // SecondState is used.
                    firstShippingAddress != null -> {
                        when {
                            validatedPerson != null -> {
                                when {
                                    isCreditCardSelected -> applyShippingAddressAndGoToCheckout(
                                        firstShippingAddress,
                                        validatedPerson,
                                        TallaVanNavigation.ThirdState,
                                        bagType,
                                        isThereBackorderCartItem,
                                        bagSellerType,
                                    )

                                    !firstPaymentMethodId.isNullOrBlank() -> applyShippingAddressThenPaymentMethodAndGoToCheckout(
                                        firstShippingAddress,
                                        firstPaymentMethodId,
                                        validatedPerson,
                                        TallaVanNavigation.ThirdState,
                                        bagType,
                                        isThereBackorderCartItem,
                                        bagSellerType,
                                    )

                                    else -> applyShippingAddressAndGoToCheckout(
                                        firstShippingAddress,
                                        validatedPerson,
                                        TallaVanNavigation.FirstState,
                                        bagType,
                                        isThereBackorderCartItem,
                                        bagSellerType,
                                    )
                                }
                            }

                            // Without a valid person, no card and no card id, the final else
                            // routes the checkout with SecondState and does not apply this
                            // address.
                            isCreditCardSelected -> applyShippingAddressAndGoToCheckout(
                                firstShippingAddress,
                                null,
                                TallaVanNavigation.SecondState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            !firstPaymentMethodId.isNullOrBlank() -> applyShippingAddressThenPaymentMethodAndGoToCheckout(
                                firstShippingAddress,
                                firstPaymentMethodId,
                                null,
                                TallaVanNavigation.SecondState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )

                            else -> goToFullCheckoutOrGuestApplyFlow(
                                checkout,
                                TallaVanNavigation.SecondState,
                                bagType,
                                isThereBackorderCartItem,
                                bagSellerType,
                            )
                        }
                    }

                    else -> goToFullCheckout(checkout, bagType, isThereBackorderCartItem, bagSellerType)
                }
            }
            else -> {
                // Any other bag type skips all address and card steps and routes with FourthState.
                goToFullCheckout(checkout, bagType, isThereBackorderCartItem, bagSellerType)
            }
        }
    }
}
