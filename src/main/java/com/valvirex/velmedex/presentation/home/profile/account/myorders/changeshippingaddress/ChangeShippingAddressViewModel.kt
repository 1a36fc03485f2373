/*
 * Drives a screen where the user picks an address from their address book and moves an existing
 * order's shipment to it. getShippingAddresses loads the book for the signed-in customer, and
 * buildAddressItems turns it into a header row, one row per address and an add-address row,
 * preselecting one row. changeShippingAddress checks the change window and then submits
 * selectedAddressId. On success, getOrderDetails refetches the order and emits a navigation event
 * to its details. Every call toggles the shared loading flag, navigation goes out through the
 * single-shot state, and failures go to the delegated error trigger with a retry lambda.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import com.valvirex.velmedex.domain.home.profile.account.address.GetShippingAddressesUseCase
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrdersEventsAnalytics
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core3.BrandMapper
import com.valvirex.velmedex.domain.home.profile.account.address.model.ShippingAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.Address
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.AddressChangeBody
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.address.AddressUiModel
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.shared.account.customer.model.CustomerServiceEmail
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import app.ui.extensions.isDateInPast
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import app.ext.DateUtils
import app.extensions.getUsLocale
import app.extensions.setValueOrPost as setValueSafely
import com.valvirex.velmedex.support.iovation.utils.IovationManager
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase
import com.valvirex.common.utils.domain.Error as AuthError
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase

/**
 * The 'T' and 'Z' are quoted literals, so the trailing Z is matched as a plain character rather
 * than parsed as a zone offset; the same pattern is used for the window check and for formatting
 * the limit.
 */
private const val CHANGE_ADDRESS_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"

class ChangeShippingAddressViewModel(
    private val getAddressBookUseCase: GetShippingAddressesUseCase,
    private val accountUseCase: AccountUseCase,
    private val addAddressItemLabel: String,
    private val addressHeaderItemLabel: String,
    private val shippingId: String,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val myOrdersEventsAnalytics: MyOrdersEventsAnalytics,
    private val myOrdersUseCase: MyOrdersUseCase,
    private val myOrderDetailsMapper: MyOrderDetailsParcelableMapper,
    private val customerServiceContactUseCase: CustomerServiceContactUseCase,
    private val formAddressMapper: FormAddressMapper,
    private val iovationManager: IovationManager
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Resolved once when the view model is built, from the brand current at that moment, and then
     * reused in every OrderDetailsData emitted.
     */
    private val customerServicePhoneNumber =
        customerServiceContactUseCase.getPhoneNumber(BrandMapper.toBrandObject(BrandConfig.getInstance().brand))

    /**
     * Also fetched once at construction and wrapped in a parcelable each time order details are
     * opened.
     */
    private val customerServiceEmailInfo: CustomerServiceEmail =
        customerServiceContactUseCase.getEmail()

    private val mutableAddressItems = MutableLiveData<List<AddressUiModel>>()

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Carries one-off navigation events; resetState puts it back to Idle.
     */
    private val mutableState = SingleLiveEvent<NavigationEvent>()
    /**
     * Fires only when an address change fails with an error other than AuthenticationNeeded.
     */
    private val mutableRefresh: MutableLiveData<Unit> = SingleLiveEvent()

    /**
     * This public, writable id is what the change request sends. It starts empty and is set here
     * only when shippingId is empty and the list has at least one address.
     */
    var selectedAddressId = ""

    val addressItems: LiveData<List<AddressUiModel>>
        get() = mutableAddressItems

    val state: LiveData<NavigationEvent>
        get() = mutableState

    val refreshEvent: LiveData<Unit>
        get() = mutableRefresh

    /**
     * An empty response still yields two rows, the header and the add-address row, so the screen
     * always has something to show.
     */
    private fun buildAddressItems(response: List<ShippingAddress>) {
        val listAddressModel = mutableListOf<AddressUiModel>().apply {
            add(AddressUiModel.AddressHeaderUIModel(addressHeaderItemLabel))
        }

        val addresses = response.mapIndexed { index, address ->
            val fullName = "${address.firstName.trim()} ${address.lastName.trim()}".trim()
            // A non-blank second line "Apt 4" becomes ", Apt 4" and is appended to line one; a
            // null or blank one adds nothing, so no dangling comma appears.
            val addressLine2 = with(address.addressLine2) {
                if (this.isNullOrBlank().not()) {
                    ", ${address.addressLine2}"
                } else {
                    ""
                }
            }
            // Line two is appended untrimmed, so the final trim only cleans the ends, e.g. "12 Oak
            // St" plus ", Apt 4" gives "12 Oak St, Apt 4".
            val addressLine = "${address.addressLine1.trim()}$addressLine2".trim()
            // Parts are not checked for blanks, so the comma and space stay even when city or
            // state is empty.
            val locationInfo = "${address.city.trim()}, ${address.state.trim()} ${address.zipCode.trim()}"

            AddressUiModel.AddressItemUIModel(
                id = address.id,
                name = fullName,
                addressLines = addressLine,
                cityStateZip = locationInfo,
                // Without a preset shipping id the first address is preselected.
                isSelected = if (shippingId.isEmpty() && index == 0) {
                    // A side effect inside the mapping: if the user submits without tapping
                    // anything, the first address's id is what gets sent.
                    selectedAddressId = address.id
                    true
                } else {
                    // With a shippingId, only the matching row is selected; if no address matches,
                    // no row is selected and selectedAddressId is left unchanged.
                    address.id == shippingId
                }
            )
        }

        listAddressModel.addAll(addresses)
        listAddressModel.add(AddressUiModel.AddAddressItemUIModel(addAddressItemLabel))

        mutableAddressItems.setValueSafely(listAddressModel)
    }

    /**
     * The body reads selectedAddressId when the coroutine runs, together with the blackbox from
     * iovationManager.
     */
    private fun sendRequestChangeShippingAddress(
        orderId: String,
        etag: String,
        formattedChangeShippingAddressWindowLimit: String,
        address: MyOrderAddressParcelable
    ) {
        viewModelScope.launch() {
            myOrdersUseCase.changeShippingAddress(
                orderId,
                etag,
                AddressChangeBody(Address(selectedAddressId), iovationManager.getBlackBox())
            ).onStart {
                // onCompletion clears the flag whether the flow ends normally, with an error or by
                // cancellation.
                mutableLoading.setValueSafely(true)
            }.onCompletion {
                mutableLoading.setValueSafely(false)
            }.collect { result ->
                if (result is Success) {
                    myOrdersEventsAnalytics.trackAddressChangeSuccessful()
                    // This mapping of the change response is kept as the fallback that
                    // getOrderDetails shows if its refetch fails.
                    val orderDetailsWithSelectedAddress =
                        myOrderDetailsMapper.toMyOrderDetailsParcelable(result.value)
                    getOrderDetails(orderId, orderDetailsWithSelectedAddress, result.value.orderPurchaseType)
                } else if (result is Failure) {
                    myOrdersEventsAnalytics.trackAddressChangeFailure()
                    val error = result.reason
                    if (error is AuthError.AuthenticationNeeded) {
                        // The retry goes back through changeShippingAddress, so the window check
                        // and the submitted-event tracking run again.
                        handleError(error) { changeShippingAddress(orderId, etag, formattedChangeShippingAddressWindowLimit, address) }
                    } else {
                        // Any other failure only fires the refresh event; no navigation happens.
                        mutableRefresh.value = Unit
                    }
                }
            }
        }
    }

    /**
     * Whatever the fetch returns, one OpenMyOrderDetails is emitted: the fresh details on Success,
     * otherwise respond. The zip code comes from whichever details were chosen, and isCancelable
     * is always false.
     */
    fun getOrderDetails(
        orderId: String,
        respond: MyOrderDetailsParcelable,
        orderPurchaseType: String?
    ) {
        viewModelScope.launch {
            myOrdersUseCase.getOrderDetails(
                id = orderId,
                orderPurchaseType = orderPurchaseType
            ).onStart {
                mutableLoading.value = true
            }.onCompletion {
                mutableLoading.value = false
            }.collect { result ->
                val orderDetails = when (result) {
                    is Success -> myOrderDetailsMapper.toMyOrderDetailsParcelable(result.value)
                    is Failure -> respond
                }

                mutableState.apply {
                    setValueSafely(
                        NavigationEvent.OpenMyOrderDetails(
                            OrderDetailsData(
                                myOrderDetailsParcelable = orderDetails,
                                customerServicePhoneNumber = customerServicePhoneNumber,
                                customerServiceEmail = CustomerServiceEmailParcelable(
                                    customerServiceEmailInfo
                                ),
                                customerZipCode = orderDetails.shippingAddress.zip,
                                isCancelable = false
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The customer id may be empty; it is still passed to the use case as is.
     */
    fun getShippingAddresses() {
        viewModelScope.launch {
            val customerId = accountUseCase.getAuthCustomerIdOrEmpty()
            getAddressBookUseCase.getShippingAddresses(
                customerId
            ).onStart {
                mutableLoading.setValueSafely(true)
            }.onCompletion {
                mutableLoading.setValueSafely(false)
            }.collect { result ->
                if (result is Success) {
                    buildAddressItems(result.value)
                } else if (result is Failure) {
                    // With the headless flag off, every failure goes to the error handler. With it
                    // on, a 404 is treated as an empty book (header and add row only), and other
                    // codes go to the error handler.
                    if (profileFeatureFlagsHelper.isHeadlessShippingAddressEnabled().not()) {
                        handleError(result.reason) { getShippingAddresses() }
                    } else {
                        if (result.reason.errorCode == 404) {
                            buildAddressItems(emptyList())
                        } else {
                            handleError(result.reason) { getShippingAddresses() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the view clear the last navigation event after acting on it.
     */
    fun resetState() {
        mutableState.value = NavigationEvent.Idle
    }

    /**
     * Fetches the address again rather than using the list row, maps it to the form model and
     * opens the edit page with the id from the response.
     */
    fun handleEditAddress(addressId: String) {
        viewModelScope.launch {
            getAddressBookUseCase.getAddressById(addressId)
                .onStart {
                    mutableLoading.setValueSafely(true)
                }.onCompletion {
                    mutableLoading.setValueSafely(false)
                }.collect { result ->
                    if (result is Success) {
                        val modelForm = formAddressMapper.mapAddressDomainToFormAddress(result.value)
                        mutableState.setValueSafely(
                            NavigationEvent.OpenEditAddressPage(
                                result.value.id, modelForm
                            )
                        )
                    } else if (result is Failure) {
                        handleError(result.reason) { handleEditAddress(addressId) }
                    }
                }
        }
    }


    fun changeShippingAddress(orderId: String, etag: String, changeShippingAddressWindowLimit: String, addressParcelable: MyOrderAddressParcelable) {
        // Only while the limit is not judged to be in the past is the submission tracked and sent.
        // Otherwise no request is made and the out-of-time screen opens with the given address.
        if (changeShippingAddressWindowLimit.isDateInPast(CHANGE_ADDRESS_DATE_PATTERN).not()) {
            myOrdersEventsAnalytics.trackAddressChangeSubmitted()
            sendRequestChangeShippingAddress(orderId, etag, changeShippingAddressWindowLimit, addressParcelable)
        } else {
            mutableState.value = (NavigationEvent.OpenOutofTimeScreen(addressParcelable))
        }
    }

    /**
     * Forwards to postError from ErrorTriggerViewModelImpl; retryAction is the lambda that re-runs
     * the call that failed.
     */
    fun handleError(error: AuthError, retryAction: () -> Unit) {
        postError(error, retryAction)
    }

    /**
     * Parses the limit with the shared pattern, passes it through DateUtils.toTimeZone with "UTC",
     * and formats it as a lowercase 12-hour time, so a parsed 18:30 becomes "6:30 pm". If parsing
     * fails, or either step yields null, the result is "".
     */
    fun formatChangeAddressLimit(changeAddressLimit: String): String {
        return DateUtils.parseDate(changeAddressLimit, pattern = CHANGE_ADDRESS_DATE_PATTERN)
            ?.let {
                DateUtils.toTimeZone(it, "UTC")
            }?.let { date ->
                SimpleDateFormat("h:mm a", getUsLocale())
                    .format(date.time)
                    .lowercase()
            } ?: ""
    }


    /**
     * Idle is the reset value; each other event carries the data its target screen needs.
     */
    sealed class NavigationEvent {
        object Idle : NavigationEvent()
        data class OpenEditAddressPage(val addressId: String, val address: FormAddress) :
            NavigationEvent()
        data class OpenMyOrderDetails(val orderDetails: OrderDetailsData) : NavigationEvent()
        data class OpenOutofTimeScreen(val shippingAddressParcelable: MyOrderAddressParcelable) :
            NavigationEvent()
    }

    @Keep
    data class OrderDetailsData(
        val myOrderDetailsParcelable: MyOrderDetailsParcelable,
        val customerServicePhoneNumber: String,
        val customerServiceEmail: CustomerServiceEmailParcelable,
        val customerZipCode: String,
        val isCancelable: Boolean
    )
}
