package app.android.helpers;

import dagger.internal.Factory;

/**
 * Supplies the wall clock; takes no inputs.
 */
public final class TimeProviderFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return new Clock();
  }

  public static TimeProviderFactory create() {
    return new TimeProviderFactory();
  }
}
