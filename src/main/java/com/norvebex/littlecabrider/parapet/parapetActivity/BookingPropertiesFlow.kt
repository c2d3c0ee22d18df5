/*
 * Maps each booking-state emission to the selected service's property list, falling back to an
 * empty list when selectedService is null, so collectors never receive null.
 */
package com.norvebex.littlecabrider.parapet.parapetActivity

import com.norvebex.littlecabrider.parapet.data.PropertyInfo
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Lists properties for the currently selected service. */
class BookingPropertiesFlow(private val source: Flow<ServiceBookingData>) : Flow<List<PropertyInfo>> {
    override suspend fun collect(collector: FlowCollector<List<PropertyInfo>>) =
        source.collect { collector.emit(it.selectedService?.properties ?: emptyList()) }
}
