/*
 * Describes a department-hierarchy lookup either by category and parent names or by department id.
 */
package com.valvirex.velmedex.domain.home.deeplink

sealed class DepartmentHierarchySearchModel {
    /**
     * Both names default to empty strings, so this case can be built with neither name given.
     */
    data class CategorySearchModel(
        val name: String = "",
        val parentName: String = "",
    ) : DepartmentHierarchySearchModel()

    data class DepartmentSearchModel(
        val id: String,
    ) : DepartmentHierarchySearchModel()
}
