package playerevents

/**
 * What the video player presenter is told about the item whose video it loads; the presenter
 * hands it back to its PlaybackListener when the data source changes.
 */
interface ProductDetailEvent
