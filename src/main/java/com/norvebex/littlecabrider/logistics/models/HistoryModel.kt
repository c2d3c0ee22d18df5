package com.norvebex.littlecabrider.logistics.models

/**
 * Plain holder with no Gson annotations; callers fill these string fields themselves, including
 * the amount as text.
 */
class HistoryModel {

    var historyDate: String? = null
    var historyDriverName: String? = null
    var historyPickUp: String? = null
    var historyDropOff: String? = null
    var historyAmount: String? = null
    var historyDriverImage: String? = null
    var historyDriverNumber: String? = null
}
