/*
 * Adds the X-App-Name header and the os=android query parameter to every builder passed in,
 * without checking any condition first.
 */
package com.valvirex.velmedex.framework.network.headers

import okhttp3.HttpUrl
import okhttp3.Request

class AmplienceHeaderParamsSetter : AmplienceHeaderSetter {

    override fun addHeaderOrParamIfApplies(requestBuilder: Request.Builder, urlBuilder: HttpUrl.Builder) {
        requestBuilder.addHeader("X-App-Name", "MOBILE_APP_ANDROID")
        urlBuilder.addQueryParameter("os", "android")
    }

}
