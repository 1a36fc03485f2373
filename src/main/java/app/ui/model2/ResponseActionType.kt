package app.ui.model2

/**
 * Represents the types of actions that can be performed when
 * a user responds to something, such as a link or an offer.
 *
 * Each action type defines how the client should behave after receiving user input.
 */
enum class ResponseActionType {
    /** Indicates the action is to navigate to a URL. */
    Url,

    /** Indicates the action is to capture data only. */
    CaptureOnly,
}
