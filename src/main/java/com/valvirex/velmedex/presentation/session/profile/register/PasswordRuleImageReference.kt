/*
 * Binds RegisterFragment.updatePasswordRuleImage to a two-argument function, so other code can
 * pass an image view and a Boolean through to the fragment.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import android.widget.ImageView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PasswordRuleImageReference(receiver: Any) :
    FunctionReferenceImpl(2, receiver, RegisterFragment::class.java, "updatePasswordRuleImage", "updatePasswordRuleImage(Landroid/widget/ImageView;Z)V", 0),
    Function2<ImageView, Boolean, Unit> {
    override fun invoke(p1: ImageView, p2: Boolean) {
        updatePasswordRuleIcon(p1, p2)
    }

    /**
     * Fails with ClassCastException if the bound receiver is not a RegisterFragment.
     */
    fun updatePasswordRuleIcon(p0: ImageView, p1: Boolean) {
        (receiver as RegisterFragment).updatePasswordRuleImage(p0, p1)
    }
}
