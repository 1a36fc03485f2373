/*
 * Validates one text input through FormValidatable and returns a copy with the outcome, turning
 * the error message resource into text through a weakly held Context.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput

import android.content.Context
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.common.utils.validations.FormValidatable
import java.lang.ref.WeakReference

class ValidationHelper(override val fieldsValidationCache: MutableMap<Int, Boolean>, context: Context) :
    FormValidatable {
    private val contextRef = WeakReference(context)

    fun validateFieldValue(component: DataFieldTextInput): DataFieldTextInput {
        val result = validateField(component.value, component.fieldType, component.id)
        // msgError becomes null whenever validation reports no message resource.
        return component.copy(
            isValid = result.isValid,
            msgError = result.validationErrorMessage?.let { contextRef.getStringOrEmpty(it) },
        )
    }
}
