/*
 * Models one field of a review template; every property is nullable, and a field can hold child
 * fields of the same type.
 */
package com.valvirex.common.utils.domain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewChoice

/**
 * Because fields holds more WriteReviewField objects, fields form a tree of any depth; value is
 * untyped, while values holds id and value pairs.
 */
data class WriteReviewField(
    val errorMessage: WriteReviewErrorMessage?,
    val id: String?,
    val fieldType: String?,
    val key: String?,
    val label: String?,
    val required: Boolean?,
    val helperText: String?,
    val prompt: String?,
    val compositeType: String?,
    val count: Int?,
    val hidden: Boolean?,
    val group: String?,
    val responsiveHint: String?,
    val choices: List<WriteReviewChoice>?,
    val inputType: String?,
    val answerType: String?,
    val maxLength: Int?,
    val fields: List<WriteReviewField>?,
    val value: Any?,
    val values: List<WriteReviewValue>?
)
