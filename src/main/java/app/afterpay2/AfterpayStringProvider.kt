/*
 * Maps each Afterpay failure kind (init, network, invalid URL) to its string resource ID, and
 * leaves the text lookup to the caller.
 */
package app.afterpay2

import com.valvirex.mobile.bananarepublic.R

class AfterpayStringProvider {
    fun getInitErrorStringId(): Int {
        return R.string.afterpay_init_error
    }

    fun getNetworkErrorStringId(): Int {
        return R.string.afterpay_network_error
    }

    fun getInvalidUrlErrorStringId(): Int {
        return R.string.afterpay_invalid_url_error
    }
}
