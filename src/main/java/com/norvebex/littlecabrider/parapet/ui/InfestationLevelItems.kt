package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvebex.littlecabrider.parapet.composables.InfestationLevelSelector
import com.norvebex.littlecabrider.parapet.data.Insect
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

/**
 * One row a selected pest with its level choices; the level held for the pest (by insect name)
 * shows as chosen, and a new choice is recorded on the booking.
 */
fun LazyListScope.infestationLevelItems(
    selectedPests: List<Insect>,
    availableInfestationLevels: List<String>,
    selectedInfestationLevels: Map<String, String>,
    serviceViewModel: ParapetServicesViewModel
) {
    items(selectedPests) { pest ->
        InfestationLevelSelector(
            title = pest.insectName,
            imageUrl = pest.insectImageURL,
            levels = availableInfestationLevels,
            initialLevel = selectedInfestationLevels[pest.insectName],
            onLevelSelected = { level -> serviceViewModel.updateInfestationLevel(pest.insectName, level) }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
