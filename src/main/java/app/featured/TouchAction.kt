/*
 * Lists the touch stages a caller can report: start, pause and release.
 */
package app.featured

enum class TouchAction {
    START,
    PAUSE,
    RELEASE,
}
