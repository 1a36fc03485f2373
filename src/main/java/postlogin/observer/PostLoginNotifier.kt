/*
 * Keeps post-login observers and hands each the same PostLoginBag, in registration order, when
 * notifyObservers is called.
 */
package postlogin.observer

import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import java.util.LinkedList

class PostLoginNotifier : PostLoginObservable {

  /**
   * A LinkedList keeps duplicates, so an observer added twice is notified twice, and one remove
   * drops only one entry.
   */
  private val observers: MutableCollection<PostLoginObserver> by lazy { LinkedList<PostLoginObserver>() }

  override fun addObserver(observer: PostLoginObserver) {
    observers.add(observer)
  }

  override fun removeObserver(observer: PostLoginObserver) {
    observers.remove(observer)
  }

  fun notifyObservers(postLoginBag: PostLoginBag) {
    // An observer that adds or removes observers from inside onPostLogin makes this iteration
    // throw ConcurrentModificationException.
    for (observer: PostLoginObserver in observers) {
      observer.onPostLogin(postLoginBag)
    }
  }
}
