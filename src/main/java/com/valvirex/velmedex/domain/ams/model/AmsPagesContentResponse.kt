/*
 * Every field is nullable with a null default, so partial payloads still construct;
 * AmsPagesContentModel replaces each null with a default.
 */
package com.valvirex.velmedex.domain.ams.model

data class AmsPagesContentResponse(
    val _id : String? = null,
    val customerModuleId : String? = null,
    val name: String? =null,
    val categoryId: String? = null,
    val disableEdit: Boolean? =null,
    val live: Boolean? = null,
    val updated_at: String? =null,
    val created_at: String? = null,
    val content : List<ContentResponse>? = null
)
