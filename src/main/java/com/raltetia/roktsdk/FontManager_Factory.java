/*
 * Produces FontManager instances for Dagger from eight providers covering a coroutine dispatcher,
 * preferences, file storage, a clock, SdkConfig, two font repositories and a diagnostic
 * repository. The constructor only stores the providers; get() resolves all eight at call time and
 * forwards them to newInstance in a fixed order that matches the FontManager constructor.
 */
package com.raltetia.roktsdk;

import config.SdkConfig;

import dagger.internal.Factory;

import font.FontRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Provider;

import rokt.sdk.RoktDiagnosticRepository;
import rokt.sdk.RoktFontRepository;

import app.android.helpers.Clock;
import app.android.helpers.FileStorage;
import app.android.helpers.RoktPreferences;

public final class FontManager_Factory implements Factory<FontManager> {
  /**
   * Dispatcher passed to FontManager as its ioDispatcher argument; the CoroutineDispatcher type
   * alone does not say which dispatcher arrives, so the binding behind this provider decides it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RoktPreferences> preferenceUtilProvider;

  private final Provider<FileStorage> assetUtilProvider;

  private final Provider<Clock> timeProvider;

  private final Provider<SdkConfig> roktSdkConfigProvider;

  /**
   * Two font stores are injected: this RoktFontRepository becomes the fontRepository argument,
   * while the FontRepository below becomes fontFamilyStore; their types differ, so mixing them up
   * fails to compile rather than passing silently.
   */
  private final Provider<RoktFontRepository> fontRepositoryProvider;

  private final Provider<FontRepository> fontFamilyStoreProvider;

  private final Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider;

  public FontManager_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktPreferences> preferenceUtilProvider,
      Provider<FileStorage> assetUtilProvider, Provider<Clock> timeProvider,
      Provider<SdkConfig> roktSdkConfigProvider,
      Provider<RoktFontRepository> fontRepositoryProvider,
      Provider<FontRepository> fontFamilyStoreProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.timeProvider = timeProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
  }

  @Override
  public FontManager get() {
    // Each call resolves every provider again and constructs a new FontManager, so any sharing of
    // one FontManager has to come from outside this class.
    return newInstance(ioDispatcherProvider.get(), preferenceUtilProvider.get(), assetUtilProvider.get(), timeProvider.get(), roktSdkConfigProvider.get(), fontRepositoryProvider.get(), fontFamilyStoreProvider.get(), diagnosticRepositoryProvider.get());
  }

  public static FontManager_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RoktPreferences> preferenceUtilProvider, Provider<FileStorage> assetUtilProvider,
      Provider<Clock> timeProvider, Provider<SdkConfig> roktSdkConfigProvider,
      Provider<RoktFontRepository> fontRepositoryProvider,
      Provider<FontRepository> fontFamilyStoreProvider,
      Provider<RoktDiagnosticRepository> diagnosticRepositoryProvider) {
    return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider);
  }

  /**
   * Parameter order here is what get() relies on; adding a FontManager dependency means extending
   * the fields, constructor, create, get and this method together.
   */
  public static FontManager newInstance(CoroutineDispatcher ioDispatcher,
      RoktPreferences preferenceUtil, FileStorage assetUtil, Clock time,
      SdkConfig roktSdkConfig, RoktFontRepository fontRepository, FontRepository fontFamilyStore,
      RoktDiagnosticRepository diagnosticRepository) {
    return new FontManager(ioDispatcher, preferenceUtil, assetUtil, time, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository);
  }
}
