/*
 * Turns a color-variant response into one flat, read-only model, replacing absent values with
 * empty strings, zeros, empty lists or SizeVariantOptions.NONE. There are two sources:
 * ColorsResult yields names, prices, stock and one preview image, while SwatchesResult yields
 * images filtered and ordered by a caller-supplied placement list, plus picture groups built by
 * groupByPicture. isSelected is the only mutable field, set by the four-argument constructor or
 * later by callers.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.ColorsResult
import com.valvirex.velmedex.domain.home.browse.search.model.responses.ImagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.CCLevelBadge
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.CCLevelMarketingFlag
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.SwatchesResult

class ColorModel {

    val id: String
    val shortDescription: String
    val name: String
    val effectivePrice: Double
    val regularPrice: Double
    val priceType: String
    val percentageOff: Double
    val productImageUrl: List<ImagesModel>
    val swatchImageUrl: String

    val inventoryCount: String
    val backOrderInventoryCount: String
    val defaultSizeVariantId: SizeVariantOptions
    val skuSizes: List<String>
    val subCategoryIds: List<String>
    val marketingFlags: List<String>
    val vendorName: String
    val madeToOrder: Boolean
    val eligibleReturnLocationType: String
    val estimatedDaysToShip: String

    val productLargeImageUrl: List<ImagesModel>
    val pictureIds: List<List<String>>

    /**
     * Defaults to false in every constructor except the four-argument one, which sets it after the
     * full swatch mapping has run.
     */
    var isSelected = false
    val nameFromColors: String
    val marketingFlagsFromColors: List<String>
    
    val badges: List<CCLevelBadge>
    val ccMarketingFlagsDetails: List<CCMarketingFlagDetail>
    val ccLevelMarketingFlags: List<CCLevelMarketingFlag>


    /**
     * Empty placeholder: every field holds an empty or zero value.
     */
    constructor() {
        this.id = ""
        this.shortDescription = ""
        this.name = ""
        this.effectivePrice = 0.0
        this.regularPrice = 0.0
        this.priceType = ""
        this.percentageOff = 0.0
        this.productImageUrl = emptyList()
        this.swatchImageUrl = ""
        this.inventoryCount = ""
        this.backOrderInventoryCount = ""
        this.defaultSizeVariantId = SizeVariantOptions.NONE
        this.skuSizes = emptyList()
        this.subCategoryIds = emptyList()
        this.marketingFlags = emptyList()
        this.vendorName = ""
        this.madeToOrder = false
        this.eligibleReturnLocationType = ""
        this.estimatedDaysToShip = ""
        this.productLargeImageUrl = emptyList()
        this.pictureIds = emptyList()
        this.nameFromColors = ""
        this.marketingFlagsFromColors = emptyList()
        this.badges = emptyList()
        this.ccMarketingFlagsDetails = emptyList()
        this.ccLevelMarketingFlags = emptyList()
    }

    /**
     * From a ColorsResult, productLargeImageUrl, pictureIds, badges and ccLevelMarketingFlags are
     * always empty.
     */
    constructor(response: ColorsResult) {
        this.id = response.id ?: ""
        this.shortDescription = response.shortDescription ?: ""
        this.name = response.name ?: ""
        this.effectivePrice = response.effectivePrice?.toDouble() ?: 0.0
        this.regularPrice = response.regularPrice?.toDouble() ?: 0.0
        this.priceType = response.priceType ?: ""
        this.percentageOff = response.percentageOff?.toDoubleOrNull() ?: 0.0
        this.productImageUrl = imagesResponseToModel(response.images)
        // The base URL is prepended even when no "swatchImage" entry exists, so this value is then
        // the bare base URL, never an empty string.
        this.swatchImageUrl = "https://www.shop.example/" +
                (response.images?.firstOrNull { it.type == "swatchImage" }?.path ?: "")
        this.inventoryCount = response.inventoryCount ?: ""
        this.backOrderInventoryCount = response.backOrderInventoryCount ?: ""
        this.defaultSizeVariantId =
            SizeVariantOptions.getSizeVariantByValue(response.defaultSizeVariantId ?: "")
        this.skuSizes = response.skuSizes ?: emptyList()
        this.subCategoryIds = response.subCategoryIds ?: emptyList()
        this.marketingFlags = response.marketingFlags ?: emptyList()
        this.vendorName = response.vendorName ?: ""
        this.madeToOrder = response.madeToOrder ?: false
        this.eligibleReturnLocationType = response.eligibleReturnLocationType ?: ""
        this.estimatedDaysToShip = response.estimatedDaysToShip ?: ""
        this.productLargeImageUrl = emptyList()
        this.pictureIds = emptyList()
        this.nameFromColors = response.originalStyleTitle ?: ""
        this.marketingFlagsFromColors = response.originalStyleMarketingFlags ?: emptyList()
        this.badges = emptyList()
        this.ccMarketingFlagsDetails = response.ccMarketingFlagsDetails ?: emptyList()
        this.ccLevelMarketingFlags = emptyList()
    }

    /**
     * Fields with no counterpart in SwatchesResult (stock, sizes, vendor, shipping) keep empty
     * defaults.
     */
    constructor(
        swatchesResult: SwatchesResult,
        modelSizePlacement: List<String>
    ) {
        this.priceType = ""
        this.inventoryCount = ""
        this.backOrderInventoryCount = ""
        this.defaultSizeVariantId = SizeVariantOptions.NONE
        this.skuSizes = emptyList()
        this.subCategoryIds = emptyList()
        this.vendorName = ""
        this.madeToOrder = false
        this.eligibleReturnLocationType = ""
        this.estimatedDaysToShip = ""
        this.id = swatchesResult.ccId ?: ""
        this.shortDescription = swatchesResult.ccShortDescription ?: ""
        this.name = swatchesResult.name ?: ""
        // The placement list is copied, so the caller's list is not changed by the insertion. For
        // example, ["av1","p1"] becomes ["av1","p01","p1"], and ["av1"] becomes ["av1","p01"].
        this.productImageUrl = swatchesResult.imageResources?.let { imageResources ->
            val newModelSizeList = modelSizePlacement.toMutableList()
            // "p01" goes right before "p1" when present, otherwise at the end
            if (newModelSizeList.indexOf("p1") != -1) {
                newModelSizeList.add(newModelSizeList.indexOf("p1"), "p01")
            } else {
                newModelSizeList.add("p01")
            }
            // Keeps types without an underscore whose lowercase form contains "av" or equals
            // "p01". "av2" passes, "AV_2" fails and a null type fails.
            imageResources.filter {
                val type = it.type
                type != null && !type.contains("_") &&
                        (type.lowercase().contains("av") || type.lowercase() == "p01")
            }
                .sortedWith(
                    // types listed in the placement come first, in placement order
                    compareBy(
                        { !newModelSizeList.contains(it.type?.lowercase()) },
                        { newModelSizeList.indexOf(it.type?.lowercase()) }
                    )
                )
                .map { ImagesModel(it.type ?: "", it.path ?: "") }
        } ?: emptyList()
        // Built from all image resources, not only those kept in productImageUrl.
        this.pictureIds = swatchesResult.imageResources?.groupByPicture() ?: emptyList()
        this.effectivePrice = swatchesResult.effectivePrice?.toDouble() ?: 0.0
        this.regularPrice = swatchesResult.regularPrice?.toDouble() ?: 0.0
        this.percentageOff = swatchesResult.percentageOff?.toDoubleOrNull() ?: 0.0
        this.marketingFlags = swatchesResult.ccMarketingFlags ?: emptyList()
        // The type "S" is matched ignoring case, and the path is stored as given, with no base URL
        // added as the ColorsResult constructor does.
        this.swatchImageUrl =
            swatchesResult.imageResources?.firstOrNull { it.type.equals("S", true) }?.path
                ?: ""
        // Only types ending in "vli" are kept. Appending "vli" ranks a plain "vli" type after the
        // placement entries. Types missing from the list compare equal on both keys, and the
        // stable sort keeps their original order. With placement ["p1vli"] and types
        // ["xvli","vli","p1vli"], the result is p1vli, vli, xvli.
        this.productLargeImageUrl = swatchesResult.imageResources?.let { imageResources ->
            val newModelSizeList = modelSizePlacement.toMutableList()
            newModelSizeList.add("vli")
            imageResources.filter {
                it.type?.lowercase()?.endsWith("vli") == true
            }
                .sortedWith(
                    compareBy(
                        { !newModelSizeList.contains(it.type?.lowercase()) },
                        { newModelSizeList.indexOf(it.type?.lowercase()) }
                    )
                )
                .map { ImagesModel(it.type ?: "", it.path ?: "") }
        } ?: emptyList()
        this.nameFromColors = swatchesResult.styleName ?: ""
        this.marketingFlagsFromColors = swatchesResult.styleMarketingFlagsDetails ?: emptyList()
        this.badges = swatchesResult.badges ?: emptyList()
        this.ccMarketingFlagsDetails = emptyList()
        this.ccLevelMarketingFlags = swatchesResult.ccLevelMarketingFlags ?: emptyList()
    }

    constructor(
        swatchesResult: SwatchesResult,
        modelSizePlacement: List<String>,
        isSelected: Boolean
    ) : this(swatchesResult, modelSizePlacement) {
        this.isSelected = isSelected
    }

    /**
     * Yields at most one image. A "pristineImage" entry is preferred and a "thumbImage" entry is
     * the fallback; either gets the base URL prefixed. A null list or a list with neither type
     * yields an empty list.
     */
    private fun imagesResponseToModel(images: List<ImagesResponse>?): List<ImagesModel> {
        val imageList = mutableListOf<ImagesModel>()
        if (images != null) {
            val pristineImage = images.firstOrNull { it.type == "pristineImage" }
            if (pristineImage != null) {
                imageList.add(
                    ImagesModel(
                        pristineImage.type ?: "",
                        "https://www.shop.example/" + (pristineImage.path ?: "")
                    )
                )
            } else {
                val thumbnailImage = images.firstOrNull { it.type == "thumbImage" }
                if (thumbnailImage != null) {
                    imageList.add(
                        ImagesModel(
                            thumbnailImage.type ?: "",
                            "https://www.shop.example/" + (thumbnailImage.path ?: "")
                        )
                    )
                } else {
                    listOf(ImagesModel())
                }
            }
        }
        return imageList
    }
}
/**
 * AV and UNDERSCORE set the grouping rules used by groupByPicture.
 */
private const val AV = "av"
private const val BASE_URL = "https://www.shop.example/"
private const val NO_INDEX = -1
private const val P1 = "p1"
private const val PRISTINE_IMAGE = "pristineImage"
private const val SWATCH_IMAGE = "swatchImage"
private const val SWATCH_TYPE = "S"
private const val SWATCH_TYPE_P01 = "p01"
private const val SWATCH_TYPE_VLI = "vli"
private const val THUMB_IMAGE = "thumbImage"
private const val UNDERSCORE = "_"

// File name of the last path segment, without its extension.
fun String.fileNameFromPath(): String {
    // "img/a/b.c.jpg" gives "b". A string with no "/" or "." is returned whole, and "" gives "".
    return split("/").last().split(".").first()
}

// Groups "av" images by the part of their type before the first underscore; all other images form the last group.
fun List<ImagesResponse>.groupByPicture(): List<List<String>> {
    // The non-"av" file names become one list, which is appended as the last group even when it is
    // empty.
    val pristineImages = this.filter { !(it.type ?: "").lowercase().startsWith(AV) }
        .map { (it.path ?: "").fileNameFromPath() }
    // The group key is the text before the first underscore in its original case, so "AV1_x" and
    // "av1_y" land in different groups. Groups keep the order in which their keys first appear.
    // For types ["av1_a","av1_b","av2_a","p01"], the result is [[a,b],[a of av2],[p01's file
    // name]].
    val videosImage = this.filter { (it.type ?: "").lowercase().startsWith(AV) }
        .groupBy {
            (it.type ?: "").split(UNDERSCORE).first()
        }.mapValues { it.value.map { video -> (video.path ?: "").fileNameFromPath() } }
    return videosImage.values.toMutableList().apply { add(pristineImages) }
}
