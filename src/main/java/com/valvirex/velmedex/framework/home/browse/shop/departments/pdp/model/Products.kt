/*
 * Holds one product as Gson reads it from JSON. Snake_case keys are mapped to camelCase properties
 * by field-level SerializedName annotations, and the remaining keys are matched by property name.
 * Nested ExtraUrls and ReviewsInfo objects are filled the same way.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except productRegionLinks is nullable, so a key missing from the JSON leaves that
 * value null. Price and salesPrice are whole numbers, and the sales dates and tag time are read as
 * Long values.
 */
data class Products(
    @field:SerializedName("product_album_photo_id")
    val productAlbumPhotoId: Int?,
    val image: String?,
    @field:SerializedName("photo_id")
    val photoId: Int?,
    @field:SerializedName("link_valid")
    val linkValid: String?,
    @field:SerializedName("extra_urls")
    val extraUrls: ExtraUrls?,
    val link: String?,
    val description: String?,
    @field:SerializedName("image_thumb_square")
    val imageThumbSquare: String?,
    val title: String?,
    @field:SerializedName("image_thumb")
    val imageThumb: String?,
    val price: Int?,
    @field:SerializedName("custom_cta_photo")
    val customCtaPhoto: String?,
    val currency: String?,
    @field:SerializedName("album_id")
    val albumId: Int?,
    val id: Int?,
    val categories: String?,
    val sku: String?,
    val category: List<Int>?,
    val stock: Int?,
    @field:SerializedName("link_text")
    val linkText: String?,
    @field:SerializedName("sales_start_date")
    val salesStartDate: Long?,
    @field:SerializedName("sales_price")
    val salesPrice: Int?,
    @field:SerializedName("sales_end_date")
    val salesEndDate: Long?,
    @field:SerializedName("datc_override")
    val datcOverride: String?,
    @field:SerializedName("reviews_info")
    val reviewsInfo: ReviewsInfo?,
    @field:SerializedName("product_region_links")
    val productRegionLinks: List<String>,
    @field:SerializedName("product_tagged_at")
    val productTaggedAt: Long?
)
