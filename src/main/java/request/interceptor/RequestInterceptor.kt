/*
 * Contract for a suspending interceptor that builds a Reply from a chain's request and response.
 */
package request.interceptor

import response.Reply
import response.Response
import request.Request

interface RequestInterceptor {

    suspend fun intercept(chain: Chain): Reply

    interface Chain {

        fun request(): Request

        fun response(): Response
    }
}
