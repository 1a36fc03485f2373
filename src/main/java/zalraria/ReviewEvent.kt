/*
 * Defines review analytics events, each with a fixed name and a property map that merges a shared
 * FullStory session entry with its own fields.
 */
package zalraria

import app.analytics5.TrackingEvent2 as TrackingEvent
import com.fullstory.FS

sealed class ReviewEvent : TrackingEvent {
  /**
   * Read once when each event is constructed, so it holds the session current at creation, not at
   * the time properties is read.
   */
  val sessionProperties: Map<String, String> = mapOf("fs_session_id_app" to FS.getCurrentSession())

  data class WriteReviewTapped(
    val eventNameApp: String,
    val reviewLocationApp: String,
    val productId: String,
    val screen: String
  ) : ReviewEvent() {
    override val name: String = "Write A Review Tapped"

    // Rebuilt on every read from one session entry plus four fields, giving five entries; the
    // right-hand map wins on duplicate keys.
    override val properties: Map<String, Any>
      get() = sessionProperties + mapOf(
        "event_name_app" to eventNameApp,
        "review_location_app" to reviewLocationApp,
        "product_id_app" to productId,
        "screen_app" to screen
      )
  }

  data class WriteReviewRatingSubmitted(
    val eventNameApp: String,
    val productId: String
  ) : ReviewEvent() {
    override val name: String = "Product Rating Submitted"

    /**
     * Session entry plus two fields gives three entries.
     */
    override val properties: Map<String, Any>
      get() = sessionProperties + mapOf(
        "event_name_app" to eventNameApp,
        "product_id_app" to productId
      )
  }

  data class WriteReviewFormSubmitted(
    val eventNameApp: String,
    val productId: String
  ) : ReviewEvent() {
    override val name: String = "Product Review Submitted"

    override val properties: Map<String, Any>
      get() = sessionProperties + mapOf(
        "event_name_app" to eventNameApp,
        "product_id_app" to productId
      )
  }
}
