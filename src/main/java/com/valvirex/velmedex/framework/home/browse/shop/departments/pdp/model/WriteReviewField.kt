/*
 * Gson-mapped description of one write-review form field. Every property is nullable, so a key
 * absent from the JSON stays null, and @SerializedName maps the snake_case keys.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Fields nest through fields, so a composite entry carries its own sub-fields. value is typed
 * Any?, so Gson fills it with whatever JSON type arrives, numbers as Double.
 */
data class WriteReviewField(
    @SerializedName("error_message")
    val errorMessage: WriteReviewErrorMessage?,
    val id: String?,
    @SerializedName("field_type")
    val fieldType: String?,
    val key: String?,
    val label: String?,
    val required: Boolean?,
    @SerializedName("helper_text")
    val helperText: String?,
    val prompt: String?,
    @SerializedName("composite_type")
    val compositeType: String?,
    val count: Int?,
    val hidden: Boolean?,
    val group: String?,
    @SerializedName("responsive_hint")
    val responsiveHint: String?,
    val choices: List<WriteReviewChoice>?,
    @SerializedName("input_type")
    val inputType: String?,
    @SerializedName("answer_type")
    val answerType: String?,
    @SerializedName("max_length")
    val maxLength: Int?,
    val fields: List<WriteReviewField>?,
    val value: Any?,
    val values: List<WriteReviewValue>?
)
