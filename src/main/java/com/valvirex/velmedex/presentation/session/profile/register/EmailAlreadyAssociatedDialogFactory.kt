/*
 * Builds a new dialog model on each call for the email-already-associated case, passing the title,
 * message and button text string resources in that order.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.mobile.bananarepublic.R
import kotlin.jvm.internal.Lambda

internal object EmailAlreadyAssociatedDialogFactory : Lambda<DialogModel>(0), Function0<DialogModel> {
    override fun invoke() = DialogModel(
        R.string.email_already_associated_dialog_title,
        R.string.email_already_associated_main_message,
        R.string.email_already_associated_button_text
    )
}
