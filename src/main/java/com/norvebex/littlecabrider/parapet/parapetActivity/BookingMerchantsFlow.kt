/*
 * Maps each booking-state emission to the selected service's merchant list, emitting an empty list
 * when no service is selected; every upstream value produces one emission, repeats included.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import com.norvebex.littlecabrider.parapet.data.MerchantInfo
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Lists merchants for the currently selected service. */
class BookingMerchantsFlow(private val source: Flow<ServiceBookingData>) : Flow<List<MerchantInfo>> {
    override suspend fun collect(collector: FlowCollector<List<MerchantInfo>>) =
        source.collect { collector.emit(it.selectedService?.merchants ?: emptyList()) }
}
