/*
 * Gives the three severity levels a DiagnosticRequestModel can carry.
 */
package app.diagnostics

enum class DiagnosticSeverity {
    INFO, WARNING, ERROR
}
