/*
 * Exposes the feedback URL string that FeedbackUrlProviderImpl passes through.
 */
package feedback

interface FeedbackDataSource {
    val url: String
}
