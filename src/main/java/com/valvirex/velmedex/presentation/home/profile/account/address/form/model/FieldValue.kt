/*
 * Pairs one entered string with an integer id and its FieldType.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form.model

import com.valvirex.common.utils.validations.models.FieldType

data class FieldValue(
    val id: Int,
    val fieldType: FieldType,
    val value: String
)
