package com.norvebex.littlecabrider.parapet.data

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Represents a single service history entry
 */
data class ServiceHistory(
    val id: String,
    val serviceName: String,
    val houseSize: String,
    val location: String,
    val status: String,
    val date: String,
    val cost: String,
    val icon: ImageVector
)
