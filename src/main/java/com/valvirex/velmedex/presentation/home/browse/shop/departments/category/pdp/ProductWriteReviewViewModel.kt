/*
 * Holds the state of a write-a-review flow for one product style: it fetches the review template,
 * posts a star rating, submits the filled form and exposes each call's progress through its own
 * LiveData. Every network call runs in viewModelScope, collects a use-case flow, emits Loading
 * when collection starts, then Success or Failure. Fetching the template also fills userName and
 * email from the account and personalization sources when the user is logged in. The stored
 * template, the rating and the user name can also be set directly, so screens that share this
 * ViewModel read and write the same values.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.analytics.writeareview.WriteReviewEvent
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductWriteReviewTemplateUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.WriteReviewStarRatingUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.WriteReviewSubmitFormUseCase
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.WriteReviewUiMappers
import com.valvirex.velmedex.presentation.home.browse.writeareview.WriteAReviewEventAnalytics
import com.valvirex.velmedex.presentation.utils.IpAddressUtil
import com.valvirex.velmedex.support.iovation.utils.IovationManager
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ProductWriteReviewViewModel(
    private val productWriteReviewTemplateUseCase: ProductWriteReviewTemplateUseCase,
    private val writeReviewStarRatingUseCase: WriteReviewStarRatingUseCase,
    private val writeReviewSubmitFormUseCase: WriteReviewSubmitFormUseCase,
    private val accountUseCase: AccountUseCase,
    private val personalizationService: PersonalizationService,
    private val iovationManager: IovationManager,
    private val writeAReviewEventAnalytics: WriteAReviewEventAnalytics
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Emits the status of the rating post. Success carries Unit, so observers learn only that the
     * post finished.
     */
    private val _writeReviewRatingApiStatus: MutableLiveData<ApiStatus> = MutableLiveData()
    val writeReviewRatingApiStatus: LiveData<ApiStatus> = _writeReviewRatingApiStatus

    /**
     * Emits the status of the template fetch. Success carries the fetched WriteReviewTemplate as
     * Any.
     */
    private val _writeReviewFetchFieldsApiStatus: MutableLiveData<ApiStatus> = MutableLiveData()
    val writeReviewFetchFieldsApiStatus: LiveData<ApiStatus> = _writeReviewFetchFieldsApiStatus

    private val _writeReviewSubmitFormApiStatus: MutableLiveData<ApiStatus> = MutableLiveData()
    val writeReviewSubmitFormApiStatus: LiveData<ApiStatus> = _writeReviewSubmitFormApiStatus

    /**
     * Changed only through updateFragmentState, never by the API callbacks.
     */
    private val _writeReviewFragmentStates: MutableLiveData<FragmentStates> = MutableLiveData()
    val writeReviewFragmentStates: LiveData<FragmentStates> = _writeReviewFragmentStates

    /**
     * Set by a successful template fetch or by setCurrentTemplateData. It stays null until one of
     * them runs.
     */
    private var currentTemplateData: WriteReviewTemplate? = null
    /**
     * Holds 0 until a rating post succeeds or setCurrentRating is called.
     */
    private var currentRating = 0
    private var userName: String? = null
    /**
     * Written only by a fetch for a logged-in user, or directly by callers since the field is
     * public.
     */
    var email: String? = null

    fun getCurrentTemplateData() = currentTemplateData

    fun setCurrentTemplateData(templateData: WriteReviewTemplate?) {
        currentTemplateData = templateData
    }

    fun setCurrentRating(rating: Int) {
        currentRating = rating
    }

    fun getCurrentRating(): Int = currentRating

    fun setUserName(name: String?) {
        userName = name
    }

    fun getUserName() = userName

    // -----------------------------------------
    // Start Fetching Fields
    // -----------------------------------------

    private val _itemList: MutableLiveData<List<WriteReviewField>> = MutableLiveData()
    val itemList: LiveData<List<WriteReviewField>> = _itemList

    /**
     * Runs only after a form submission succeeds. It maps the submitted template's fields, not the
     * fetched ones, into itemList.
     */
    private fun setWriteReviewSuccessFields(writeReviewTemplate: WriteReviewTemplate) {
        _itemList.value =
            WriteReviewUiMappers()
                .toSuccessRecyclerViewListSuccessFields(writeReviewTemplate.fields)
    }

    // returns empty list if its null, so we don't have to handle null separately
    // in each class
    fun getSuccessItems(): List<WriteReviewField> = itemList.value.orEmpty()

    // -----------------------------------------
    // End Fetching Fields
    // -----------------------------------------

    fun getProductWriteReviewTemplate(styleId: String) {
        // viewModelScope cancels the collection when the ViewModel is cleared, so a late response
        // never reaches a dead screen.
        viewModelScope.launch {
            productWriteReviewTemplateUseCase(styleId)
                .onStart { _writeReviewFetchFieldsApiStatus.value = ApiStatus.Loading }
                .collect { type ->
                    when (type) {
                        is Success -> {
                            /**
                             * Check for user login status and call the getUserName and getEmail only from
                             * the logged in user's section to avoid potential null errors.
                             */
                            val userAccountInfo = accountUseCase.getAccountInfo()
                            // A logged-out user leaves userName and email untouched, so values set
                            // earlier through the setters or by an earlier fetch stay in place.
                            if (userAccountInfo != null && userAccountInfo.isUserLoggedIn()) {
                                userName = getFirstName()
                                email = getEmail()
                            }
                            // The template is stored before Success is posted, so an observer that
                            // reacts to Success and calls getCurrentTemplateData already sees the
                            // new value.
                            currentTemplateData = type.value
                            _writeReviewFetchFieldsApiStatus.value = ApiStatus.Success(type.value)
                        }
                        is Failure -> _writeReviewFetchFieldsApiStatus.value = ApiStatus.Failure(type.reason)
                    }
                }
        }
    }

    /**
     * The rating is kept only when the post succeeds. If the stored rating is 4 and posting 2
     * fails, getCurrentRating still returns 4.
     */
    fun postWriteReviewRatings(styleId: String, ratings: Int) {
        viewModelScope.launch {
            writeReviewStarRatingUseCase(styleId, ratings)
                .onStart { _writeReviewRatingApiStatus.value = ApiStatus.Loading }
                .collect { type ->
                    when (type) {
                        is Success -> {
                            currentRating = ratings
                            _writeReviewRatingApiStatus.value = ApiStatus.Success(Unit)
                        }
                        is Failure -> _writeReviewRatingApiStatus.value = ApiStatus.Failure(type.reason)
                    }
                }
        }
    }

    fun postWriteReviewForm(styleId: String, writeReviewTemplate: WriteReviewTemplate) {
        viewModelScope.launch {
            // The caller's template object is changed in place. It gets the black box and the
            // local IP address before it is sent, so the same object carries both values
            // afterwards.
            writeReviewTemplate.iovationBlackBox = iovationManager.getBlackBox()
            writeReviewTemplate.ipAddress = IpAddressUtil.getLocalIPAddress()
            writeReviewSubmitFormUseCase(styleId, writeReviewTemplate)
                .onStart { _writeReviewSubmitFormApiStatus.value = ApiStatus.Loading }
                .collect { type ->
                    when (type) {
                        is Success -> {
                            // The success list is built before Success is posted, so observers of
                            // the submit status can read getSuccessItems right away.
                            setWriteReviewSuccessFields(writeReviewTemplate)
                            _writeReviewSubmitFormApiStatus.value = ApiStatus.Success(Unit)
                        }
                        is Failure -> _writeReviewSubmitFormApiStatus.value = ApiStatus.Failure(type.reason)
                    }
                }
        }
    }

    fun trackWriteReviewSubmittedEvent(writeReviewEvent: WriteReviewEvent) {
        writeAReviewEventAnalytics.trackSubmittedEvent(writeReviewEvent)
    }

    fun updateFragmentState(state: FragmentStates) {
        _writeReviewFragmentStates.value = state
    }

    private suspend fun getEmail(): String? {
        // Reads the account info twice and returns null for a missing or empty address. For
        // example, an email of "" gives null.
        return if (!accountUseCase.getAccountInfo()?.userEmail.isNullOrEmpty()) accountUseCase.getAccountInfo()?.userEmail else null
    }

    private suspend fun getFirstName(): String? {
        // An empty first name is turned into null, so callers only need to check for null.
        val data = personalizationService.getPersonalizationInformation().customer.firstName
        return if (data.isNotEmpty()) data else null
    }

    /**
     * The status type shared by all three calls. Success holds Any because the fetch passes a
     * template while the two posts pass Unit.
     */
    sealed class ApiStatus {
        object Loading : ApiStatus()
        data class Success(val data: Any) : ApiStatus()
        data class Failure(val reason: Error) : ApiStatus()
    }

    /**
     * Each object names one screen of the flow. updateFragmentState pushes them so the hosting UI
     * can switch between screens.
     */
    sealed class FragmentStates {
        object WriteReviewDisplayState : FragmentStates()
        object StarRatingState : FragmentStates()
        object WriteReviewFormState : FragmentStates()
    }
}
