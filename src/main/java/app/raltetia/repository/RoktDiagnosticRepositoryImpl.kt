/*
 * Sends diagnostic reports over the network. postDiagnostics switches to the IO dispatcher and
 * builds a request model from its arguments. It maps that model with the response mapper and
 * passes the result to the data source together with the current session. Any Exception thrown
 * while building, mapping, reading the session or sending is swallowed, so callers never see a
 * failure.
 */
package app.raltetia.repository

import app.diagnostics.DiagnosticCategory
import app.diagnostics.DiagnosticRequestModel
import app.diagnostics.DiagnosticSeverity
import app.layout.ResponseMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.retry.RoktNetworkDataSource
import rokt.sdk.RoktDiagnosticRepository

internal class RoktDiagnosticRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val domainMapper: ResponseMapper,
    private val sessionStore: SessionManager
) : RoktDiagnosticRepository {
    override suspend fun postDiagnostics(
        category: DiagnosticCategory,
        callStack: String,
        severity: DiagnosticSeverity,
        sessionId: String?,
        campaignId: String?
    ) {
        // The caller suspends until the send has finished or failed; only the network work runs on
        // ioDispatcher.
        withContext(ioDispatcher) {
            try {
                datasource.sendDiagnostics(
                    diagnosticRequest = domainMapper.toDiagnosticRequest(
                        buildEntry(
                            category.name,
                            callStack,
                            severity,
                            sessionId,
                            campaignId
                        )
                    ),
                    sessionStore.getSession()
                )
            } catch (e: Exception) {
                // failures while posting diagnostics are ignored
            }
        }
    }

    /**
     * Wraps the message in brackets to form the code, so category ERROR becomes "[ERROR]". A null
     * sessionId or campaignId is left out of the map rather than stored. When both are null, the
     * map is empty.
     */
    private fun buildEntry(
        message: String,
        callStack: String,
        severity: DiagnosticSeverity,
        sessionId: String?,
        campaignId: String?
    ): DiagnosticRequestModel {
        val customAttributes = mutableMapOf<String, String>()
        sessionId?.let { customAttributes["sessionId"] = it }
        campaignId?.let { customAttributes["campaignId"] = it }
        return DiagnosticRequestModel(
            code = "[$message]",
            stackTrace = callStack,
            severity = severity,
            additionalInformation = customAttributes
        )
    }

    companion object
}
