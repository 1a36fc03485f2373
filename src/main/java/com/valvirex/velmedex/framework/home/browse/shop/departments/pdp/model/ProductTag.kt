package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * Product Tag data class
 * @property tagType Type of the tags
 * @property tags Tags of this type
 */
data class ProductTag(
    val tagType: String,
    val tags: List<Tag>
)
