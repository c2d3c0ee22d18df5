/*
 * Callback taking a light vibrant color and all swatch RGB values from a slide image.
 */
package com.norvebex.littlecabrider.superapp.interfaces;

public interface ColorSwatchInterface {
    void onImageSwitch(int lightVibrant, int[] swatches);
}
