/*
 * Tap callbacks that PrivacyActionTracker implements to send analytics events.
 */
package app.analytics4

interface PrivacyActionListener {
    fun onTitleTapped(title: String)
    fun onDefaultTapped()
    fun onOtherTapped()
}
