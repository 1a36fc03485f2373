/*
 * Subject side of the post-login observer pattern: callers register or remove PostLoginCallback
 * observers, then push one PostLoginBag to all of them.
 */
package com.valvirex.wallet.authentication.framework.signin.postlogin.callback

import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag

interface PostLoginSubject {

    fun subscribeObserver(observer: PostLoginCallback)

    fun unsubscribeObserver(observer: PostLoginCallback)

    fun notifyPostLoginObservers(postLoginBag: PostLoginBag)
}
