/*
 * Empty marker interface that a class can implement to be tagged.
 */
package com.norvebex.littlecabrider.base;

@SuppressWarnings("PointlessBooleanExpression")
public interface FullScreenActivity { }
