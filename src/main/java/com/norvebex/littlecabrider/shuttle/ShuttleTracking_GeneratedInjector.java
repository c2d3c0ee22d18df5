/*
 * Declares the hook that dependency injection uses to fill the injected members of a
 * ShuttleTracking instance.
 */
package com.norvebex.littlecabrider.shuttle;

public interface ShuttleTracking_GeneratedInjector {
  void injectShuttleTracking(ShuttleTracking shuttleTracking);
}
