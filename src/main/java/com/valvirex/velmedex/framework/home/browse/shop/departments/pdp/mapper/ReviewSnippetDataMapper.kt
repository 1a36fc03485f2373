/*
 * Converts a framework ReviewSnippet into the domain snippet. It keeps the name and turns each
 * result into a page id plus a rollup converted by an owned ReviewRollUpDataMapper.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet as AppReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult as AppReviewSnippetResult
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewSnippet

class ReviewSnippetDataMapper {

    private val rollUpMapper = ReviewRollUpDataMapper()

    /**
     * Results keep their order and count, and a null rollup on a result maps to a null rollup.
     */
    fun toDomain(model: ReviewSnippet): AppReviewSnippet {
        return AppReviewSnippet(
            name = model.name,
            results = model.results.map { result ->
                AppReviewSnippetResult(
                    pageId = result.pageId,
                    rollup = rollUpMapper.toReviewRollUp(result.rollup)
                )
            }
        )
    }
}
