/*
 * Lists two response kinds: a signal response and a signal-gated one.
 */
package app.ui.model2

enum class ResponseType {
    SignalResponse,
    SignalGatedResponse
}
