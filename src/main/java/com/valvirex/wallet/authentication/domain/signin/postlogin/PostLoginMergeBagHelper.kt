/*
 * Decides from the authentication type whether post-login should merge the bag.
 */
package com.valvirex.wallet.authentication.domain.signin.postlogin

import com.valvirex.wallet.authentication.domain.utils.AuthenticationType

interface PostLoginMergeBagHelper {
    fun shouldMergeBagOnPostLogin(authenticationType: AuthenticationType): Boolean
}
