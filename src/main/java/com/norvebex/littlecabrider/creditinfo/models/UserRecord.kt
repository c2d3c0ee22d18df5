/*
 * Describes one record parsed by Gson; grades holds CreditScoreGrade entries, and document is
 * nullable for when no Document is present.
 */
package com.norvebex.littlecabrider.creditinfo.models

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: productName reads DocumentType,
 * productStatus reads Status and requestDate reads Timestamp.
 */
data class UserRecord (
        @SerializedName("DocumentType")
        val productName: String,
        @SerializedName("Status")
        val productStatus: String,
        @SerializedName("Narration")
        val narration: String,
        @SerializedName("Grades")
        val grades: ArrayList<CreditScoreGrade>,
        @SerializedName("Timestamp")
        val requestDate: String,
        @SerializedName("IdDocumentType")
        val idDocumentType: String,
        @SerializedName("DocumentNumber")
        val idDocumentNumber: String,
        @SerializedName("RemoteUrl")
        val remoteUrl: String,
        @SerializedName("Document")
        val document: Document?
)
