/*
 * Places a product in the merchandise hierarchy from division down to subclass, with identifying
 * numbers.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class MerchandiseHierarchy(
    val divisionDescription: String,
    val departmentDescription: String,
    val classDescription: String,
    val subclassDescription: String,
    val merchHierarchyId: String,
    val departmentNumber: String
)
