/*
 * Declares one callback that receives the item position at which a bottom was reached.
 */
package com.norvebex.littlecabrider.interfaces;

public interface OnBottomReachedListener {

    void onBottomReached(int position);

}
