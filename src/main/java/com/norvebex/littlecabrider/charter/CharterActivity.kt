/*
 * Hosts the charter flow by reading two optional string extras from the launching intent and
 * passing them to CharterNav inside a Material-themed Compose surface. Both view models are passed
 * too.
 */
package com.norvebex.littlecabrider.charter

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel
import com.norvebex.littlecabrider.utils.PaymentsHelper

class CharterActivity : PaymentsHelper() {

    /**
     * Activity-scoped through viewModels(), so each view model outlives configuration changes.
     */
    private val vm: CharterViewModel by viewModels()
    private val charterApplicationsViewModel: CharterApplicationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra falls back to an empty string, so CharterNav never receives
        // null.
        val screenToOpen = intent?.getStringExtra("ScreenToOpen") ?: ""
        val deepLinkApplicationId = intent?.getStringExtra("keyID1") ?: ""
        setContent {
            MaterialTheme {
                Surface() {
                    CharterNav(vm,charterApplicationsViewModel, screenToOpen, deepLinkApplicationId)
                }
            }
        }
    }
}
