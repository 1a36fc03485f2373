/*
 * Routes events from ErrorTriggerSource LiveData to an attached ErrorMessageHandler and keeps the
 * latest retry action. Before attachExceptionHandler runs, or after release, handler calls are
 * skipped, but showError still stores the retry action.
 */
package app.barclays.errors

import androidx.lifecycle.LifecycleOwner
import app.wallet.messages.MessageCustom
import com.valvirex.wallet.barclays.domain.utils.error.Error

class ErrorTriggerBinder : ErrorAwareFragment {

    private var exceptionHandler: ErrorMessageHandler? = null
    private var retryAction: (() -> Unit)? = null

    /**
     * A ServerError goes to handleOtpError, and every other Error goes to handleNetworkError. The
     * retry action is replaced on each call, so retry reruns only the most recent one.
     */
    private fun showError(error: Error, retryAction: () -> Unit) {
        if(error is Error.ServerError)
            exceptionHandler?.handleOtpError(error)
        else
            exceptionHandler?.handleNetworkError(error)

        this.retryAction = retryAction
    }

    private fun showMessageCustom(messageCustom: MessageCustom) {
        exceptionHandler?.setCustomHandler(messageCustom)
    }

    private fun showMessage(message: String) {
        exceptionHandler?.postMessage(message)
    }

    override fun attachExceptionHandler(barclaysNetworkExceptionHandler: ErrorMessageHandler) {
        this.exceptionHandler = barclaysNetworkExceptionHandler
    }

    /**
     * Each source in the list gets three observers tied to lifecycleOwner. An empty list observes
     * nothing.
     */
    fun observeErrorTriggers(errorTriggerViewModelList: List<ErrorTriggerSource>, lifecycleOwner: LifecycleOwner) {
        for (errorTriggerViewModel in errorTriggerViewModelList) {
            errorTriggerViewModel.errorLiveData.observe(lifecycleOwner) {
                showError(it.getError(), it.getRetryAction())
            }

            errorTriggerViewModel.messageCustomLiveData.observe(lifecycleOwner) {
                showMessageCustom(it.messageCustom)
            }

            errorTriggerViewModel.messageLiveData.observe(lifecycleOwner) {
                showMessage(it)
            }
        }
    }

    override fun retry() {
        retryAction?.invoke()
    }

    /**
     * Drops the handler and the retry lambda, so later events and retries do nothing until a
     * handler is attached again.
     */
    override fun release() {
        this.exceptionHandler = null
        this.retryAction = null
    }
}
