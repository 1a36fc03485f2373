/*
 * Holds one diagnostic report with its code, trace, severity and extra details.
 */
package app.diagnostics

data class DiagnosticRequestModel(
    val code: String,
    val stackTrace: String,
    val severity: DiagnosticSeverity,
    val additionalInformation: Map<String, String>
)
