/*
 * Converts a DepartmentResponse into a DepartmentModel by copying most fields directly and
 * translating its images and nested children. Children are converted by calling mapToDepartment
 * recursively, so the whole category tree is converted. Any child whose id is null or empty is
 * dropped together with its entire subtree.
 */
package com.valvirex.velmedex.data.home.browse.shop.deparments.mapper

import com.valvirex.velmedex.data.home.browse.shop.deparments.model.DepartmentResponse
import com.valvirex.velmedex.data.home.browse.shop.deparments.model.ImageResponse
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.Image
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.Usage

class DepartmentDataMapper {

    fun mapToDepartment(departmentId: String, response: DepartmentResponse): DepartmentModel =
        DepartmentModel(
            id = departmentId,
            name = response.name,
            images = imageResponseListToImageList(response.images),
            parentCategoryIds = response.parentCategoryIds,
            tags = response.tags,
            subCategoryIds = response.subCategoryIds,
            type = response.type,
            heroCategory = response.heroCategory,
            products = response.products,
            deepLink = response.deepLink,
            newDeepLink = response.newDeepLink,
            customUrl = response.customUrl,
            children = childrenResponseListToChildrenList(response.children)
        )

    private fun imageResponseListToImageList(imageReponseList: List<ImageResponse>) =
        imageReponseList.map {
            Image(
                usage = usageResponseToUsage(it.usage),
                url = it.url
            )
        }

    /**
     * Only a case-insensitive match on "gridImage", such as "GRIDIMAGE", gives GRID_IMAGE. A null
     * or any other value falls back to HERO_IMAGE.
     */
    private fun usageResponseToUsage(usageResponse: String?): Usage =
        if ("gridImage".equals(usageResponse, ignoreCase = true)) Usage.GRID_IMAGE else Usage.HERO_IMAGE

    /**
     * A null children list becomes an empty mutable list. After filtering, orEmpty only turns the
     * already non-empty id into a non-null String for the parameter.
     */
    private fun childrenResponseListToChildrenList(childrenResponse: List<DepartmentResponse>?): List<DepartmentModel> =
        childrenResponse?.asSequence()
            ?.filter { !it.id.isNullOrEmpty() }
            ?.map { mapToDepartment(it.id.orEmpty(), it) }
            ?.toMutableList() ?: mutableListOf()
}
