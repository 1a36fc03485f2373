/*
 * Holds one item of a JSON response that Gson maps into Kotlin properties. Each @SerializedName
 * ties a snake_case key to a camelCase property, so "share_count": 3 ends up as shareCount = 3.
 * Properties without the annotation, such as id, title or notes, are matched by their own names.
 * Nested objects are read into their own model types in the same pass. Most time fields are Long
 * values, while permissionStartsAt and permissionEndst are kept as raw Strings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property, so
 * two parsed items with the same field values compare equal. The lists timeBasedProducts,
 * tagAlbumIds, mentions, taggedUsernames and categories are declared with non-null types. By
 * contrast, boundingBoxProducts and products are declared nullable, along with every scalar field.
 */
data class Data (

  @SerializedName("submitted_at") val submittedAt : Long?,
  @SerializedName("user_name") val userName : String?,
  val source : String?,
  @SerializedName("thumbnail_url") val thumbnailUrl : String?,
  @SerializedName("source_url") val sourceUrl : String?,
  @SerializedName("connected_user_id") val connectedUserId : Int?,
  @SerializedName("tagged_at") val taggedAt : Long?,
  @SerializedName("content_type") val contentType : String?,
  @SerializedName("exist_in") val existIn : Int?,
  @SerializedName("big_url") val bigUrl : String?,
  @SerializedName("photo_title") val photoTitle : String?,
  @SerializedName("medium_url") val mediumUrl : String?,
  val id : Int?,
  val height : Int?,
  @SerializedName("avatar_url") val avatarUrl : String?,
  val width : Int?,
  val messaged : Boolean?,
  @SerializedName("platform_link") val platformLink : String?,
  val title : String?,
  @SerializedName("time_based_products") val timeBasedProducts : List<String>,
  @SerializedName("share_count") val shareCount : Int?,
  val archived : Boolean?,
  @SerializedName("unread_count") val unreadCount : Int?,
  @SerializedName("is_starred") val isStarred : Boolean?,
  @SerializedName("updated_at") val updatedAt : Long?,
  @SerializedName("album_photo_id") val albumPhotoId : Int?,
  @SerializedName("album_id") val albumId : Int?,
  @SerializedName("permissioned_at") val permissionedAt : Long?,
  val notes : String?,
  @SerializedName("submitter_link") val submitterLink : String?,
  @SerializedName("engagement_rate") val engagementRate : Double?,
  val scheduler : String?,
  @SerializedName("custom_order") val customOrder : String?,
  @SerializedName("bounding_box_products") val boundingBoxProducts : List<BoundingBoxProducts>?,
  @SerializedName("approved_by_username") val approvedByUsername : String?,
  @SerializedName("tag_album_ids") val tagAlbumIds : List<String>,
  @SerializedName("alt_text") val altText : String?,
  val mentions : List<String>,
  @SerializedName("is_scheduled") val isScheduled : Boolean?,
  @SerializedName("num_of_permission_uploads") val numOfPermissionUploads : Int?,
  @SerializedName("created_at") val createdAt : Long?,
  @SerializedName("approved_on_date") val approvedOnDate : Long?,
  @SerializedName("deleted_at") val deletedAt : Long?,
  @SerializedName("tagged_usernames") val taggedUsernames : List<String>,
  @SerializedName("video_settings") val videoSettings : VideoSettings?,
  @SerializedName("page_id") val pageId : String?,
  val subtype : String?,
  @SerializedName("permission_starts_at") val permissionStartsAt : String?,
  val resized : Boolean?,
  val viewport : ViewPort?,
  val categories : List<String>,
  @SerializedName("permission_ends_at") val permissionEndst : String?,
  val products : List<Products>?,
  @SerializedName("obreza_cdn_photos") val obrezaCdnPhotos : ObrezaCdnPhotos?
)
