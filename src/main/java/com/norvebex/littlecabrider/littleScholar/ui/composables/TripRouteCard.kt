/*
 * Renders a trip route as a white card with a section heading available beside it. TripRouteCard
 * turns an optional pickup, the ordered stops and an optional dropoff into a list of labelled
 * points, each carrying its own marker composable, and passes each point to RouteStopRow.
 * RouteStopRow draws dashed connectors through a fixed 20dp marker column, so the rows stack into
 * one continuous dotted path. LocationPin and StopNumberMarker supply the markers. No state is
 * held; everything is derived from the parameters on each composition.
 */
package com.norvebex.littlecabrider.littleScholar.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.charter.ui.starBoyMedium
import com.norvebex.littlecabrider.charter.ui.starboy
import com.norvebex.littlecabrider.charter.ui.starboyBold
import com.norvebex.littlecabrider.littleScholar.data.dto.ScholarRouteStop

@Composable
fun TripDetailsSectionHeader() {
    Text(
        text = "Trip Details",
        color = Color(0xFF1A1A2E),
        fontSize = 15.sp,
        fontFamily = starboyBold
    )
}

@Composable
fun TripRouteCard(
    pickupAddress: String,
    stops: List<ScholarRouteStop>,
    dropoffAddress: String
) {
    // An empty pickup or dropoff string drops that point, but every stop is kept and numbered from
    // 1. For example, a pickup, two stops and a dropoff give four points: PICKUP, STOP 1, STOP 2,
    // FINAL DROP OFF.
    val points = buildList {
        if (pickupAddress.isNotEmpty()) add(RoutePoint("PICKUP", pickupAddress) { LocationPin(R.drawable.ic_pickup_location) })
        stops.forEachIndexed { i, stop -> add(RoutePoint("STOP ${i + 1}", stop.address) { StopNumberMarker(i + 1) }) }
        // The dropoff is labelled FINAL DROP OFF only when stops precede it; with no stops it
        // reads DROP OFF.
        if (dropoffAddress.isNotEmpty()) add(RoutePoint(if (stops.isEmpty()) "DROP OFF" else "FINAL DROP OFF", dropoffAddress) { LocationPin(R.drawable.ic_dropoff_location) })
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = "Route", color = Color(0xFF1A1A2E), fontSize = 16.sp, fontFamily = starboyBold)
                // The count appears only when there is at least one stop. One stop reads "1 stop"
                // and three read "3 stops".
                if (stops.isNotEmpty()) {
                    Text(
                        text = "${stops.size} ${if (stops.size == 1) "stop" else "stops"}",
                        color = Color.Gray, fontSize = 12.sp, fontFamily = starBoyMedium
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The first row gets no line above and the last no line below, so the dotted path
            // starts and ends at a marker. A single point draws no connector at all.
            points.forEachIndexed { i, point ->
                RouteStopRow(point.marker, lineAbove = i > 0, lineBelow = i < points.lastIndex, label = point.label, address = point.address)
            }
        }
    }
}

@Composable
private fun RouteStopRow(
    marker: @Composable () -> Unit,
    lineAbove: Boolean,
    lineBelow: Boolean,
    label: String,
    address: String
) {
    // IntrinsicSize.Min sizes the row to its children's intrinsic height. The marker Box's
    // fillMaxHeight can then stretch to the text column's height, so its lines reach the row edges
    // and meet the next row's lines.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Box(modifier = Modifier.width(20.dp).fillMaxHeight(), contentAlignment = Alignment.Center) {
            // Dashed connector lines above and below the marker
            Canvas(modifier = Modifier.fillMaxSize()) {
                val cx = size.width / 2f
                val cy = size.height / 2f
                // Lines stop 13dp from the centre, which is wider than half of either marker (10dp
                // for the pin, 9dp for the circle). This leaves a gap of about 3 to 4dp around the
                // marker.
                val markerR = 13.dp.toPx()
                val sw = 1.5.dp.toPx()
                // Each dash is 4dp long with a 3.5dp gap, starting at phase 0.
                val dash = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 3.5.dp.toPx()), 0f)
                if (lineAbove) drawLine(Color(0xFFBBBBBB), Offset(cx, 0f), Offset(cx, cy - markerR), strokeWidth = sw, pathEffect = dash)
                if (lineBelow) drawLine(Color(0xFFBBBBBB), Offset(cx, cy + markerR), Offset(cx, size.height), strokeWidth = sw, pathEffect = dash)
            }
            // The marker is placed after the Canvas so it draws on top, centred in the column.
            marker()
        }
        // weight(1f) gives the text all the width left after the 20dp marker column. The 10dp top
        // and bottom padding set the row height, and with it the connector length.
        Column(modifier = Modifier.weight(1f).padding(start = 14.dp, top = 10.dp, bottom = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = label, color = Color.Gray, fontSize = 11.sp, fontFamily = starboy, letterSpacing = 0.5.sp)
            Spacer(modifier = Modifier.height(3.dp))
            Text(text = address, color = Color(0xFF1A1A2E), fontSize = 14.sp, fontFamily = starBoyMedium)
        }
    }
}

@Composable
fun LocationPin(resId: Int) {
    // A null contentDescription leaves the pin out of accessibility announcements.
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}

@Composable
fun StopNumberMarker(number: Int) {
    // Clipping comes before the background so the white fill is circular, and the border is drawn
    // last so it sits on that fill.
    Box(
        modifier = Modifier
            .size(18.dp)
            .clip(CircleShape)
            .background(Color.White)
            .border(1.5.dp, Color(0xFF9E9E9E), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "$number",
            color = Color(0xFF555555),
            fontSize = 10.sp,
            fontFamily = starboyBold
        )
    }
}
