/*
 * Turns a nullable AmsPagesContentResponse into a page model whose fields are never null, or
 * builds an all-default page. Missing strings become empty, missing flags become false, missing
 * timestamps become the current time, and a missing content list becomes an empty list. Each
 * content entry is wrapped in ContentModel. AmsPagesModel builds one of these for each page
 * response.
 */
package com.valvirex.velmedex.domain.ams.model

import app.result.ResultMapper
import java.util.Date

class AmsPagesContentModel {

    val id: String
    val customerModuleId: String
    val name: String
    val categoryId: String
    val disableEdit: Boolean
    val live: Boolean
    val updatedAt: Date
    val createdAt: Date
    val content: List<ContentModel>

    /**
     * AMS pages content constructor configured for dto entity
     *
     * @param dto
     * @constructor
     */
    constructor(dto: AmsPagesContentResponse) {
        id = dto._id ?: ""
        customerModuleId = dto.customerModuleId ?: ""
        name = dto.name ?: ""
        categoryId = dto.categoryId ?: ""
        disableEdit = dto.disableEdit ?: false
        live = dto.live ?: false
        // Both timestamps use the same pattern, and the current-time fallback covers any null
        // coming out of this chain, so updatedAt and createdAt are never null.
        updatedAt = dto.updated_at?.let { ResultMapper.parseDate(it, "yyyy-MM-dd H:m:s") } ?: Date()
        createdAt = dto.created_at?.let { ResultMapper.parseDate(it, "yyyy-MM-dd H:m:s") } ?: Date()
        content = dto.content?.map { ContentModel(it) } ?: listOf()
    }

    /**
     * AMS pages content constructor configured for default values
     *
     * @constructor
     */
    constructor() {
        id = ""
        customerModuleId = ""
        name = ""
        categoryId = ""
        disableEdit = false
        live = false
        updatedAt = Date()
        createdAt = Date()
        content = listOf()
    }
}
