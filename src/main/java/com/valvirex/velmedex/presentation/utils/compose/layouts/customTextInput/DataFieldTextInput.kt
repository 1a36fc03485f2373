/*
 * Holds one text input's label, value, validity, error message and FieldType; ValidationHelper
 * returns updated copies of it.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput

import com.valvirex.common.utils.validations.models.FieldType

data class DataFieldTextInput(
    val id: Int = 0,
    val label: String,
    var value: String? = null,
    var msgError: String? = null,
    var isValid: Boolean = false,
    val fieldType: FieldType
)
