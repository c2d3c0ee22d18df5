/*
 * Holds a task's two ids with its previous and new comment text.
 */
package com.norvebex.littlecabrider.stafftasklist.models

data class TaskData(
    val taskCorporateId: String,
    val taskUniqueId: String,
    val previousTaskComment: String,
    val newTaskComment: String
)
