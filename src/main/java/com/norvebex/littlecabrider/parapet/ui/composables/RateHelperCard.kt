/*
 * Renders a rating card that holds no state of its own. The star row and comment field display the
 * values the caller passes and report changes through onRating and onComment. Submit sends the
 * booking ID, the rating as a whole number, the comment, the agent's phone and the activity to
 * submitRating. ratingUiState is read only to gate the button.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.data.BookingData
import com.norvebex.littlecabrider.parapet.ui.applicationsHistory.ParapetApplicationsViewModel
import com.norvebex.littlecabrider.parapet.ui.applicationsHistory.RatingUiState

/**
 * Five stars and a comment for a finished service. The rating and comment are the caller's (it
 * passes them and their setters); Submit sends them with the technician's phone number and is
 * enabled once a star is chosen and no rating is being sent.
 */
@Composable
fun RateHelperCard(
    rating: Float,
    onRating: (Float) -> Unit,
    comment: String,
    onComment: (String) -> Unit,
    service: BookingData,
    viewModel: ParapetApplicationsViewModel,
    activity: Activity,
    ratingUiState: RatingUiState
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Star n is filled when n <= rating: a rating of 3.0 fills stars 1 to 3 and outlines 4
            // and 5. Tapping star n reports n as the new rating.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                (1..5).forEach { star ->
                    IconButton(onClick = { onRating(star.toFloat()) }) {
                        Icon(
                            imageVector = if (star <= rating) Icons.Filled.Star else Icons.Outlined.StarOutline,
                            contentDescription = "$star star",
                            tint = Color(0xFFFFB300),
                            modifier = Modifier.size(32.dp)
                        )
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            // The field is at least three lines tall, and edits go straight to the caller through
            // onComment.
            OutlinedTextField(
                value = comment,
                onValueChange = onComment,
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                    Text("Share your experience...", color = Color(0xFFBDBDBD), fontSize = 14.sp, fontFamily = starBoyMedium)
                },
                shape = RoundedCornerShape(10.dp),
                minLines = 3
            )
            Spacer(Modifier.height(16.dp))
            // The button is enabled only once a star has been chosen (rating above 0) and no
            // rating request is loading. This keeps a tap during a send from submitting twice.
            ParapetButton(
                "Submit Rating",
                rating > 0f && !ratingUiState.isLoading,
                {
                    // The stars only ever report whole values, so toInt() loses nothing here. A
                    // missing agentPhone is sent as an empty string.
                    viewModel.submitRating(service.bookingID, rating.toInt(), comment, service.agentPhone ?: "", activity)
                }
            )
        }
    }
}
