/*
 * Converts a framework ReviewRollUp summary into the domain rollup, and is used by both the rating
 * and the snippet mappers, each through its own instance. toReviewRollUp copies scalar values
 * directly and passes list elements and face-off entries to the private helpers below. The class
 * holds no state, so one instance can serve any number of calls in any order.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewProperty as AppReviewProperty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewPropertyValues as AppReviewPropertyValues
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp as AppReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUpFaceOff as AppReviewRollUpFaceOff
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUpMedia as AppReviewRollUpMedia
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewProperty
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewRollUpFaceOff
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ReviewRollUpMedia

class ReviewRollUpDataMapper {

    /**
     * A null model yields null. A present model with null properties, media or face-off values
     * yields null in those same fields, and mapped lists keep the source order.
     */
    fun toReviewRollUp(model: ReviewRollUp?): AppReviewRollUp? {
        // The histogram, counts and name are assigned without conversion, unlike properties, media
        // and face-offs.
        return if (model == null) null else AppReviewRollUp(
            averageRating = model.averageRating,
            ratingCount = model.ratingCount,
            answeredQuestions = model.answeredQuestions,
            properties = model.properties?.map { toReviewProperty(it) },
            ratingHistogram = model.ratingHistogram,
            media = model.media?.map { toReviewRollUpMedia(it) },
            faceOffPositive = model.faceOffPositive?.let { toReviewRollUpFaceOff(it) },
            faceOffNegative = model.faceOffNegative?.let { toReviewRollUpFaceOff(it) },
            name = model.name,
            nativeReviewCount = model.nativeReviewCount,
            syndicatedReviewCount = model.syndicatedReviewCount
        )
    }

    /**
     * Values are built positionally as label then count, so this call depends on the parameter
     * order of AppReviewPropertyValues; displayValues is passed through unconverted.
     */
    private fun toReviewProperty(reviewProperty: ReviewProperty): AppReviewProperty {
        return AppReviewProperty(
            displayType = reviewProperty.displayType,
            key = reviewProperty.key,
            name = reviewProperty.name,
            type = reviewProperty.type,
            values = reviewProperty.values?.map { AppReviewPropertyValues(it.label, it.count) },
            displayValues = reviewProperty.displayValues
        )
    }

    /**
     * Copies all nine media fields one to one.
     */
    private fun toReviewRollUpMedia(reviewRollUpMedia: ReviewRollUpMedia): AppReviewRollUpMedia {
        return AppReviewRollUpMedia(
            id = reviewRollUpMedia.id,
            reviewId = reviewRollUpMedia.reviewId,
            uri = reviewRollUpMedia.uri,
            headline = reviewRollUpMedia.headline,
            rating = reviewRollUpMedia.rating,
            helpfulVotes = reviewRollUpMedia.helpfulVotes,
            type = reviewRollUpMedia.type,
            nickname = reviewRollUpMedia.nickname,
            createdDate = reviewRollUpMedia.createdDate
        )
    }

    /**
     * Serves both the positive and the negative face-off, since they share one type.
     */
    private fun toReviewRollUpFaceOff(data: ReviewRollUpFaceOff): AppReviewRollUpFaceOff {
        return AppReviewRollUpFaceOff(
            comments = data.comments,
            headline = data.headline,
            rating = data.rating
        )
    }
}
