/*
 * Wraps two review HTTP services behind PowerReviewDataSource and converts their responses into
 * domain review models through three mappers. Read calls for snippets and review pages go through
 * productReviewService with the read API key. Write calls for the review template, form and
 * ratings go through powerReviewService with the write API key. Both kinds of call send the same
 * merchant id, which is chosen by brand. A follow-up page URL is broken into a style id and a
 * query map before it is sent again.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.data.home.browse.shop.deparments.pdp.PowerReviewDataSource
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewFilter
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewTemplate
import com.valvirex.velmedex.framework.shared.BaseApiService
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.PowerReviewService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper.ReviewRatingDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper.ReviewSnippetDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.mapper.WriteReviewTemplateDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ProductReviewService

class PowerReviewDataSourceImpl(private val powerReviewService: PowerReviewService,
                                private val productReviewService: ProductReviewService,
                                environmentManager: EnvironmentManager,
                                currentBrand: Brand
) :
    BaseApiService(), PowerReviewDataSource {

    /**
     * Both keys and the merchant id are read once, when the object is built, so later environment
     * changes don't reach an existing instance.
     */
    private val readApiKey: String = environmentManager.powerReviewApiKey
    private val writeApiKey: String = environmentManager.getPowerReviewWriteApiKey()
    private val merchantId: String = environmentManager.getPowerReviewMerchantId(currentBrand)
    private val reviewRatingDataMapper: ReviewRatingDataMapper = ReviewRatingDataMapper()
    private val reviewSnippetDataMapper: ReviewSnippetDataMapper = ReviewSnippetDataMapper()
    private val writeReviewTemplateDataMapper: WriteReviewTemplateDataMapper = WriteReviewTemplateDataMapper()

    /**
     * The style id goes straight to the service, and only the response body is mapped, into a
     * ReviewSnippet.
     */
    override fun getProductReviewSnippet(styleId: String): Result<ReviewSnippet, Error> {
        return makeCallWithTransformation(productReviewService.getProductReviewSnippet(readApiKey, merchantId, styleId)) { reviewSnippetData ->
            reviewSnippetDataMapper.toDomain(reviewSnippetData)
        }
    }

    override fun getProductReviews(
        styleId: String,
        sort: ReviewFilter
    ): Result<ReviewRating, Error> {
        // The filter's value string is sent as the filter argument, so the review order depends on
        // what that value holds.
        return makeCallWithTransformation(
            productReviewService.getProductReviews(
                readApiKey,
                merchantId,
                styleId, filter = sort.value
            )
        ) { data -> reviewRatingDataMapper.toReviewRating(data) }
    }

    override fun getNextProductReviews(nextUrl: String): Result<ReviewRating, Error> {
        // The next-page URL is not called as given. It is split into the style id and its query
        // pairs, which are then passed with the keys to a request the service builds itself.
        return makeCallWithTransformation(
            productReviewService.getNextProductsFromUrl(
                readApiKey, merchantId, nextUrl.getStyleId(), queryMap = nextUrl.getQueries().toQueryMap()
            )
        ) { reviewRatingData -> reviewRatingDataMapper.toReviewRating(reviewRatingData) }

    }

    override fun getWriteReviewTemplate(styleId: String): Result<WriteReviewTemplate, Error> {
        // On Success only the body is mapped into a WriteReviewTemplate, while a Failure is
        // returned as it came, with the same error.
        return when (val result = makeCall(powerReviewService.getWriteReviewTemplate(writeApiKey, merchantId, styleId))) {
            is Success -> Success(
                writeReviewTemplateDataMapper.toWriteReviewTemplate(
                    result.value
                )
            )
            is Failure -> result
        }
    }

    override fun postWriteReviewForm(
        styleId: String,
        writeReviewTemplate: WriteReviewTemplate
    ): Result<Unit, Error> {
        // The domain template is turned into an API body before sending, and the Unit result
        // carries only success or failure.
        return makeCall(
            powerReviewService.postWriteReviewForm(
                writeApiKey,
                merchantId,
                styleId,
                writeReviewTemplate = writeReviewTemplateDataMapper.toWriteReviewApiBody(
                    writeReviewTemplate
                )
            )
        )
    }

    override fun postWriteReviewRatings(styleId: String, rating: Int): Result<Unit, Error> {
        return makeCall(
            powerReviewService.postWriteReviewRatings(
                writeApiKey, merchantId, styleId, ratings = Ratings(rating)
            )
        )
    }

    companion object {
        /**
         * Positions in the lists made by split, used to pick the key, the value, the path or the
         * query part.
         */
        private const val INDEX_KEY: Int = 0
        private const val INDEX_VALUE: Int = 1
        private const val INDEX_PATH: Int = 0
        private const val INDEX_QUERIES: Int = 1
        private const val DELIMITER_PATH_QUERIES: String = "?"
        private const val DELIMITER_QUERIES: String = "&"
        private const val DELIMITER_KEY_VALUE: String = "="
        private const val DELIMITER_STYLE_ID_FROM_START: String = "product/"
        private const val DELIMITER_STYLE_ID_FROM_END: String = "/reviews"

        // The style id sits between "product/" and "/reviews" in the URL path.
        private fun String.getStyleId(): String = this.getPath().run {
            // With "/m/1/product/ABC/reviews?page=2", the path is "/m/1/product/ABC/reviews".
            // Dropping 5 characters reaches "product/", dropping 8 more leaves "ABC/reviews", and
            // dropping the last 8 gives "ABC". The path must contain "product/" and end with
            // "/reviews", because a negative index makes drop throw.
            drop(
                this@getStyleId.indexOf(DELIMITER_STYLE_ID_FROM_START)
            )
                .drop(
                    DELIMITER_STYLE_ID_FROM_START.length
                )
                .dropLast(
                    DELIMITER_STYLE_ID_FROM_END.length
                )
        }

        private fun String.getPath(): String = this.split(DELIMITER_PATH_QUERIES)[INDEX_PATH]

        /**
         * Without a "?" there is no second element, so getting it throws. Any text after a second
         * "?" is cut off.
         */
        private fun String.getQueries(): String = this.split(DELIMITER_PATH_QUERIES)[INDEX_QUERIES]

        private fun String.toQueryMap(): Map<String, String> =
            this.split(DELIMITER_QUERIES).fold(mutableMapOf()) { mutableMap, query ->
                val keyValue = query.split(DELIMITER_KEY_VALUE)
                // Each pair must contain "=", or index 1 is missing. A later duplicate key
                // overwrites an earlier one, and anything after a second "=" is lost.
                mutableMap[keyValue[INDEX_KEY]] = keyValue[INDEX_VALUE]
                mutableMap
            }
    }

}
