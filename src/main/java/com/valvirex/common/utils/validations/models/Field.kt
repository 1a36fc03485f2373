/*
 * Pairs a form field's type and view id with its latest validation result.
 */
package com.valvirex.common.utils.validations.models

data class Field(
    val fieldType: FieldType,
    val viewId: Int,
    val validationResult: Validation
)
