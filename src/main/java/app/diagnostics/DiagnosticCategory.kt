/*
 * Lists the kinds of area a diagnostic report can concern.
 */
package app.diagnostics

enum class DiagnosticCategory {
    EVENT, EXECUTE, INIT, FONT, VALIDATION, WEBVIEW, URL, LINK, VIEW, ERROR,
    LAYOUT_CUTOFF, LAYOUT_HIDDEN, LAYOUT_MISSIZED, NOT_INITIALIZED
}
