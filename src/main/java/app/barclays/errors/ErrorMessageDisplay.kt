/*
 * Shows error and message output for an activity by observing a shared ErrorMessageHandler: error
 * types and custom messages go to a drop-down view, and plain strings go to a snackbar.
 * initMessageHandlerController must run first, because it stores the activity and view ids,
 * registers fragment callbacks that hand the same handler to error-aware fragments, and adds a
 * lifecycle observer. When the owner is destroyed, that observer unregisters the callbacks and
 * clears the stored references. After that, the show methods do nothing because activity is null.
 */
package app.barclays.errors

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.navigation.AttrIds
import app.navigation.ColorIds
import app.navigation.DimenIds
import app.navigation.ValidationMessageIds
import app.ui.extensions2.setFontFromAttr
import app.ui.extensions2.setLineSpacing
import app.wallet.messages.MessageCustom
import com.valvirex.wallet.barclays.app.presentation.common.custom.DropDownMessageView
import com.valvirex.wallet.barclays.app.presentation.messageHandler.ErrorType
import com.google.android.material.snackbar.Snackbar
import kotlin.properties.Delegates

class ErrorMessageDisplay : ErrorMessageBinder {

    /**
     * Created in initMessageHandlerController. onDestroy reads it, and onDestroy cannot run
     * earlier, because its observer is added in that same method.
     */
    private lateinit var errorHandlerFragmentLifecycleCallbacks: ErrorHandlerFragmentCallbacks
    private var activity: Activity? = null
    private var fragmentManager: FragmentManager? = null
    private var exceptionHandler: ErrorMessageHandler? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Reading either id before initMessageHandlerController assigns it throws
     * IllegalStateException, as Delegates.notNull requires.
     */
    private var dropDownMessageId by Delegates.notNull<Int>()
    private var snackbarAnchorId by Delegates.notNull<Int>()

    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            fragmentManager?.unregisterFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks)
            fragmentManager = null
            exceptionHandler = null
            // Removes this observer so it no longer holds the owner or this display after
            // teardown.
            lifecycleOwner?.lifecycle?.removeObserver(this)
            lifecycleOwner = null
            activity = null
        }
    }

    /**
     * Assigns all fields before any observer is registered, so the first delivered value already
     * finds the activity and view ids set.
     */
    override fun initMessageHandlerController(
        activity: Activity,
        fragmentManager: FragmentManager,
        dropDownMessageId: Int,
        snackbarAnchorId: Int,
        barclaysNetworkExceptionHandler: ErrorMessageHandler,
        lifecycleOwner: LifecycleOwner,
        handleUserByLoggedStatus: ((isFromPinRelated: Boolean) -> Unit)?
    ) {
        this.activity = activity
        this.fragmentManager = fragmentManager
        this.exceptionHandler = barclaysNetworkExceptionHandler
        this.lifecycleOwner = lifecycleOwner
        this.dropDownMessageId = dropDownMessageId
        this.snackbarAnchorId = snackbarAnchorId

        errorHandlerFragmentLifecycleCallbacks = ErrorHandlerFragmentCallbacks(barclaysNetworkExceptionHandler)
        // Passing true also covers fragments in child fragment managers, so nested error-aware
        // fragments get the handler too.
        fragmentManager.registerFragmentLifecycleCallbacks(errorHandlerFragmentLifecycleCallbacks, true)
        barclaysNetworkExceptionHandler.errorTypeLiveData2.observe(
            lifecycleOwner,
            { showDropDownError(it) })
        barclaysNetworkExceptionHandler.customHandlerLiveData.observe(
            lifecycleOwner,
            { showCustomDropDown(it) })
        barclaysNetworkExceptionHandler.messageLiveData.observe(
            lifecycleOwner,
            { showSnackbar(it) }
        )
        // Added after the LiveData observers; on ON_DESTROY it unregisters the fragment callbacks
        // and nulls the stored references.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // The loading state is observed without any visible effect here
        barclaysNetworkExceptionHandler.loadingLiveData.observe(lifecycleOwner, { })
    }

    private fun showDropDownError(errorType: ErrorType) {
        // Only three types have their own text. Any other ErrorType falls to the else branch and
        // shows the same unauthorized string as UNAUTHORIZED.
        val stringId = when (errorType) {
            ErrorType.TRY_AGAIN -> ValidationMessageIds.tryAgain
            ErrorType.UNAUTHORIZED -> ValidationMessageIds.unauthorized
            ErrorType.EXCEED_CURRENT_BALANCE -> ValidationMessageIds.exceedCurrentBalance
            else -> ValidationMessageIds.unauthorized
        }

        // Once onDestroy has cleared activity, incoming errors are ignored.
        activity?.let { act ->
            val dropDownView = act.findViewById<DropDownMessageView>(dropDownMessageId)
            val msg = act.getString(stringId)
            dropDownView.setMessage(msg)
            dropDownView.setRootBackground(ColorIds.errorBackground)
        }
    }

    private fun showCustomDropDown(messageCustom: MessageCustom?) {
        activity?.let { act ->
            val dropDownView = act.findViewById<DropDownMessageView>(dropDownMessageId)
            // A null event changes nothing. A null message text is shown as an empty string with
            // the event's background colour.
            messageCustom?.let {
                dropDownView.setMessage(messageCustom.message ?: "")
                dropDownView.setRootBackground(messageCustom.backgroundColor)
            }
        }
    }

    /**
     * Builds the snackbar inline with the same font, spacing and anchor settings that
     * SnackbarFactory applies.
     */
    private fun showSnackbar(message: String) {
        activity?.let { act ->
            val view = act.findViewById<CoordinatorLayout>(snackbarAnchorId)
            val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
            // getDimension returns the resource value converted to pixels as a float.
            val lineSpacing = view.resources.getDimension(DimenIds.snackbarLineSpacing)
            snackBar.setFontFromAttr(AttrIds.snackbarFont)
                .setLineSpacing(lineSpacing)
                .setAnchorView(view)
                .show()
        }
    }
}
