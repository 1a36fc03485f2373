/*
 * Pairs a field type and a view id with a validation result. Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms

import androidx.annotation.Keep

import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.FieldType
import com.valvirex.wallet.barclays.app.presentation.common.forms.validations.Validation

@Keep
data class Field(
    val fieldType: FieldType,
    val viewId: Int,
    val validationResult: Validation
)
