package com.norvebex.littlecabrider.parapet.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the "Load Wallet" text button in the wallet payment card.
fun LoadWalletRowContent(littleBlue: Color): @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "Load",
        modifier = Modifier.size(16.dp),
        tint = littleBlue
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "Load Wallet",
        color = littleBlue,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
