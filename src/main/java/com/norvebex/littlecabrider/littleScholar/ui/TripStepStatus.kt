/*
 * Defines the three states a trip timeline step can take: done, active or pending.
 */
package com.norvebex.littlecabrider.littleScholar.ui

enum class TripStepStatus { DONE, ACTIVE, PENDING }
