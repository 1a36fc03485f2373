/*
 * Receives the PostLoginBag whenever a notifier holding it notifies.
 */
package postlogin.observer

import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag

interface PostLoginObserver {
  fun onPostLogin(postLoginBag: PostLoginBag)
}
