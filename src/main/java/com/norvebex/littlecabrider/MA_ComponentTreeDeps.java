/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.norvebex.littlecabrider;

public final class MA_ComponentTreeDeps {


}
