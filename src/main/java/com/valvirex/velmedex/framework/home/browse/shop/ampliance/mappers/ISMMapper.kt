/*
 * Maps an ISM response tree into domain ISM objects, with one private method per nested type,
 * called top-down from mapISMResponseToDomain. Absent strings become empty strings and absent
 * lists become empty lists. Meta, platforms and the image flip and chroma values keep whatever
 * nullability they arrive with. No state is held between calls.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ContentImage
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISM
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISMContent
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISMContentItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISMItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ImageVariation
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MediaContentImage
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MetaData
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.Platforms
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ContentImageResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ISMContentResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ISMItemResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ISMResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ISMSubContent
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ImageVariationResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.MediaContentImageResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.MetaDataResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.PlatformsResponse

class ISMMapper {

    /**
     * A null response, or one without ism, still returns an ISM whose content list is empty.
     */
    fun mapISMResponseToDomain(ismResponse: ISMResponse?): ISM {
        return ISM(
            ism = mapISMContent(ismResponse?.ism)
        )
    }

    private fun mapISMContent(ismContent: ISMSubContent?): ISMContent {
        return ISMContent(
            contentItems = ismContent?.contentItems?.map { mapContentItem(it) } ?: emptyList()
        )
    }

    /**
     * Meta stays null when absent; it is not defaulted.
     */
    private fun mapContentItem(contentItem: ISMContentResponse): ISMContentItem {
        return ISMContentItem(
            meta = contentItem.meta?.let { mapMetaData(it) },
            name = contentItem.name.orEmpty(),
            categoryId = contentItem.categoryId.orEmpty(),
            items = contentItem.items?.map { mapISMItem(it) } ?: emptyList()
        )
    }

    /**
     * Every string field defaults to empty and contentImage to an empty list. Platforms stays null
     * when absent.
     */
    private fun mapISMItem(item: ISMItemResponse): ISMItem {
        return ISMItem(
            meta = item.meta?.let { mapMetaData(it) },
            title = item.title.orEmpty(),
            linkTypeValue = item.linkTypeValue.orEmpty(),
            elementType = item.elementType.orEmpty(),
            linkType = item.linkType.orEmpty(),
            contentImage = item.contentImage?.map { mapContentImage(it) } ?: emptyList(),
            platforms = item.platforms?.let { mapPlatforms(it) },
            position = item.position.orEmpty(),
            trackingId = item.trackingId.orEmpty()
        )
    }

    private fun mapContentImage(contentImage: ContentImageResponse): ContentImage {
        // The image is mapped even when null, which yields a MediaContentImage whose fields are
        // all empty. The flip and chroma values are passed through with no defaulting.
        return ContentImage(
            image = mapMediaContentImage(contentImage.image),
            altText = contentImage.altText.orEmpty(),
            variations = contentImage.variations?.map {
                // Only the variation value is carried over from each variation response.
                ImageVariation(
                    variation = it.variation,
                )
            } ?: emptyList(),
            fliph = contentImage.fliph,
            flipv = contentImage.flipv,
            enableChroma = contentImage.enableChroma,
            chromaQuality = contentImage.chromaQuality,

        )
    }

    /**
     * Accepts null so callers need no check, and every field falls back to an empty string.
     */
    private fun mapMediaContentImage(image: MediaContentImageResponse?): MediaContentImage {
        return MediaContentImage(
            id = image?.id.orEmpty(),
            name = image?.name.orEmpty(),
            endpoint = image?.endpoint.orEmpty(),
            defaultHost = image?.defaultHost.orEmpty(),
            source = image?.source.orEmpty(),
            mimeType = image?.mimeType.orEmpty(),
        )
    }

    /**
     * Serves both content-item and item meta, so both carry the same three fields.
     */
    private fun mapMetaData(metaData: MetaDataResponse): MetaData {
        return MetaData(
            schema = metaData.schema.orEmpty(),
            name = metaData.name.orEmpty(),
            deliveryId = metaData.deliveryId.orEmpty()
        )
    }

    /**
     * The ios and android values are copied without conversion.
     */
    private fun mapPlatforms(platformsResponse: PlatformsResponse): Platforms {
        return Platforms(
            ios = platformsResponse.ios,
            android = platformsResponse.android
        )
    }
}
