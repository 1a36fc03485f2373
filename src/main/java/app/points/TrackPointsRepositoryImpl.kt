package app.points

import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsRepository
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result.AuthError
import app.result.Result2

/**
 * Implementation of [TrackPointsRepository] that fetches points data from a remote data source.
 *
 * This repository delegates actual data fetching to [TrackPointsDataSource] and wraps
 * results in a [Flow].
 *
 * @property trackPointsDataSource The data source responsible for making API calls
 *                                 to retrieve points summary data.
 */
class TrackPointsRepositoryImpl(
    private val trackPointsDataSource: TrackPointsDataSource
) : TrackPointsRepository {

    /**
     * Retrieves points summary information from the data source as a Flow.
     *
     * Delegates to [TrackPointsDataSource.fetchPointsSummary] and wraps the result
     * in a Flow.
     *
     * @param headers Map of headers required for the API call.
     * @return A Flow emitting [Result2] containing [TrackPointsResponse] on success,
     *         or an [AuthError] on failure.
     */
    override fun getPointsSummary(headers: Map<String, String>): Flow<Result2<TrackPointsResponse, AuthError>> {
        // Cold flow: the fetch runs on each collection, not when this method is called, and emits
        // exactly one result before completing.
        return flow {
            // An exception thrown by the data source propagates to the collector rather than
            // becoming an AuthError.
            emit(trackPointsDataSource.fetchPointsSummary(headers))
        }
    }
}
