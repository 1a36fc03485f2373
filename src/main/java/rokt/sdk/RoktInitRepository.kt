/*
 * Declares fetching the init configuration, returned as a Flow from a suspend call.
 */
package rokt.sdk

import app.init.model.InitResponseModel
import kotlinx.coroutines.flow.Flow

interface RoktInitRepository {
    suspend fun getInitConfig(): Flow<InitResponseModel>
}
