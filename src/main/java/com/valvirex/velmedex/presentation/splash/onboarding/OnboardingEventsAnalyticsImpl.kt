/*
 * Implements the onboarding analytics contract by turning each call into one object from
 * OnboardingEvent or OnboardingView, built from the brand code, and handing it to the injected
 * AnalyticsService. The three ScreenDisplayed methods go through trackView with screen objects,
 * and the other twelve go through trackEvent. The only field is the service, so no state carries
 * between calls and they may arrive in any order.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.framework.home.profile.account.analytics.OnboardingEvent
import com.valvirex.velmedex.framework.home.profile.account.analytics.OnboardingView as OnboardingScreen

class OnboardingEventsAnalyticsImpl(
  private val analyticsService: AnalyticsService
) : OnboardingEventsAnalytics {

  override fun trackOnboardingClickGuest(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingClickGuest(brandCode))
  }

  override fun trackOnboardingClickJoin(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingClickJoin(brandCode))
  }

  override fun trackOnboardingClickSignIn(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingClickSignIn(brandCode))
  }

  /**
   * The geolocation opt-in result types drop the Location prefix that the interface method names
   * carry.
   */
  override fun trackOnboardingLocationGeolocationOptInDeclined(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingGeolocationOptInDeclined(brandCode))
  }

  override fun trackOnboardingLocationGeolocationOptInPermitted(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingGeolocationOptInPermitted(brandCode))
  }

  /**
   * This viewed call sends a GeolocationPromptViewed event, while the push counterpart further
   * down sends a PushOptInViewed event.
   */
  override fun trackOnboardingLocationGeolocationOptInViewed(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingGeolocationPromptViewed(brandCode))
  }

  override fun trackOnboardingLocationServicesNextTapped(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingLocationServicesNextTapped(brandCode))
  }

  /**
   * Screen displays go to trackView rather than trackEvent, so the service reports them as screen
   * views, not as user actions.
   */
  override fun trackOnboardingLocationServicesScreenDisplayed(brandCode: String) {
    analyticsService.trackView(OnboardingScreen.OnboardingLocationServicesScreen(brandCode))
  }

  override fun trackOnboardingLoginScreenDisplayed(brandCode: String) {
    analyticsService.trackView(OnboardingScreen.OnboardingLoginScreen(brandCode))
  }

  /**
   * The push tap events use the plural PushNotifications type names, although the interface
   * methods use the singular.
   */
  override fun trackOnboardingPushNotificationNextTapped(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingPushNotificationsNextTapped(brandCode))
  }

  override fun trackOnboardingPushNotificationScreenDisplayed(brandCode: String) {
    analyticsService.trackView(OnboardingScreen.OnboardingPushNotificationScreen(brandCode))
  }

  override fun trackOnboardingPushNotificationSkipTapped(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingPushNotificationsSkipTapped(brandCode))
  }

  override fun trackOnboardingPushOptInDeclined(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingPushOptInDeclined(brandCode))
  }

  override fun trackOnboardingPushOptInPermitted(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingPushOptInPermitted(brandCode))
  }

  override fun trackOnboardingPushOptInViewed(brandCode: String) {
    analyticsService.trackEvent(OnboardingEvent.OnboardingPushOptInViewed(brandCode))
  }
}
