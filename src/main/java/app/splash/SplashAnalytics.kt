/*
 * Declares the three splash-screen analytics callbacks that a tracker implements.
 */
package app.splash

interface SplashAnalytics {
    fun trackSplashView()
    fun trackSplashSkip()
    fun trackSplashExit()
}
