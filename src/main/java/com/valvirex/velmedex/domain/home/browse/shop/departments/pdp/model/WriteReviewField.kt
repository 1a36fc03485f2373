/*
 * Describes a tree of fields: fields nests further WriteReviewField entries beside choices and an
 * optional WriteReviewErrorMessage, and all twenty properties are nullable with no defaults.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

/**
 * Because value is typed Any?, readers must check or cast it before use.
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
