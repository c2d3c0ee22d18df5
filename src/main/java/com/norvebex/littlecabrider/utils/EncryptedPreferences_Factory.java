/*
 * Dagger factory for EncryptedPreferences. Each get() call fetches a Context from the stored
 * provider and hands it to newInstance, which builds a fresh instance, so nothing is cached here.
 * create() and newInstance() let calling code build either the factory or the object directly.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedPreferences_Factory implements Factory<EncryptedPreferences> {
  private final Provider<Context> contextProvider;

  public EncryptedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static EncryptedPreferences_Factory create(Provider<Context> contextProvider) {
    return new EncryptedPreferences_Factory(contextProvider);
  }

  public static EncryptedPreferences newInstance(Context context) {
    return new EncryptedPreferences(context);
  }
}
