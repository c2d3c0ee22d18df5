package com.norvebex.littlecabrider.logistics.models

/**
 * One stop of a logistics route: the address shown in the stops list and its coordinates as text.
 */
class AddStopModel(val location: String, val latitude: String, val longitude: String)
