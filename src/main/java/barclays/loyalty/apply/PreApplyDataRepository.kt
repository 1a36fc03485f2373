/*
 * Fetches pre-apply data for a card application by building a request from a callback URL, the
 * source type and the site code, posting it synchronously, and mapping the response body or any
 * failure into a Result2.
 */
package barclays.loyalty.apply

import app.result.Failure
import app.result.Result2
import app.result.Success
import app.ui.common.ApiBaseUrlProvider
import cardapplication.PreApplyDataUseCase
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataRequest
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import errors.fromException
import java.io.IOException

class PreApplyDataRepository(private val cardApplicationService: CardApplicationService, private val baseUrlProvider: ApiBaseUrlProvider) : PreApplyDataUseCase {
    override suspend fun getPreApplyData(sourceType: String, siteCode: String)
            : Result2<PreApplyDataResponse, Error> {

        // The base URL is read on every call and joined by plain concatenation, so it must end
        // with a slash for the path to form a valid URL.
        val preApplyDataRequest = PreApplyDataRequest(
               baseUrlProvider.getBaseUrl() + "v1/loyalty/partner-cards-apply/cb",
            sourceType,
            siteCode
        )
        return try {
            val invokeResponse = cardApplicationService.preApplyData(preApplyDataRequest)
                .execute()
                .body()

            // A null body, which Retrofit returns for a non-2xx reply, yields an Unknown error
            // instead of a Success.
            invokeResponse?.let { Success(it) }
                ?: Failure(Error.Unknown("Unable to get pre-apply card"))
        } catch (e: IOException) {
            // Network failures from execute() arrive as IOException, and other unchecked failures
            // are caught below; both are converted by fromException.
            fromException(e)
        } catch (re: RuntimeException) {
            fromException(re)
        }
    }
}
