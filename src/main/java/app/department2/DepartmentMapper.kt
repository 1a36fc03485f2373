/*
 * Converts a DepartmentResponse tree from the API into DepartmentModel objects. Most fields are
 * copied as they are, image usage strings become Usage values, and child departments are converted
 * by recursion.
 */
package app.department2

import com.valvirex.velmedex.data.home.browse.shop.deparments.model.DepartmentResponse
import com.valvirex.velmedex.data.home.browse.shop.deparments.model.ImageResponse
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.DepartmentModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.Image
import com.valvirex.velmedex.domain.home.browse.shop.departments.model.Usage

/**
 * Department API response model to domain model Mapper
 */
class DepartmentMapper {

    /**
     * The id comes from the argument, not from the response; for children, mapChildren passes each
     * child's own id.
     */
    fun toModel(departmentId: String, response: DepartmentResponse): DepartmentModel =
        DepartmentModel(id = departmentId,
            name = response.name,
            images = response.images.mapImages(),
            parentCategoryIds = response.parentCategoryIds,
            tags = response.tags,
            subCategoryIds = response.subCategoryIds,
            type = response.type,
            heroCategory = response.heroCategory,
            products = response.products,
            deepLink = response.deepLink,
            newDeepLink = response.newDeepLink,
            customUrl = response.customUrl,
            children = mapChildren(response.children))

    private fun List<ImageResponse>.mapImages(): List<Image> =
        this.map { response -> Image(response.usage.mapUsage(), response.url) }

    /**
     * The match ignores case, so "GRIDIMAGE" gives GRID_IMAGE, while null or any other text, such
     * as "hero", gives HERO_IMAGE.
     */
    private fun String?.mapUsage(): Usage =
        when ("gridImage".equals(this, ignoreCase = true)) {
            true -> Usage.GRID_IMAGE
            else -> Usage.HERO_IMAGE
        }

    /**
     * Children whose id is null or empty are dropped, so ids "a", "" and null yield one model. A
     * null list yields an empty list, and each kept child is mapped by calling toModel again.
     */
    private fun mapChildren(responseList: List<DepartmentResponse>?): List<DepartmentModel> =
        responseList?.asSequence()
            ?.filter { it.id?.isNotEmpty() == true }
            ?.map { response ->  toModel(response.id ?: "", response) }
            ?.toList()
            ?: mutableListOf()
}
