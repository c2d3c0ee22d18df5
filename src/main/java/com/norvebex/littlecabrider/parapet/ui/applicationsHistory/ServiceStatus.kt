/*
 * Names the two service states: completed and scheduled.
 */
package com.norvebex.littlecabrider.parapet.ui.applicationsHistory

enum class ServiceStatus {
    COMPLETED,
    SCHEDULED
}
