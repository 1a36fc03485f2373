package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.ImagesResponse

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
    // Keeps the text before the first dot of the last segment, so "img/abc.v2.jpg" gives "abc"; a
    // path ending in "/" gives "".
    return split("/").last().split(".").first()
}

// Groups "av" images by the part of their type before the first underscore; all other images form the last group.
fun List<ImagesResponse>.groupByPicture(): List<List<String>> {
    val pristineImages = this.filter { !(it.type ?: "").lowercase().startsWith(AV) }
        .map { (it.path ?: "").fileNameFromPath() }
    val videosImage = this.filter { (it.type ?: "").lowercase().startsWith(AV) }
        .groupBy {
            (it.type ?: "").split(UNDERSCORE).first()
        }.mapValues { it.value.map { video -> (video.path ?: "").fileNameFromPath() } }
    // The non-"av" group is always appended last, even when empty, so the result is never empty.
    return videosImage.values.toMutableList().apply { add(pristineImages) }
}
