/*
 * Drives a write-review screen. loadTemplate fetches a review template for a style id and, for a
 * logged-in account, caches the user's full name and email. submitReview adds the black box and
 * local IP address to a template, posts it, and on success publishes the summary fields. Each flow
 * reports Loading, then Success or Failure, through its own LiveData, and the sheet state is set
 * only from outside.
 */
package app.navargs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.fraud.IovationManager
import app.pdp.data.ReviewDataHolder
import app.pdp.data.WriteReviewFormSource
import app.pdp.data.WriteReviewTemplateSource
import app.result.AuthError
import app.result.Failure
import app.result.Success
import app.reviews.ReviewEventListener
import app.ui.common2.IpAddressProvider
import app.writereview.ReviewFieldSelector
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import zalraria.ReviewEvent
import ui.AccountUseCase

/**
 * ErrorTrigger calls are forwarded to an ErrorTriggerViewModel created with each instance of this
 * ViewModel.
 */
class ProductWriteReviewViewModel(
    private val productWriteReviewTemplateUseCase: WriteReviewTemplateSource,
    private val writeReviewStarRatingUseCase: ReviewDataHolder,
    private val writeReviewSubmitFormUseCase: WriteReviewFormSource,
    private val accountUseCase: AccountUseCase,
    private val iovationManager: IovationManager,
    private val writeAReviewEventAnalytics: ReviewEventListener
) : ViewModel(), ErrorTrigger by ErrorTriggerViewModel() {

    var starRating: Int = 0

    /**
     * Set only when loadTemplate succeeds. submitReview uses the template passed to it, not this
     * one.
     */
    var template: WriteReviewTemplate? = null

    /**
     * Stays null unless a logged-in account has both a first and a last name.
     */
    var userName: String? = null

    var cachedEmail: String? = null

    private val _formState = MutableLiveData<UiState>()
    val formState: LiveData<UiState> get() = _formState

    private val _templateState = MutableLiveData<UiState>()
    val templateState: LiveData<UiState> get() = _templateState

    private val _submitState = MutableLiveData<UiState>()
    val submitState: LiveData<UiState> get() = _submitState

    private val _sheetState = MutableLiveData<FormState>()
    val sheetState: LiveData<FormState> get() = _sheetState

    private val _fieldsState = MutableLiveData<List<WriteReviewField>>()
    val fieldsState: LiveData<List<WriteReviewField>> get() = _fieldsState
    /**
     * Returns an empty list until a successful submit publishes fields.
     */
    val fields: List<WriteReviewField>
        get() = fieldsState.value.orEmpty()

    private suspend fun getUserEmail(): String? {
        val userEmail = accountUseCase.getAccount()?.userEmail
        // Null and empty emails both give null, so callers never get an empty string.
        return if (userEmail.isNullOrEmpty().not()) {
            accountUseCase.getAccount()?.userEmail
        } else {
            null
        }
    }

    private suspend fun getUserFullName(): String? {
        val userName = (accountUseCase.getAccount()?.userName).orEmpty()
        val userLastName = (accountUseCase.getAccount()?.userLastName).orEmpty()
        // Both parts are required. For example, "Ann" and "Lee" gives "Ann Lee", while "Ann" with
        // no last name gives null.
        return if (userName.isNotEmpty() && userLastName.isNotEmpty()) {
            "$userName $userLastName"
        } else {
            null
        }
    }

    private fun publishFields(current: WriteReviewTemplate) {
        // The posted template's fields are narrowed by selectSummaryFields before observers see
        // them.
        _fieldsState.value = ReviewFieldSelector().selectSummaryFields(current.fields)
    }


    fun loadTemplate(styleId: String) {
        viewModelScope.launch {
            // onStart sets Loading before the first result. Each later result replaces that state.
            productWriteReviewTemplateUseCase.fetchWriteReviewTemplate(styleId).onStart {
                _templateState.value = UiState.Loading
            }.collect { result ->
                when (result) {
                    is Success -> {
                        val account = accountUseCase.getAccount()
                        // For a logged-out or missing account, userName and cachedEmail keep their
                        // earlier values.
                        if (account != null && account.isUserLoggedIn) {
                            userName = getUserFullName()
                            cachedEmail = getUserEmail()
                        }
                        // The template is stored before Success is posted, so an observer reacting
                        // to Success can read it.
                        template = result.value
                        _templateState.value = UiState.Success(result.value)
                    }

                    is Failure -> _templateState.value = UiState.Failure(result.reason)
                }
            }
        }
    }

    /**
     * Changes the given template in place, filling its black box and IP address before posting it.
     */
    fun submitReview(styleId: String, template: WriteReviewTemplate) {
        viewModelScope.launch {

            // initiate iovation
            template.iovationBlackBox = iovationManager.getBlackBox()

            // get ip address from local device
            template.ipAddress = IpAddressProvider.getLocalIpAddress()
            // The black box and IP address are already set here because the posted form carries
            // them.
            writeReviewSubmitFormUseCase.postWriteReviewForm(styleId, template)
                .onStart { _submitState.value = UiState.Loading }
                .collect { result ->
                    when (result) {

                        is Success -> {
                            // Fields are published before Success, so a success observer reading
                            // fields finds the new list.
                            publishFields(template)
                            _submitState.value = UiState.Success(Unit)
                        }

                        is Failure -> _submitState.value = UiState.Failure(result.reason)
                    }
                }
        }
    }

    /**
     * Forwards the event to analytics whatever the current submit state is.
     */
    fun reportEvent(writeReviewEvent: ReviewEvent) {
        writeAReviewEventAnalytics.onWriteReviewSubmitted(writeReviewEvent)
    }

    sealed class UiState {
        object Loading : UiState()
        /**
         * The template state carries a WriteReviewTemplate here, and the submit state carries
         * Unit.
         */
        data class Success(val data: Any) : UiState()
        data class Failure(val reason: AuthError) : UiState()
    }

    fun setSheetState(state: FormState) {
        // The only place the sheet state changes. It holds no value until this is first called.
        _sheetState.value = state
    }

    sealed class FormState {
        object Idle : FormState()
        object Open : FormState()
        object Closed : FormState()
    }

}
