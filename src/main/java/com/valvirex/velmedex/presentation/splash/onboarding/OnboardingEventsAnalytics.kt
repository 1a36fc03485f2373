/*
 * Declares fifteen onboarding tracking calls. They cover the location opt-in prompt, the location
 * services screen, the login screen with its guest, join and sign-in taps, and the push
 * notification screen with its opt-in prompt. Every call takes only a brand code string and
 * returns nothing, so callers have no result to handle.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

interface OnboardingEventsAnalytics {
  fun trackOnboardingLocationGeolocationOptInViewed(brandCode: String)
  fun trackOnboardingLocationGeolocationOptInPermitted(brandCode: String)
  fun trackOnboardingLocationGeolocationOptInDeclined(brandCode: String)
  fun trackOnboardingLocationServicesScreenDisplayed(brandCode: String)
  fun trackOnboardingLocationServicesNextTapped(brandCode: String)
  fun trackOnboardingLoginScreenDisplayed(brandCode: String)
  fun trackOnboardingClickGuest(brandCode: String)
  fun trackOnboardingClickJoin(brandCode: String)
  fun trackOnboardingClickSignIn(brandCode: String)
  fun trackOnboardingPushNotificationNextTapped(brandCode: String)
  fun trackOnboardingPushNotificationSkipTapped(brandCode: String)
  fun trackOnboardingPushNotificationScreenDisplayed(brandCode: String)
  fun trackOnboardingPushOptInViewed(brandCode: String)
  fun trackOnboardingPushOptInPermitted(brandCode: String)
  fun trackOnboardingPushOptInDeclined(brandCode: String)
}
