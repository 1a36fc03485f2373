package app.ui.feedback

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * This is an interface to show a Dialog to a user.
 * */
interface DialogNavigator {

    /**
     * This method shows an informational dialog to the user.
     * There is a possibility to add optional lambda function to be called
     * when user interacts with the dialog by accepting or canceling it.
     *
     * @param navController the reference of NavController
     * @param dialogModel that will be used to show the content of the dialog.
     * @param viewLifecycleOwner this is the life cycle of the current view which the dialog opens from.
     *
     * @param onPositiveAction this is an optional callback method to be executed if user chooses accept action.
     * @param onNegativeAction this is an optional callback method to be executed if user chooses cancel action.
     * */
    fun showInformationDialog(
            navController: NavController,
            dialogModel: DialogModel,
            viewLifecycleOwner: LifecycleOwner,
            onPositiveAction: (() -> Unit)? = null,
            onNegativeAction: (() -> Unit)? = null
    )
}
