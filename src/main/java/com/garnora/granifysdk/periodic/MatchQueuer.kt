/*
 * Sends a match request on each run while the activity state is ACTIVE and hands each response to
 * a MatchResponseProcessor. The base class receives zero initial delay, a one-second period and
 * the executor. queueRequest reads the activity state inside state.runSynced, builds the request
 * from the SDK configuration, the current state and the request mutator, and queues it on the
 * Volley requester. The success callback goes to handleResponse, which consumes non-null
 * responses, while errors are only logged.
 */
package com.garnora.granifysdk.periodic

import com.garnora.granifysdk.campaigns.campaignLoader.CampaignLoader
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.featureTracking.ActivityState
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.requests.JsonPostRequestDetails
import com.garnora.granifysdk.requests.JsonRequestDetails
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import com.garnora.granifysdk.requests.matching.match.MatchResponseModel
import com.garnora.granifysdk.requests.matching.match.MatchResponseProcessor
import com.garnora.granifysdk.state.State
import com.garnora.granifysdk.util.ThreadDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class MatchQueuer(
        private val sdkConfig: SDKConfiguration,
        private val state: State,
        private val requestMutator: ModelMutator<MatchRequestModel>,
        private val volleyRequester: VolleyRequester,
        private val consumer: MatchResponseProcessor = MatchResponseProcessor(state, requestMutator, CampaignLoader(sdkConfig, state), ThreadDispatcher(), sdkConfig),
        executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
): PeriodicRequestQueuer(INITIAL_DELAY_SECONDS, DELAY_PERIOD_SECONDS, executor) {
    private var started = false

    private fun handleResponse(matchResponse: MatchResponseModel?) {
        // A null response is logged instead of consumed
        executeWithExceptionHandling {
            matchResponse?.let { consumer.consume(it) } ?: Logger.write("Unexpected null match response", Level.WARN)
        }
    }

    private fun queueInVolleyRequester() {
        volleyRequester.queueRequest(
                requestDetails(),
                MatchResponseModel.MatchResponseDeserializer(),
                { message, level -> Logger.write(message, level) },
                { matchResponse -> this.handleResponse(matchResponse) }
        )
    }

    private fun requestDetails(): JsonRequestDetails {
        // The request mutator is passed into buildRequest so queued mutations can be applied to
        // this outgoing request.
        val request = MatchRequestModel.create(sdkConfig, state).buildRequest(requestMutator)
        // The path is appended by plain string interpolation, so an address already ending in a
        // slash would produce a double slash before match.
        return JsonPostRequestDetails("${sdkConfig.siteConfiguration.matchingServerAddress}/match", request)
    }

    override fun queueRequest() {
        state.runSynced {
            // Nothing is queued while the activity is not ACTIVE; the request is also built inside
            // runSynced, so state is read under the same synchronization as the check.
            if(activityTracker.currentActivityState == ActivityState.ACTIVE) {
                queueInVolleyRequester()
            }
        }
    }

    companion object {
        /**
         * Zero delay means the first run is not postponed.
         */
        private const val INITIAL_DELAY_SECONDS = 0L
        private const val DELAY_PERIOD_SECONDS = 1L
    }
}
