/*
 * Maps form text-field view ids to the validation FieldType each field uses, and picks the
 * drawable shown beside a field that passes validation. A caller looks up a field's id to get its
 * type, then passes that type to getValidFieldIcon.
 */
package com.valvirex.velmedex.common.forms.validations

import androidx.annotation.DrawableRes
import com.valvirex.velmedex.common.R
import com.valvirex.common.utils.validations.models.FieldType
import com.valvirex.common.utils.validations.models.FieldType.ADDRESS_LINE_1
import com.valvirex.common.utils.validations.models.FieldType.EMAIL
import com.valvirex.common.utils.validations.models.FieldType.FIRST_NAME_REGISTER
import com.valvirex.common.utils.validations.models.FieldType.LAST_NAME
import com.valvirex.common.utils.validations.models.FieldType.MATCH_PASSWORD
import com.valvirex.common.utils.validations.models.FieldType.OPTIONAL_DAY_PHONE
import com.valvirex.common.utils.validations.models.FieldType.PASSWORD

/**
 * Keyed by resource id, so each field appears once. Looking up an id that is not listed returns
 * null from Kotlin's map get.
 */
val registerFormFieldConfiguration = hashMapOf(
    R.id.text_field_first_name to FIRST_NAME_REGISTER,
    R.id.text_field_last_name to LAST_NAME,
    R.id.text_field_password to PASSWORD,
    R.id.text_field_password_match to MATCH_PASSWORD,
    R.id.account_register_text_field_email to EMAIL,
    R.id.text_field_phone to OPTIONAL_DAY_PHONE
)

val registerAddressTestConfiguration = hashMapOf(
    R.id.first_name_input_layout_promise to ADDRESS_LINE_1
)

@DrawableRes
fun getValidFieldIcon(fieldType: FieldType): Int {
    // Only PASSWORD and EMAIL get the valid-field drawable. Every other type returns 0, the null
    // resource id.
    val icon = when (fieldType) {
        PASSWORD, EMAIL -> R.drawable.ic_valid_field
        else -> 0
    }
    return icon
}
