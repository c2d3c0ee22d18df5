/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.norvebex.littlecabrider.utils;

public class DynamicFieldsHelper {
}
