/*
 * Declares the injection method that supplies dependencies to a TF_F instance.
 */
package com.norvebex.littlecabrider;

public interface TF_F_GeneratedInjector {
  void injectTF_F(TF_F tfF);
}
