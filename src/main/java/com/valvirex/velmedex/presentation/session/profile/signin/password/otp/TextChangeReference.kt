/*
 * Forwards a field change, made of an Int, the field type and possibly null text, to the view
 * model's onFieldChanged, casting the stored receiver on every call.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import form.FieldType2 as FieldType

// Function reference to OtpSmsCodeViewModel.onTextChange.
internal class TextChangeReference(
    private val receiver: Any
) : Function3<Int, FieldType, CharSequence?, Unit> {
    @Override
    public override fun invoke(p1: Int, p2: FieldType, p3: CharSequence?): Unit {
        (receiver as OtpSmsCodeViewModel).onFieldChanged(p1, p2, p3)
    }
}
