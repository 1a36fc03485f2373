/*
 * Declares posting a diagnostic with its call stack. Severity defaults to ERROR, and session and
 * campaign are optional.
 */
package rokt.sdk

import app.diagnostics.DiagnosticCategory
import app.diagnostics.DiagnosticSeverity

interface RoktDiagnosticRepository {
    suspend fun postDiagnostics(
        message: DiagnosticCategory,
        callStack: String,
        severity: DiagnosticSeverity = DiagnosticSeverity.ERROR,
        sessionId: String? = null,
        campaignId: String? = null
    )
}
