/*
 * Observer contract for receiving the PostLoginBag that a PostLoginSubject broadcasts to its
 * subscribers.
 */
package com.valvirex.wallet.authentication.framework.signin.postlogin.callback

import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag

interface PostLoginCallback {
    fun onBagReceived(postLoginBag: PostLoginBag)
}
