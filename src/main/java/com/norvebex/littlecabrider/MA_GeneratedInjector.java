/*
 * Declares a one-method interface whose injectMA receives an MA application instance and returns
 * nothing.
 */
package com.norvebex.littlecabrider;

public interface MA_GeneratedInjector {
  void injectMA(MA application);
}
