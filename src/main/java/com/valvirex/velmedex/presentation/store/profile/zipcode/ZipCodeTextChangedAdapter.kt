/*
 * Acts as a bound reference to ZipCodeViewModel.onTextChanged. The base class records the arity of
 * three, the receiver and the JVM signature. invoke casts the receiver and forwards the three
 * arguments unchanged.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import form.FieldType2 as FieldType
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to ZipCodeViewModel.onTextChanged
internal class ZipCodeTextChangedAdapter(receiver: Any?) :
    FunctionReferenceImpl(
        3,
        receiver,
        ZipCodeViewModel::class.java,
        "onTextChanged",
        "onTextChanged(ILcom/valvirex/common/utils/validations/models/FieldType;Ljava/lang/CharSequence;)V",
        0
    ), Function3<Int, FieldType, CharSequence?, Any?> {

    /**
     * The cast throws ClassCastException if the receiver given at construction is not a
     * ZipCodeViewModel.
     */
    override fun invoke(p1: Int, p2: FieldType, p3: CharSequence?) =
        (receiver as ZipCodeViewModel).onTextChanged(p1, p2, p3)

}
