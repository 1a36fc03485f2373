package app.core

import com.braze.Braze

/** Logs a feed displayed event, if one could be created. */
internal class FeedDisplayedEventAction(private val braze: Braze) : Function0<Unit> {
    override fun invoke() {
        // When create returns null, nothing is logged and braze.udm is never read.
        val feedDisplayEvent = BrazeEvent.factory.create(FeedDisplayedEventBuilder())
        if (feedDisplayEvent != null) {
            (braze.udm as UserDependencyManager).userCache.logEvent(feedDisplayEvent)
        }
    }
}
