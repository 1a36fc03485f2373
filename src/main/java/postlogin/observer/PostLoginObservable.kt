/*
 * Registration side of the post-login observer pair.
 */
package postlogin.observer

interface PostLoginObservable {
  fun removeObserver(observer: PostLoginObserver)
  fun addObserver(observer: PostLoginObserver)
}
