/*
 * The application component as Hilt_VelmedexApp sees it: the one injection entry point it calls
 * on the component that DaggerAppComponent builds.
 */
package webview2;

import com.valvirex.velmedex.config.VelmedexApp;

public interface AppComponent {
    void injectApp(VelmedexApp velmedexApp);
}
