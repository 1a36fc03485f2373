package app.browse.departments

import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel

/**
 * Maps and looks up department data.
 */
class DepartmentMapper {

    /**
     * Maps department models to a map of IDs to models.
     * 
     * @param departments List of department models to transform
     * @return A map of department IDs to department models
     */
    fun toDepartmentMap(departments: List<DepartmentModel>): Map<String, DepartmentModel> {
        // With duplicate IDs the last department in the list wins.
        return departments.associateBy { it.id }
    }

    /**
     * Follows the first parent category ID of each department up to the root department.
     * 
     * If the department has a parent category ID, the search continues with that ID.
     * Otherwise the department stored under the ID is returned, or null if there is none.
     * 
     * @param id The ID of the department to start from
     * @param data Map of department IDs to department models to search in
     * @return The root department model or null if not found
     */
    fun findDepartmentById(id: String, data: Map<String, DepartmentModel>): DepartmentModel? {
        // Only the first parent is followed; parent IDs must not form a cycle, or the recursion
        // never ends.
        val parentId = data[id]?.parentCategoryIds?.firstOrNull()
        if (parentId != null) {
            return findDepartmentById(parentId, data)
        }
        // Example: A has parent B, B has none, so B is returned; if B is missing from data, the
        // result is null.
        return data[id]
    }
}
