/*
 * Builds the text model for the password screen and picks a recover variant or a reset variant
 * from a single flag. Both variants read a title and a description from string resources through a
 * weakly held context. Each passes its description through the spanner, so every call returns a
 * freshly built model.
 */
package app.recover.password

import android.content.Context
import com.valvirex.velmedex.presentation.session.profile.signin.password.model.RecoverPasswordModel
import com.valvirex.mobile.bananarepublic.R
import html.PlainTextSpanner
import java.lang.ref.WeakReference
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class RecoverPasswordModelFactory(
    context: Context,
    private val spannableStringProvider: PlainTextSpanner,
) {
    /**
     * Held weakly so that the factory does not keep the context alive.
     */
    private val contextRef = WeakReference(context)
    private fun buildRecoverModel() = RecoverPasswordModel(
        title = contextRef.getStringOrEmpty(R.string.text_recover_password_title),
        description = contextRef.getStringOrEmpty(R.string.text_recover_password_description).let {
            spannableStringProvider.toSpannableString(it)
        },
    )

    private fun buildResetModel() = RecoverPasswordModel(
        title = contextRef.getStringOrEmpty(R.string.text_reset_password_title),
        description = contextRef.getStringOrEmpty(R.string.text_reset_password_description).let {
            spannableStringProvider.toSpannableString(it)
        },
    )

    fun createModel(mustResetPassword: Boolean): RecoverPasswordModel {
        return if (mustResetPassword) {
            buildResetModel()
        } else {
            buildRecoverModel()
        }
    }
}
