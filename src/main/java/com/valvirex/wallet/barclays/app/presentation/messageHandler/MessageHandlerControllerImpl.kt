/*
 * Connects a BarclaysNetworkExceptionHandler to one activity. initMessageHandlerController stores
 * the activity and view ids, registers fragment callbacks, and observes the handler's dropdown
 * error, dropdown message and snackbar streams, showing each in a DropDownMessageView or a
 * Snackbar. A lifecycle observer undoes this wiring on ON_DESTROY and nulls the stored references,
 * after which the show methods and onRetryEvent do nothing. Init must run before any message
 * arrives, because the view ids are read when a message is displayed.
 */
package com.valvirex.wallet.barclays.app.presentation.messageHandler

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.valvirex.common.ui.extensions.setFontAttr
import com.valvirex.common.ui.extensions.setLineSpacing
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.common.custom.DropDownMessageView
import com.valvirex.wallet.barclays.domain.utils.handler.MessageCustomHandler
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.Delegates

class MessageHandlerControllerImpl : MessageHandlerController {

    /**
     * Set only in init; onDestroy reads it, and onDestroy is reached only after init has added the
     * lifecycle observer.
     */
    private lateinit var errorHandlerFragmentLifecycleCallbacks: MessageHandlerFragmentLifecycleCallbacks
    private var activity: Activity? = null
    private var fragmentManager: FragmentManager? = null
    private var barclaysNetworkExceptionHandler: BarclaysNetworkExceptionHandler? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Delegates.notNull throws if this is read before init assigns it.
     */
    private var dropDownMessageId by Delegates.notNull<Int>()
    private var snackbarAnchorId by Delegates.notNull<Int>()

    private val lifecycleObserver = object : LifecycleObserver {

        // Unregisters the fragment callbacks and drops the references so this object does not keep
        // the destroyed activity or handler; it also removes itself, so it runs once.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            fragmentManager?.unregisterFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks)
            fragmentManager = null
            barclaysNetworkExceptionHandler = null
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = null
            activity = null
        }
    }

    override fun initMessageHandlerController(
        activity: Activity,
        fragmentManager: FragmentManager,
        dropDownMessageId: Int,
        snackbarAnchorId: Int,
        barclaysNetworkExceptionHandler: BarclaysNetworkExceptionHandler,
        lifecycleOwner: LifecycleOwner,
        handleUserByLoggedStatus: ((isLoggedInUser: Boolean) -> Unit)?
    ) {
        this.activity = activity
        this.fragmentManager = fragmentManager
        this.barclaysNetworkExceptionHandler = barclaysNetworkExceptionHandler
        this.lifecycleOwner = lifecycleOwner
        this.dropDownMessageId = dropDownMessageId
        this.snackbarAnchorId = snackbarAnchorId

        errorHandlerFragmentLifecycleCallbacks = MessageHandlerFragmentLifecycleCallbacks(barclaysNetworkExceptionHandler)
        // The true flag makes the callbacks apply to nested child fragments as well.
        fragmentManager.registerFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks, true)
        // Observers bound to lifecycleOwner stop receiving values once it is destroyed, and each
        // one starts by delivering the stream's current value, if there is one.
        barclaysNetworkExceptionHandler.dropdownErrorLiveData.observe(lifecycleOwner) {
            showErrorMessage(it)
        }
        barclaysNetworkExceptionHandler.dropdownMessageLiveData.observe(lifecycleOwner) {
            showInfoMessage(it)
        }
        barclaysNetworkExceptionHandler.snackbarMessageLiveData.observe(lifecycleOwner) {
            showSnackbarMessage(it)
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Retry events are acted on by the attached fragments' own observers
        barclaysNetworkExceptionHandler.onRetryEvent.observe(lifecycleOwner) { }
    }
    private fun showInfoMessage(messageCustom: MessageCustomHandler?) {
        // A null messageCustom shows nothing, while a message with null text animates an empty
        // string. dropDownMessageId must name a DropDownMessageView in the activity's layout.
        activity?.let { currentActivity ->
            val dropDownMessageView = currentActivity.findViewById<DropDownMessageView>(dropDownMessageId)
            messageCustom?.let {
                val message = it.message ?: ""
                dropDownMessageView.animateWithMessage(message)
                dropDownMessageView.setDropDownBackground(messageCustom.colorBrand)
            }
        }
    }
    private fun showErrorMessage(errorType: ErrorType) {
        // UNAUTHORIZED and every type not listed, such as GENERIC, show the same generic text;
        // every error uses the attention color.
        val errorDescription = when (errorType) {
            ErrorType.UNAUTHORIZED -> { R.string.text_generic_error }
            ErrorType.EXCEED_CURRENT_BALANCE -> { R.string.payment_exceed_error }
            ErrorType.TRY_AGAIN -> { R.string.text_try_again_error }
            else -> R.string.text_generic_error
        }
        activity?.let { currentActivity ->
            val dropDownMessageView = currentActivity.findViewById<DropDownMessageView>(dropDownMessageId)
            dropDownMessageView.animateWithMessage(currentActivity.getString(errorDescription))
            dropDownMessageView.setDropDownBackground(R.color.attention_color)
        }
    }
    private fun showSnackbarMessage(message: String) {
        activity?.let { currentActivity ->
            val anchorView = currentActivity.findViewById<CoordinatorLayout>(snackbarAnchorId)
            Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT)
                .setFontAttr(R.attr.appFontRegular)
                .setLineSpacing(anchorView.resources.getDimension(R.dimen.line_spacing_all_3))
                .setAnchorView(anchorView)
                .show()
        }
    }

    /**
     * Not part of the interface; after onDestroy the handler is null and this call does nothing.
     */
    fun onRetryEvent() {
        barclaysNetworkExceptionHandler?.onRetryEvent()
    }
}
