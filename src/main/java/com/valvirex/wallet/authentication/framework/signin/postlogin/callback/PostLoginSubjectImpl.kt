/*
 * Keeps PostLoginCallback observers in a list and passes each PostLoginBag to them synchronously,
 * in subscription order, on the caller's thread.
 */
package com.valvirex.wallet.authentication.framework.signin.postlogin.callback

import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import java.util.LinkedList

/**
 * Keeps the subscribed observers and hands each of them the postLoginBag it is notified with.
 */
class PostLoginSubjectImpl : PostLoginSubject {

    /**
     * Created on first use. Duplicates are allowed, so an observer subscribed twice is notified
     * twice, and one unsubscribe removes only one of its entries.
     */
    private val observers by lazy { LinkedList<PostLoginCallback>() }

    override fun subscribeObserver(observer: PostLoginCallback) {
        observers.add(observer)
    }

    override fun unsubscribeObserver(observer: PostLoginCallback) {
        // Removing an observer that was never subscribed does nothing.
        observers.remove(observer)
    }

    override fun notifyPostLoginObservers(postLoginBag: PostLoginBag) {
        for (observer in observers) {
            observer.onBagReceived(postLoginBag)
        }
    }
}
