/*
 * Callback through which the station list reports which station was tapped.
 */
package com.norvebex.littlecabrider.radio.interfaces

import com.norvebex.littlecabrider.radio.models.RadioStation

interface OnRadioStationClickListener {
    fun onRadioStationClicked(station: RadioStation)
}
