/*
 * Provides a coroutine scope on the main dispatcher that reports uncaught failures as error
 * diagnostics through a separate diagnostic scope. A SupervisorJob keeps one failing child from
 * cancelling its siblings. When the FontLoader's destroy handler fires, this scope and the
 * diagnostic scope are both cancelled.
 */
package app.raltetia.repository

import app.diagnostics.DiagnosticCategory
import font.DestroyHandler
import font.FontLoader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rokt.sdk.RoktDiagnosticRepository

internal class RoktCoroutineApplicationScope(
    private val mainDispatcher: CoroutineDispatcher,
    val diagnosticRepository: RoktDiagnosticRepository,
    val diagnosticScope: CoroutineScope,
    lifeCycleObserver: FontLoader
) : CoroutineScope {
    /**
     * Declared above coroutineContext because property initializers run in order, so the handler
     * is already set when that context is built.
     */
    private val handler = DiagnosticExceptionHandler()

    init {
        lifeCycleObserver.setDestroyHandler(object : DestroyHandler{
            override fun destroy() {
                coroutineContext.cancel()
                diagnosticScope.coroutineContext.cancel()
            }
        })
    }

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + mainDispatcher + handler

    private inner class DiagnosticExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Skips reporting once diagnosticScope has been cancelled, for example after destroy,
            // so no new coroutine is launched into it.
            if (diagnosticScope.isActive){
                diagnosticScope.launch {
                    // Sends the failure's full stack trace as text with the ERROR category; the
                    // report runs in diagnosticScope, not in the failed scope.
                    diagnosticRepository.postDiagnostics(
                        message = DiagnosticCategory.ERROR,
                        callStack = exception.stackTraceToString()
                    )
                }
            }
        }
    }
}
