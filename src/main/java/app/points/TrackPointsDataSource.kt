package app.points

import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import app.result.AuthError
import app.result.Result2

/**
 * Interface for fetching points summary data from a remote source.
 *
 * It provides the data layer access for the TrackPointsRepository.
 */
interface TrackPointsDataSource {
    
    /**
     * Fetches the points summary from the remote source.
     *
     * @param headers Map of headers required for the API call.
     * @return [Result2] containing [TrackPointsResponse] on success, or [AuthError] on failure.
     */
    suspend fun fetchPointsSummary(headers: Map<String, String>): Result2<TrackPointsResponse, AuthError>
}
