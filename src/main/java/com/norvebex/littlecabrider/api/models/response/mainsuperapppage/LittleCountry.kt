package com.norvebex.littlecabrider.api.models.response.mainsuperapppage

/**
 * An entry of the "LittleCountries" list of the super-app reply. No screen reads its fields, so
 * none are declared.
 */
class LittleCountry
