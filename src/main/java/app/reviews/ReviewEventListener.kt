/*
 * Declares the two review events, tapping write-review and submitting a review, that listeners
 * receive.
 */
package app.reviews

import zalraria.ReviewEvent

interface ReviewEventListener {
    fun onWriteReviewTapped(writeReviewTapped: ReviewEvent)
    fun onWriteReviewSubmitted(writeReviewSubmitted: ReviewEvent)
}
