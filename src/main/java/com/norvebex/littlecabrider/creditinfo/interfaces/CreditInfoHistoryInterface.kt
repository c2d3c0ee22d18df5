/*
 * Callback that receives the UserRecord a user picks from history.
 */
package com.norvebex.littlecabrider.creditinfo.interfaces

import com.norvebex.littlecabrider.creditinfo.models.UserRecord

interface CreditInfoHistoryInterface {
    fun onHistoryProductSelected(userRecord: UserRecord)
}
