/*
 * Declares one injection method that fills the injectable members of a given VelmedexApp instance.
 */
package com.valvirex.velmedex.config;

public interface VelmedexApp_GeneratedInjector {
  void injectVelmedexApp(VelmedexApp velmedexApp);
}
