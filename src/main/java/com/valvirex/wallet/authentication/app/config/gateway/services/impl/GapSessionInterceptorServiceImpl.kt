/*
 * Returns a fresh GapSessionInterceptor on every call, with no shared state and no init step.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import com.valvirex.wallet.authentication.app.config.gateway.services.GapSessionInterceptorService
import com.valvirex.wallet.authentication.framework.session.GapSessionInterceptor
import okhttp3.Interceptor

class GapSessionInterceptorServiceImpl : GapSessionInterceptorService {
    /**
     * Callers that add the interceptor to several clients each get a separate instance.
     */
    override fun getGapSessionInterceptor(): Interceptor {
        return GapSessionInterceptor()
    }
}
