/*
 * Function value passing every text change, its id, field type and nullable text included,
 * straight on to the form delegate's onTextChanged.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import com.valvirex.common.utils.validations.models.FieldType

/**
 * Bound reference to [SignInFormDelegate.onTextChanged].
 */
internal class TextChangedForwarder(
    private val formDelegate: SignInFormDelegate
) : (Int, FieldType, CharSequence?) -> Unit {
    override fun invoke(id: Int, fieldType: FieldType, text: CharSequence?) {
        formDelegate.onTextChanged(id, fieldType, text)
    }
}
