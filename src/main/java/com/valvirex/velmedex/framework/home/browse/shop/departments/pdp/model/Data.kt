package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import mc0.c_2

/**
 * Every field except five lists is nullable, so any of them may be absent. timeBasedProducts,
 * tagAlbumIds, mentions, taggedUsernames and categories are declared non-null and are read without
 * null checks, while products and boundingBoxProducts must be null-checked. The other timestamps
 * are Long, but permissionStartsAt and permissionEndst are Strings, so don't compare them with the
 * Long values directly. Equality and hashCode cover every field.
 */
data class Data (

  @c_2("submitted_at") val submittedAt : Long?,
  @c_2("user_name") val userName : String?,
  val source : String?,
  @c_2("thumbnail_url") val thumbnailUrl : String?,
  @c_2("source_url") val sourceUrl : String?,
  @c_2("connected_user_id") val connectedUserId : Int?,
  @c_2("tagged_at") val taggedAt : Long?,
  @c_2("content_type") val contentType : String?,
  @c_2("exist_in") val existIn : Int?,
  @c_2("big_url") val bigUrl : String?,
  @c_2("photo_title") val photoTitle : String?,
  @c_2("medium_url") val mediumUrl : String?,
  val id : Int?,
  val height : Int?,
  @c_2("avatar_url") val avatarUrl : String?,
  val width : Int?,
  val messaged : Boolean?,
  @c_2("platform_link") val platformLink : String?,
  val title : String?,
  @c_2("time_based_products") val timeBasedProducts : List<String>,
  @c_2("share_count") val shareCount : Int?,
  val archived : Boolean?,
  @c_2("unread_count") val unreadCount : Int?,
  @c_2("is_starred") val isStarred : Boolean?,
  @c_2("updated_at") val updatedAt : Long?,
  @c_2("album_photo_id") val albumPhotoId : Int?,
  @c_2("album_id") val albumId : Int?,
  @c_2("permissioned_at") val permissionedAt : Long?,
  val notes : String?,
  @c_2("submitter_link") val submitterLink : String?,
  @c_2("engagement_rate") val engagementRate : Double?,
  val scheduler : String?,
  @c_2("custom_order") val customOrder : String?,
  @c_2("bounding_box_products") val boundingBoxProducts : List<BoundingBoxProducts>?,
  @c_2("approved_by_username") val approvedByUsername : String?,
  @c_2("tag_album_ids") val tagAlbumIds : List<String>,
  @c_2("alt_text") val altText : String?,
  val mentions : List<String>,
  @c_2("is_scheduled") val isScheduled : Boolean?,
  @c_2("num_of_permission_uploads") val numOfPermissionUploads : Int?,
  @c_2("created_at") val createdAt : Long?,
  @c_2("approved_on_date") val approvedOnDate : Long?,
  @c_2("deleted_at") val deletedAt : Long?,
  @c_2("tagged_usernames") val taggedUsernames : List<String>,
  @c_2("video_settings") val videoSettings : VideoSettings?,
  @c_2("page_id") val pageId : String?,
  val subtype : String?,
  @c_2("permission_starts_at") val permissionStartsAt : String?,
  val resized : Boolean?,
  val viewport : ViewPort?,
  val categories : List<String>,
  @c_2("permission_ends_at") val permissionEndst : String?,
  val products : List<Products>?,
  @c_2("obreza_cdn_photos") val obrezaCdnPhotos : ObrezaCdnPhotos?
)
