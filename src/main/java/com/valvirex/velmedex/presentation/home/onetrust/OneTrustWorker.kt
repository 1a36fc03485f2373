/*
 * Runs as a background coroutine job that requests a JWT for a customer and starts
 * appConfig.oneTrustController with the outcome. doWork reads the customer ID, authorization and
 * display parameters from input data, wires a use case over a Retrofit service, collects the token
 * flow and maps its last emission to the job result.
 */
package com.valvirex.velmedex.presentation.home.onetrust

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.result.Failure
import app.result.Success
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.framework.onetrust.OneTrustDataSourceImpl
import com.valvirex.velmedex.framework.onetrust.OneTrustRepositoryImpl
import com.valvirex.velmedex.framework.onetrust.OneTrustService
import com.valvirex.velmedex.framework.onetrust.OneTrustUseCase
import com.valvirex.velmedex.support.onetrust.OtConfigParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class OneTrustWorker(private val appContext: Context, worker: WorkerParameters) : CoroutineWorker(appContext, worker) {

    override suspend fun doWork(): Result {
        val customerId = inputData.getString("customerId")
        val authorization = inputData.getString("authorization")
        val oneTrustConfigParams = OtConfigParams(
            inputData.getInt("Description", -1),
            inputData.getString("TYPE_FACE_KEY") ?: "",
            inputData.getString("TITLE_TYPE_FACE_KEY") ?: ""
        )
        // Stays success if either ID is missing or the flow errors or emits nothing, since the
        // catch block swallows errors.
        var result = Result.success()

        val appConfig = AppConfig.getInstance(appContext)
        // The service-to-use-case chain is built anew on every doWork call.
        val oneTrustRepository = OneTrustUseCase(OneTrustRepositoryImpl(OneTrustDataSourceImpl(appConfig.retrofit.create(OneTrustService::class.java))))

        if (customerId != null && authorization != null) {
            oneTrustRepository.getOneTrustJwtToken(customerId, "MOBILE_APP_ANDROID", authorization)
                .onStart {
                }
                // Errors are ignored; the current result is kept.
                .catch {
                }
                .collect {
                    // Each emission overwrites result, so the last one decides the outcome.
                    when (it) {
                        is Success -> {
                            with(appConfig.oneTrustController) {
                                start(oneTrustConfigParams, customerId, it.value.jwt_token)
                            }
                            result = Result.success()
                        }
                        is Failure -> {
                            with(appConfig.oneTrustController) {
                                // The controller still starts on failure, only without customer ID
                                // and token, and the job reports failure.
                                start(oneTrustConfigParams)
                            }
                            result = Result.failure()
                        }
                    }
                }
        }
        return result
    }
}
