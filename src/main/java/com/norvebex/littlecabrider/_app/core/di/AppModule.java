/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.norvebex.littlecabrider._app.core.di;

public class AppModule {
}
