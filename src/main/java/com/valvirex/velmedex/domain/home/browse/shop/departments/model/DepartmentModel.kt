/*
 * Describes one department or category node with its images, related ids and optional links;
 * children is a var, so the nested DepartmentModel list can be set after construction to form a
 * tree.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.model

import java.io.Serializable

/**
 * Java serialization throws NotSerializableException if heroCategory or any element of tags or
 * products is not serializable.
 */
data class DepartmentModel(
    val id: String,
    val name: String,
    val images: List<Image>,
    val parentCategoryIds: List<String>,
    val tags: List<Any?>,
    val subCategoryIds: List<String>,
    val type: String,
    val heroCategory: Any? = null,
    val products: List<Any?>,
    val deepLink: String? = null,
    val newDeepLink: String? = null,
    val customUrl: String? = null,
    var children: List<DepartmentModel>? = null
) : Serializable
