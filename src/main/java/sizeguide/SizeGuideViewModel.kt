/*
 * Passes a size chart id or a not-found event to the view and sends errors to a shared error
 * handler. The view reads the handler's events through ErrorTrigger.
 */
package sizeguide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.LiveEvent
import app.result.AuthError
import kotlinx.coroutines.launch

class SizeGuideViewModel: ViewModel(),ErrorTrigger {

    private val errorHandler = ErrorTriggerViewModel()
    internal val sizeChartId = MutableLiveData<String>()
    internal val sizeChartNotFound = LiveEvent<Unit>()

    /**
     * Once not-found holds a value, each later call fires it again and the id is ignored. A null
     * id changes nothing, and an empty id fires not-found.
     */
    fun handleSizeChartId(sizeChartId: String?) {
        if (getSizeChartNotFound().value != null) {
            this.sizeChartNotFound.value = Unit
            return
        }
        sizeChartId?.let {
            if (it.isEmpty()) {
                this.sizeChartNotFound.value = Unit
            } else {
                this.sizeChartId.value = it
            }
        }
    }

    fun getSizeChartNotFound(): LiveData<Unit> = sizeChartNotFound
    fun getSizeChartId(): LiveData<String> = sizeChartId

    fun showError(error: AuthError, retry: () -> Unit) {
        errorHandler.postError(error, retry)
    }

    override val errorEvents: LiveData<RetryableError> get() = errorHandler.errorEvents

    /**
     * errorData is posted as AuthError.Unknown from viewModelScope, with a retry that does
     * nothing.
     */
    fun retrieveError(errorData: String, loadUrl: (String) -> Unit) {
        viewModelScope.launch { showError(AuthError.Unknown(errorData)) {} }
    }
}
