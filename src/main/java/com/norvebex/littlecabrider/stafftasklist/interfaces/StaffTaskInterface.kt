/*
 * Passes a TaskData to whatever handles a comment-update click.
 */
package com.norvebex.littlecabrider.stafftasklist.interfaces

import com.norvebex.littlecabrider.stafftasklist.models.TaskData

interface StaffTaskInterface {
    fun onTaskCommentUpdateClicked(taskData: TaskData)
}
