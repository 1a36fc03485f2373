/*
 * Maps form field view ids to the FieldType that selects their rule chain in
 * FormValidatable.getValidationRules: one map for the registration form and one for a single
 * address field, whose phone entry uses the optional-phone chain.
 */
package com.valvirex.wallet.barclays.app.presentation.common.forms.validations

import com.valvirex.wallet.barclays.R

val registerFormFieldConfiguration = hashMapOf(
            R.id.text_field_first_name to FieldType.FIRST_NAME_REGISTER,
            R.id.text_field_last_name to FieldType.LAST_NAME,
            R.id.text_field_password to FieldType.PASSWORD,
            R.id.text_field_password_match to FieldType.MATCH_PASSWORD,
            R.id.text_field_email to FieldType.EMAIL,
            R.id.text_field_phone to FieldType.OPTIONAL_DAY_PHONE)

val registerAddressTestConfiguration = hashMapOf(
    R.id.first_name_input_layout_promise to FieldType.ADDRESS_LINE_1)
