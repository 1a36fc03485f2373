/*
 * Indexes a department list by id, then follows parent links through that index to find a
 * department's top-level ancestor. convertToDepartmentsMap must run first to build the map that
 * lookUpParentRoot walks.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments

import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel

class ParentCategoryFinder {

    /**
     * For ids shared by non-custom entries, the later entry in the list replaces the earlier one
     * in the map.
     */
    fun convertToDepartmentsMap(list: List<DepartmentModel>): Map<String, DepartmentModel> {
        val result = mutableMapOf<String, DepartmentModel>()

        for (department in list) {
            if (department.type == "custom-division") {
                // The filter also counts the department itself, so a size of 1 means no other
                // entry shares its id.
                val duplicates = list.filter { subGroup ->
                    subGroup.id == department.id
                }
                // keep a custom division only when its id appears once in the list
                if (duplicates.size == 1) result[department.id] = department
            } else {
                result[department.id] = department
            }
        }

        return result
    }

    /**
     * Traverses product categories and finds main category
     * @param id current id being traversed
     * @param data map of departments with keys to find departments
     * @return The main category
     */
    fun lookUpParentRoot(id: String, data: Map<String, DepartmentModel>): DepartmentModel? {
        // An id missing from the map gives null, including a parent id that does not resolve,
        // which ends the whole climb with null.
        val currentDepartment = (data[id]) ?: return null
        if (currentDepartment.parentCategoryIds == null) {
            return data[id]
        } else {
           // Only the first parent id is followed. An empty parent list makes the current
           // department the root, as does a null one.
           val parentCategoryId = (currentDepartment.parentCategoryIds).firstOrNull()
            if (parentCategoryId != null) {
                return lookUpParentRoot(parentCategoryId, data)
            } else {
                return data[id]
            }
        }
    }

}
