/*
 * Describes one form field as reported in a write-review error, with its layout, validation,
 * choices, nested fields and current value or values.
 */
package com.valvirex.common.utils.domain

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewChoice

/**
 * All properties are nullable, and value is typed Any?, so data-class equality on value depends on
 * that object's own equals.
 */
data class WriteReviewErrorField(
	val error_message: WriteReviewMessage?,
	val id: String?,
	val field_type: String?,
	val key: String?,
	val label: String?,
	val required: Boolean?,
	val helper_text: String?,
	val prompt: String?,
	val composite_type: String?,
	val count: Int?,
	val hidden: Boolean?,
	val group: String?,
	val responsive_hint: String?,
	val choices: List<WriteReviewChoice>?,
	val input_type: String?,
	val answer_type: String?,
	val max_length: Int?,
	val fields: List<WriteReviewField>?,
	val value: Any?,
	val values: List<WriteReviewValue>?
)
