/*
 * Callback that reports, by position, which stop row's add action was tapped.
 */
package com.norvebex.littlecabrider.logistics.interfaces;

public interface AddStopInterface {

    void onAddStopClick(int position);
}
