/*
 * Describes one field of a write-review form together with its error message. Every property is
 * nullable and defaults to null, so any subset may be given and an omitted value stays null.
 * error_message holds a WriteReviewMessage, imported under the alias ErrorMessage.
 */
package app.result

import com.valvirex.common.utils.domain.WriteReviewMessage as ErrorMessage

data class WriteReviewErrorField(
    public val error_message: ErrorMessage? = null,
    public val id: String? = null,
    public val field_type: String? = null,
    public val key: String? = null,
    public val label: String? = null,
    public val required: Boolean? = null,
    public val helper_text: String? = null,
    public val prompt: String? = null,
    public val composite_type: String? = null,
    public val count: Int? = null,
    public val hidden: Boolean? = null,
    public val group: String? = null,
    public val responsive_hint: String? = null,
    public val choices: List<Any>? = null,
    public val input_type: String? = null,
    public val answer_type: String? = null,
    public val max_length: Int? = null,
    public val fields: List<Any>? = null,
    public val value: Any? = null,
    public val values: List<Any>? = null
)
