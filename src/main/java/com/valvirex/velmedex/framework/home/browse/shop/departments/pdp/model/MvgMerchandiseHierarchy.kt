/*
 * Holds a product's merchandise hierarchy (division, department, class and subclass descriptions
 * plus IDs), filled by Gson from snake_case JSON keys; a key absent from the payload leaves its
 * field null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * The department number and hierarchy ID are kept as strings, not numbers.
 */
data class MvgMerchandiseHierarchy(
    @SerializedName("class_description")
    val classDescription: String?,
    @SerializedName("department_description")
    val departmentDescription: String?,
    @SerializedName("department_number")
    val departmentNumber: String?,
    @SerializedName("division_description")
    val divisionDescription: String?,
    @SerializedName("merch_hierarchy_id")
    val merchHierarchyId: String?,
    @SerializedName("subclass_description")
    val subclassDescription: String?
)
