/*
 * Dagger factory that builds a new RoktPreferences on every get call, asking the Context provider
 * at that moment; create only wraps the constructor for static callers.
 */
package app.android.helpers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the SDK's RoktPreferences from the component's Context.
 */
public final class PreferenceUtilFactory implements Factory<RoktPreferences> {
  private final Provider<Context> contextProvider;

  public PreferenceUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoktPreferences get() {
    // Nothing is cached here, so two get calls give two separate instances.
    return new RoktPreferences(contextProvider.get());
  }

  public static PreferenceUtilFactory create(Provider<Context> contextProvider) {
    return new PreferenceUtilFactory(contextProvider);
  }
}
