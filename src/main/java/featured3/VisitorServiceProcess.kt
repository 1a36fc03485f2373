/*
 * Clears the analytics service and does nothing else.
 */
package featured3

internal suspend fun FeaturedViewModel.visitorServiceProcess() {
    analyticsService.clear()
}
