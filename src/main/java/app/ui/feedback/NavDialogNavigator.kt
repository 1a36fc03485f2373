/*
 * Opens information and input dialogs through Navigation and hands their results back to the
 * caller. Each show method takes the back stack entry of the current destination and attaches a
 * result observer to that entry's lifecycle. It ties that observer's lifetime to the caller's view
 * through a DestroyObserver, then navigates to the dialog. On ON_RESUME the observer reads fixed
 * keys from the entry's savedStateHandle, runs the matching callback, removes both keys for that
 * dialog type and detaches itself, so each result is delivered once.
 */
package app.ui.feedback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dialog.args.InformationDialogFragmentArgs
import app.dialog.args.InputDialogFragmentArgs
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.mobile.bananarepublic.R

class NavDialogNavigator : DialogNavigator {

    override fun showInformationDialog(
            navController: NavController,
            dialogModel: DialogModel,
            viewLifecycleOwner: LifecycleOwner,
            onPositiveAction: (() -> Unit)?,
            onNegativeAction: (() -> Unit)?
    ) {
        // Results are read from this entry's savedStateHandle, so it must be the entry of the
        // screen that opens the dialog.
        val currentBackStackEntry = navController.getBackStackEntry(
                navController.currentDestination?.id ?: 0)
        // Registration happens before navigate; if the entry is already resumed, the lifecycle
        // replays ON_RESUME at once, and that first check finds no key unless an earlier result
        // was left uncleared.
        observeUntilDestroyed(
                viewLifecycleOwner,
                ConfirmationResultObserver(currentBackStackEntry, onPositiveAction, this, onNegativeAction),
                currentBackStackEntry)
        navController.navigate(
                R.id.action_global_information_dialog_dest,
                InformationDialogFragmentArgs(dialogModel).toBundle())
    }

    /**
     * This method shows an input dialog.
     * Based on the action user takes the system returns data to the caller.
     *
     * @param navController the reference of NavController.
     * @param dialogModel this is used to pass the content of the dialog.
     * @param viewLifecycleOwner this is the life cycle of the current view which the dialog opens from.
     * @param onPositiveAction this is used to return back the data to the caller if the user takes the accept action on the dialog.
     * */
    fun showInputDialog(
            navController: NavController,
            dialogModel: DialogInputModel,
            viewLifecycleOwner: LifecycleOwner,
            onPositiveAction: ((String) -> Unit)?
    ) {
        // Same flow as showInformationDialog, but the result observer delivers the entered text
        // instead of a click.
        val currentBackStackEntry = navController.getBackStackEntry(
                navController.currentDestination?.id ?: 0)
        observeUntilDestroyed(
                viewLifecycleOwner,
                InputResultObserver(currentBackStackEntry, onPositiveAction, this),
                currentBackStackEntry)
        navController.navigate(
                R.id.action_global_input_dialog_dest,
                InputDialogFragmentArgs(dialogModel).toBundle())
    }

    /**
     * Removing both keys, not only the one that fired, keeps a stale cancel or payload from
     * triggering a later dialog's observer on this entry.
     */
    private fun clearInputResults(
            currentBackStackEntry: NavBackStackEntry,
            observer: LifecycleEventObserver
    ) {
        currentBackStackEntry
                .savedStateHandle
                .remove<Any>("INPUT_DIALOG_PAYLOAD_KEY")
        currentBackStackEntry
                .savedStateHandle
                .remove<Any>("INPUT_DIALOG_CANCEL_KEY")
        currentBackStackEntry.lifecycle.removeObserver(observer)
    }

    private fun clearConfirmationResults(
            currentBackStackEntry: NavBackStackEntry,
            observer: LifecycleEventObserver
    ) {
        currentBackStackEntry
                .savedStateHandle
                .remove<Any>("CLICK_POSITIVE_EVENT_KEY")
        currentBackStackEntry
                .savedStateHandle
                .remove<Any>("CLICK_NEGATIVE_EVENT_KEY")
        currentBackStackEntry.lifecycle.removeObserver(observer)
    }

    /**
     * The result observer lives on the back stack entry, which can outlive the calling view; the
     * DestroyObserver detaches it when the view is destroyed, so its callbacks do not run after
     * that.
     */
    private fun observeUntilDestroyed(
            viewLifecycleOwner: LifecycleOwner,
            observer: LifecycleEventObserver,
            currentBackStackEntry: NavBackStackEntry
    ) {
        currentBackStackEntry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(
                DestroyObserver(currentBackStackEntry, observer, viewLifecycleOwner))
    }

    /**
     * Handles only ON_RESUME; if neither key is present, it stays attached and checks again on the
     * next resume.
     */
    class InputResultObserver(
            private val navBackStackEntry: NavBackStackEntry,
            private val onPositiveAction: ((String) -> Unit)?,
            private val navigator: NavDialogNavigator
    ) : LifecycleEventObserver {
        override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_RESUME) {
                when {
                    // The payload key is checked first, so if both keys are set the input is
                    // delivered and the cancel is discarded with it.
                    navBackStackEntry.savedStateHandle
                            .contains("INPUT_DIALOG_PAYLOAD_KEY") -> {
                        // A present key holding null becomes an empty string, so the callback
                        // never receives null; a non-String value fails the cast.
                        val data = navBackStackEntry.savedStateHandle
                                .get<Any>("INPUT_DIALOG_PAYLOAD_KEY") as String?
                        onPositiveAction?.invoke(data.orEmpty())
                        navigator.clearInputResults(
                                navBackStackEntry, this)
                    }
                    // Cancel runs no callback; it only clears the keys and detaches the observer.
                    navBackStackEntry.savedStateHandle
                            .contains("INPUT_DIALOG_CANCEL_KEY") ->
                        navigator.clearInputResults(
                                navBackStackEntry, this)
                }
            }
        }
    }

    /**
     * Attached to the view's lifecycle; removing an observer that already detached itself after a
     * result is a no-op for the lifecycle registry.
     */
    class DestroyObserver(
            private val navBackStackEntry: NavBackStackEntry,
            private val observer: LifecycleEventObserver,
            private val owner: LifecycleOwner
    ) : LifecycleEventObserver {
        override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry.lifecycle.removeObserver(observer)
                owner.lifecycle.removeObserver(this)
            }
        }
    }

    /**
     * Positive wins when both keys are present; a null callback still clears the keys, so the
     * result is consumed either way.
     */
    class ConfirmationResultObserver(
            private val navBackStackEntry: NavBackStackEntry,
            private val onPositiveAction: (() -> Unit)?,
            private val navigator: NavDialogNavigator,
            private val onNegativeAction: (() -> Unit)?
    ) : LifecycleEventObserver {
        override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_RESUME) {
                when {
                    navBackStackEntry
                            .savedStateHandle
                            .contains("CLICK_POSITIVE_EVENT_KEY") -> {
                        onPositiveAction?.invoke()
                        navigator.clearConfirmationResults(
                                navBackStackEntry, this)
                    }
                    navBackStackEntry
                            .savedStateHandle
                            .contains("CLICK_NEGATIVE_EVENT_KEY") -> {
                        onNegativeAction?.invoke()
                        navigator.clearConfirmationResults(
                                navBackStackEntry, this)
                    }
                }
            }
        }
    }

}
