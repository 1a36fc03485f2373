package network

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.common.utils.domain.Error
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Runs a Retrofit call synchronously and turns the outcome into a Result. A non-2xx response goes
 * to parseError with its code, message, request URL and unread error body; a thrown network or
 * runtime exception becomes an Error.
 */
object NetworkCalls {

    fun <T> call(
        call: Call<T>,
        parseError: (responseCode: Int, responseMessage: String, path: String, errorBody: ResponseBody?) -> Error,
    ): Result<T, Error> = callWithTransformation(call, { it }, parseError)

    /**
     * A transformation that gives null turns a successful response into Error.Unknown.
     */
    fun <T, R> callWithTransformation(
        call: Call<T>,
        transformation: (T) -> R?,
        parseError: (responseCode: Int, responseMessage: String, path: String, errorBody: ResponseBody?) -> Error,
    ): Result<R, Error> {
        val path = call.request().url.toString()
        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                // A successful response may have no body (Unit responses).
                @Suppress("UNCHECKED_CAST")
                val data = response.body() ?: (Unit as T)
                transformation(data)?.let { Success(it) } ?: Failure(Error.Unknown(path = path))
            } else {
                Failure(parseError(response.code(), response.message(), path, response.errorBody()))
            }
        } catch (exception: ConnectException) {
            Failure(noConnectivity(exception))
        } catch (exception: UnknownHostException) {
            Failure(noConnectivity(exception))
        } catch (exception: IOException) {
            Failure(Error.Unknown(throwable = exception, path = path))
        } catch (exception: RuntimeException) {
            Failure(Error.Unknown(throwable = exception, path = path))
        }
    }

    private fun noConnectivity(exception: IOException): Error =
        Error.NoConnectivity(
            message = exception.message ?: Error.UNKNOWN_ERROR_MESSAGE,
            errorCode = Error.CONNECTION_ERROR_CODE,
            throwable = exception
        )
}
