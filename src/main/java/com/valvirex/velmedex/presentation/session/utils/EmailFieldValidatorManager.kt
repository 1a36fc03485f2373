/*
 * Contract for validating an email input as its text changes, exposing each validated field and
 * its validity as observable streams.
 */
package com.valvirex.velmedex.presentation.session.utils

import androidx.lifecycle.LiveData
import com.valvirex.common.utils.validations.models.Field
import com.valvirex.common.utils.validations.models.FieldType

interface EmailFieldValidatorManager {
    val onFieldCreated: LiveData<Field>
    val onFieldValidationState: LiveData<Boolean>
    fun onTextChanged(viewId: Int, fieldType: FieldType, text: CharSequence?)
}
