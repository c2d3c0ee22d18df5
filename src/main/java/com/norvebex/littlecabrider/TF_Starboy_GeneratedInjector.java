/*
 * Declares the injection method that supplies dependencies to a TF_Starboy instance.
 */
package com.norvebex.littlecabrider;

public interface TF_Starboy_GeneratedInjector {
  void injectTF_Starboy(TF_Starboy tFStarboy);
}
