/*
 * Wraps the raw key-value map in an AmsKeyValueContentModel and passes it to the view model's
 * local-content use case.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.ams.model.AmsKeyValueContentModel

internal suspend fun FeaturedViewModel.createLocalContent(content: Map<String, String>) {
    val content = AmsKeyValueContentModel(content)
    amsKeyValueLocalContentUseCase.createLocalContent(content)
}
