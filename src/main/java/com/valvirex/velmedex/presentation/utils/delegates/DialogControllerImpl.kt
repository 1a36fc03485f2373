/*
 * Shows information and input dialogs by navigation and delivers their results to callbacks. Each
 * show method first takes the current back stack entry. It then registers an observer on that
 * entry's lifecycle and navigates to a global dialog action, with the model packed as arguments.
 * On every ON_RESUME of the entry, the observer looks for result keys in its savedStateHandle and
 * runs the matching callback. It then removes those keys and itself. A second observer on the
 * caller's view lifecycle detaches the result observer when the view is destroyed.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.ui.dialogs.navargs.InformationDialogFragmentArgs
import com.valvirex.common.ui.dialogs.navargs.InputDialogFragmentArgs

/**
 * Fallback destination id, used when the NavController has no current destination.
 */
private const val INVALID_ID = 0

class DialogControllerImpl : DialogController {

    override fun showInformationDialog(
        navController: NavController,
        dialogModel: DialogModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: (() -> Unit)?,
        onNegativeAction: (() -> Unit)?
    ) {
        // Taken before navigating, so this is the caller's entry and not the dialog's.
        val navBackStackEntry = navController.getBackStackEntry(navController.currentDestination?.id ?: INVALID_ID)
        val observer = object : LifecycleEventObserver {
            private var dialogShown = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) dialogShown = true
                if (event == Lifecycle.Event.ON_RESUME) {
                    when {
                        // Positive is checked first, so when both keys are present only the
                        // positive callback runs. When neither key is present, the observer stays
                        // registered until the entry resumes after the dialog was shown.
                        navBackStackEntry.savedStateHandle.contains("CLICK_POSITIVE_EVENT_KEY") -> {
                            onPositiveAction?.invoke()
                            // Clearing the keys and the observer makes delivery one-shot. If they
                            // were left in place, any later resume of the entry would fire the
                            // callback again.
                            removeInformationDialogCallbacks(navBackStackEntry, this)
                        }
                        navBackStackEntry.savedStateHandle.contains("CLICK_NEGATIVE_EVENT_KEY") -> {
                            onNegativeAction?.invoke()
                            removeInformationDialogCallbacks(navBackStackEntry, this)
                        }
                        dialogShown -> {
                            navBackStackEntry.lifecycle.removeObserver(this)
                        }
                    }
                }
            }
        }
        addDialogResultObserver(viewLifecycleOwner, observer, navBackStackEntry)
        navController.navigate(R.id.action_global_information_dialog_dest, InformationDialogFragmentArgs(dialogModel).toBundle())
    }

    internal fun removeInformationDialogCallbacks(navBackStackEntry: NavBackStackEntry, lifecycleEventObserver: LifecycleEventObserver) {
        navBackStackEntry.savedStateHandle.remove<Any>("CLICK_POSITIVE_EVENT_KEY")
        navBackStackEntry.savedStateHandle.remove<Any>("CLICK_NEGATIVE_EVENT_KEY")
        navBackStackEntry.lifecycle.removeObserver(lifecycleEventObserver)
    }

    override fun showInputDialog(
        navController: NavController,
        dialogModel: DialogInputModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: ((String) -> Unit)?
    ) {
        val navBackStackEntry = navController.getBackStackEntry(navController.currentDestination?.id ?: INVALID_ID)
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    when {
                        navBackStackEntry.savedStateHandle.contains("INPUT_DIALOG_PAYLOAD_KEY") -> {
                            // A missing or null payload reaches the callback as an empty string.
                            val payload: String? = navBackStackEntry.savedStateHandle["INPUT_DIALOG_PAYLOAD_KEY"]
                            onPositiveAction?.invoke(payload ?: "")
                            removeInputDialogCallbacks(navBackStackEntry, this)
                        }
                        // Cancel has no callback, so it only clears the keys and the observer.
                        navBackStackEntry.savedStateHandle.contains("INPUT_DIALOG_CANCEL_KEY") -> {
                            removeInputDialogCallbacks(navBackStackEntry, this)
                        }
                    }
                }
            }
        }
        addDialogResultObserver(viewLifecycleOwner, observer, navBackStackEntry)
        navController.navigate(R.id.action_global_input_dialog_dest, InputDialogFragmentArgs(dialogModel).toBundle())
    }

    internal fun removeInputDialogCallbacks(navBackStackEntry: NavBackStackEntry, lifecycleEventObserver: LifecycleEventObserver) {
        navBackStackEntry.savedStateHandle.remove<Any>("INPUT_DIALOG_PAYLOAD_KEY")
        navBackStackEntry.savedStateHandle.remove<Any>("INPUT_DIALOG_CANCEL_KEY")
        navBackStackEntry.lifecycle.removeObserver(lifecycleEventObserver)
    }

    /**
     * addObserver replays events up to the entry's current state. An entry that is already resumed
     * therefore gets ON_RESUME at once, and any leftover keys are acted on before the dialog
     * opens.
     */
    private fun addDialogResultObserver(viewLifecycleOwner: LifecycleOwner, observer: LifecycleEventObserver, navBackStackEntry: NavBackStackEntry) {
        navBackStackEntry.lifecycle.addObserver(observer)
        // Ties the result observer to the view. On ON_DESTROY this observer drops the result
        // observer and then itself, so no callback fires once the view is gone.
        viewLifecycleOwner.lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        navBackStackEntry.lifecycle.removeObserver(observer)
                        viewLifecycleOwner.lifecycle.removeObserver(this)
                    }
                }
            })
    }
}
