/*
 * Converts a framework-layer ReviewRating into the domain review types imported under App aliases,
 * field by field. toReviewRating maps the paging and each result. Each result hands its rollup to
 * a ReviewRollUpDataMapper and its reviews to toResult, which builds details, badges, media and
 * metrics. Lists are mapped in order, so domain lists keep the source order and length. Null
 * collections stay null rather than becoming empty, while the nested details, badges and metrics
 * objects are always created.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Review as AppReview
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewBadges as AppReviewBadges
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty as AppReviewDetailProperty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetails as AppReviewDetails
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewMedia as AppReviewMedia
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewMetrics as AppReviewMetrics
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewPaging as AppReviewPaging
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating as AppReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewResult as AppReviewResult
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Review
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewPaging
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewResult

class ReviewRatingDataMapper {

    /**
     * Created once per instance and reused for every result; the rollup mapper has no fields, so
     * sharing it across calls carries no state between them.
     */
    private val rollUpMapper = ReviewRollUpDataMapper()

    /**
     * Entry point: name is copied as is, and a null results list gives null results, while an
     * empty one gives an empty list.
     */
    fun toReviewRating(model: ReviewRating): AppReviewRating {
        return AppReviewRating(
            name = model.name,
            paging = toReviewPaging(model.paging),
            results = model.results?.map { toReviewResult(it) }
        )
    }

    /**
     * Returns null when paging is null; otherwise copies the five paging values, including
     * nextPageUrl, unchanged.
     */
    private fun toReviewPaging(paging: ReviewPaging?): AppReviewPaging? {
        return paging?.let {
            AppReviewPaging(
                totalResults = it.totalResults,
                pagesTotal = it.pagesTotal,
                pageSize = it.pageSize,
                currentPageNumber = it.currentPageNumber,
                nextPageUrl = it.nextPageUrl,
            )
        }
    }

    /**
     * A null rollup comes back as a null rollup, and null reviews stay null.
     */
    private fun toReviewResult(result: ReviewResult): AppReviewResult {
        return AppReviewResult(
            pageId = result.pageId,
            rollup = rollUpMapper.toReviewRollUp(result.rollup),
            reviews = result.reviews?.map { toResult(it) }
        )
    }

    /**
     * Each nested object reads its source through safe calls, so a review with no details, for
     * example, still gets an AppReviewDetails whose fields are all null instead of a null details
     * value; badges and metrics behave the same way.
     */
    private fun toResult(review: Review): AppReview {
        return AppReview(
            ugcId = review.ugcId,
            legacyId = review.legacyId,
            reviewId = review.reviewId,
            internalReviewId = review.internalReviewId,
            details = AppReviewDetails(
                comments = review.details?.comments,
                headline = review.details?.headline,
                nickname = review.details?.nickname,
                properties = review.details?.properties?.map {
                    // Properties keep the source order, and a null properties list stays null.
                    AppReviewDetailProperty(
                        key = it.key,
                        label = it.label,
                        type = it.type,
                        value = it.value
                    )
                },
                disclosureCode = review.details?.disclosureCode,
                location = review.details?.location,
                createdDate = review.details?.createdDate,
                updatedDate = review.details?.updatedDate,
                productPageId = review.details?.prouctPageId
            ),
            badges = AppReviewBadges(
                isStaffReviewer = review.badges?.isStaffReviewer,
                isVerifiedBuyer = review.badges?.isVerifiedBuyer,
                isVerifiedReviewer = review.badges?.isVerifiedReviewer
            ),
            media = review.media?.map {
                AppReviewMedia(
                    id = it.id,
                    uri = it.uri,
                    helpfulVotes = it.helpfulVotes,
                    notHelpfulVotes = it.notHelpfulVotes,
                    type = it.type,
                    caption = it.caption
                )
            },
            metrics = AppReviewMetrics(
                helpfulVotes = review.metrics?.helpfulVotes,
                notHelpfulVotes = review.metrics?.notHelpfulVotes,
                rating = review.metrics?.rating,
                helpfulScore = review.metrics?.helpfulScore
            )
        )
    }
}
