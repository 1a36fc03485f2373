/*
 * Holds one content entry with no nullable fields, built either empty or from a ContentResponse
 * whose missing values are filled with defaults. Both constructors use empty strings and lists, -1
 * for order, a new AmsImageModel and the current time for both dates. The two enum fields differ:
 * the empty constructor sets NONE, while the response constructor always goes through getByType.
 * Nested image data is wrapped in AmsImagesUsageModel and AmsImageModel.
 */
package com.valvirex.velmedex.domain.ams.model

import app.result.ResultMapper
import java.util.Date

class ContentModel {
    val text: String
    val elementType: ElementTypeEnum
    val image: String
    val accessibilityAltText: String
    val trackingId: String
    val linkType: LinkTypeEnum
    val url: String
    val imageUrl: String
    val division: String
    val deeplink: String
    val categoryId: String
    val productId: String
    val images: List<AmsImagesUsageModel>
    val updatedAt: Date
    val createdAt: Date
    val imageNames: AmsImageModel
    /**
     * -1 stands for an order the response did not supply, but a real -1 from the response looks
     * the same.
     */
    val order: Int
    val subCategoryId: String
    val title: String
    val row: String
    val position: String
    val tags: List<String>

    /**
     * Builds a placeholder with every field at its default, so no response is needed.
     */
    constructor() {
        text = ""
        elementType = ElementTypeEnum.NONE
        image = ""
        accessibilityAltText = ""
        trackingId = ""
        linkType = LinkTypeEnum.NONE
        url = ""
        imageUrl = ""
        division = ""
        deeplink = ""
        categoryId = ""
        productId = ""
        images = emptyList()
        updatedAt = Date()
        createdAt = Date()
        imageNames = AmsImageModel()
        order = -1
        subCategoryId = ""
        title = ""
        row = ""
        position = ""
        tags = emptyList()
    }

    constructor(dto: ContentResponse) {
        text = dto.text ?: ""
        // A missing elementType is passed to getByType as an empty string instead of being set to
        // NONE here.
        elementType = ElementTypeEnum.getByType(dto.elementType ?: "")
        image = dto.image ?: ""
        accessibilityAltText = dto.accessibilityAltText ?: ""
        trackingId = dto.trackingId ?: ""
        linkType = LinkTypeEnum.getByType(dto.linkType ?: "")
        url = dto.url ?: ""
        imageUrl = dto.imageUrl ?: ""
        division = dto.division ?: ""
        deeplink = dto.deeplink ?: ""
        categoryId = dto.categoryId ?: ""
        productId = dto.productId ?: ""
        // A null images list becomes empty; otherwise each item is wrapped one to one, in the same
        // order.
        images = dto.images?.let {
            it.map {
                AmsImagesUsageModel(it)
            }
        } ?: emptyList()
        // Each date is parsed only when its field is present. Otherwise it falls back to the time
        // this model is built.
        updatedAt = dto.updated_at?.let {
            // Hour, minute and second are single letters in this pattern, so 9:3:7 fits as well as
            // 09:03:07.
            ResultMapper.parseDate(it, "yyyy-MM-dd H:m:s")
        } ?: Date()
        createdAt = dto.created_at?.let {
            ResultMapper.parseDate(it, "yyyy-MM-dd H:m:s")
        } ?: Date()
        imageNames = dto.imageNames?.let {
            AmsImageModel(it)
        } ?: AmsImageModel()
        order = dto.order ?: -1
        subCategoryId = dto.subCategoryId ?: ""
        title = dto.title ?: ""
        row = dto.row ?: ""
        position = dto.position ?: ""
        // Tags are kept as given, duplicates and empty strings included.
        tags = dto.tags ?: emptyList()
    }
}
