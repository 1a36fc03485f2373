/*
 * Validates text for the given view and field type, then publishes the resulting field and its
 * validity through LiveData. It also keeps a per-view validity map for the form-validation
 * contract it implements.
 */
package com.valvirex.velmedex.presentation.session.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvirex.common.utils.validations.FormValidatable
import com.valvirex.common.utils.validations.models.Field
import com.valvirex.common.utils.validations.models.FieldType

class EmailFieldValidatorManagerImpl(
    fieldsIds: List<Int>
) : EmailFieldValidatorManager, FormValidatable {

    /**
     * Every supplied view id starts marked invalid; duplicate ids collapse into one entry.
     */
    override val fieldsValidationCache = fieldsIds.associateWith { false }.toMutableMap()

    private val _onFieldCreated = MutableLiveData<Field>()
    override val onFieldCreated: LiveData<Field>
        get() = _onFieldCreated

    private val _onFieldValidationState = MutableLiveData<Boolean>()
    override val onFieldValidationState: LiveData<Boolean>
        get() = _onFieldValidationState

    override fun onTextChanged(
        viewId: Int,
        fieldType: FieldType,
        text: CharSequence?
    ) {
        val fieldValue = text?.toString()
        // A null text is passed on as a null value rather than an empty string.
        val validate = validateField(fieldValue, fieldType, viewId)
        val form = Field(fieldType, viewId, validate)
        // The field is published before the validity flag, so an observer of both sees the field
        // first; both use LiveData.setValue, which must be called on the main thread.
        _onFieldCreated.value = form
        _onFieldValidationState.value = validate.isValid
    }
}
