/*
 * Builds the title and spannable description for the password recovery screen, choosing the
 * reset-required texts or the forgot-password texts from a single flag. Strings are read through a
 * weakly held context, and each plain description is passed through the spannable provider before
 * it is paired with its title in a RecoverPasswordModel.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.session.profile.signin.password.model.RecoverPasswordModel
import com.valvirex.common.utils.providers.SpannableStringProvider
import java.lang.ref.WeakReference

internal class RecoverPasswordUiMapper(
    context: Context,
    private val spannableStringProvider: SpannableStringProvider
) {

    /**
     * Holds the context weakly so the mapper does not keep it alive; getStringOrEmpty receives the
     * reference itself rather than a context.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * True selects the reset-required texts and false the forgot-password texts.
     */
    fun getUiDataPassword(mustResetPassword: Boolean): RecoverPasswordModel =
        if (mustResetPassword) getMustResetPasswordModel() else getForgotPasswordModel()

    private fun getMustResetPasswordModel(): RecoverPasswordModel {
        val title =
            getStringOrEmpty(contextRef, R.string.text_reset_password_title)
        val descriptionPlain =
            getStringOrEmpty(contextRef, R.string.text_reset_password_description)
        val description = spannableStringProvider.getSpannableString(descriptionPlain)
        return RecoverPasswordModel(title, description)
    }

    private fun getForgotPasswordModel(): RecoverPasswordModel {
        val title =
            getStringOrEmpty(contextRef, R.string.text_recover_password_title)
        val descriptionPlain =
            getStringOrEmpty(contextRef, R.string.text_recover_password_description)
        val description = spannableStringProvider.getSpannableString(descriptionPlain)
        return RecoverPasswordModel(title, description)
    }
}
