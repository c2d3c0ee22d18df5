/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.norvebex.littlecabrider._app.core.data.repository;

public class DataRepository {
}
