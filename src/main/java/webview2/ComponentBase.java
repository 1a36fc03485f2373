/*
 * Base of the component DaggerAppComponent builds: an AppComponent that Hilt's
 * ApplicationComponentManager holds as the app's generated component.
 */
package webview2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements AppComponent, GeneratedComponent {
}
