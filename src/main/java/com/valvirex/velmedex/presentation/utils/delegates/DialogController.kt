/*
 * Contract for showing information and input dialogs through a NavController, each with optional
 * callbacks for the dialog's result.
 */
package com.valvirex.velmedex.presentation.utils.delegates

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

interface DialogController {

    fun showInformationDialog(
        navController: NavController,
        dialogModel: DialogModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: (() -> Unit)? = null,
        onNegativeAction: (() -> Unit)? = null
    )

    /**
     * The positive callback receives the text from the input dialog's result.
     */
    fun showInputDialog(
        navController: NavController,
        dialogModel: DialogInputModel,
        viewLifecycleOwner: LifecycleOwner,
        onPositiveAction: ((String) -> Unit)? = null
    )
}
