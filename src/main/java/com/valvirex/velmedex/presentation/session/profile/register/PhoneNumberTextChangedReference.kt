/*
 * Routes text-change callbacks from a phone number field to
 * ArrangementModel.onPhoneNumberTextChanged on the bound receiver. It matches the three-argument
 * listener shape of an integer, a field type and nullable text.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import form.FieldType2 as FieldType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PhoneNumberTextChangedReference(receiver: Any) :
    FunctionReferenceImpl(3, receiver, ArrangementModel::class.java, "onPhoneNumberTextChanged", "onPhoneNumberTextChanged(ILcom/valvirex/common/utils/validations/models/FieldType;Ljava/lang/CharSequence;)V", 0),
    Function3<Int, FieldType, CharSequence?, Unit> {
    override fun invoke(p1: Int, p2: FieldType, p3: CharSequence?) {
        onPhoneNumberTextChanged2(p1, p2, p3)
    }

    /**
     * The nullable text is passed on unchanged, so the model must handle null itself; a receiver
     * that is not an ArrangementModel throws ClassCastException.
     */
    fun onPhoneNumberTextChanged2(p0: Int, p1: FieldType, p2: CharSequence?) {
        (receiver as ArrangementModel).onPhoneNumberTextChanged(p0, p1, p2)
    }
}
