/*
 * Declares a component method that injects the fields of a MainHomeScreen instance.
 */
package com.norvebex.littlecabrider.superapp;

public interface MainHomeScreen_GeneratedInjector {
  void injectMainHomeScreen(MainHomeScreen mainHomeScreen);
}
