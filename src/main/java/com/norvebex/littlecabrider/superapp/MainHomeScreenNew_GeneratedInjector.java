/*
 * Declares a component method that injects the fields of a MainHomeScreenNew instance.
 */
package com.norvebex.littlecabrider.superapp;

public interface MainHomeScreenNew_GeneratedInjector {
  void injectMainHomeScreenNew(MainHomeScreenNew mainHomeScreenNew);
}
