/*
 * Shows attendance records in a RecyclerView, one row per record, each row holding a title, time
 * range, date, a colored status label and a colored side bar. The adapter keeps the caller's list
 * by reference; updateRecords swaps in a new list and redraws everything, and the nested
 * ViewHolder looks up each row's views once so binding only sets text and colors.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;

import java.util.List;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.AttendanceViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount treats that as zero rows.
     */
    private List<AttendanceRecord> records;

    public AttendanceHistoryAdapter(Context context, List<AttendanceRecord> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Replaces the list reference rather than merging, then notifyDataSetChanged redraws every row
     * because no per-item change is known.
     */
    public void updateRecords(List<AttendanceRecord> newRecords) {
        this.records = newRecords;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_attendance_history, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceViewHolder holder, int position) {
        // position comes from RecyclerView and is below getItemCount, so records is non-null
        // whenever this runs.
        AttendanceRecord record = records.get(position);

        holder.txtTaskTitle.setText(record.taskTitle);
        holder.txtTimeRange.setText(record.timeRange);
        holder.txtDate.setText(record.date);
        holder.txtStatus.setText(record.status);

        // Set status background color
        holder.txtStatus.setBackgroundColor(record.statusColor);

        // Set status bar color
        holder.viewStatusBar.setBackgroundColor(record.borderColor);

        // Menu click does nothing yet
        holder.imgMenu.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return records != null ? records.size() : 0;
    }

    /**
     * Holding the findViewById results means each recycled row pays the lookup cost once, at
     * inflation.
     */
    static class AttendanceViewHolder extends RecyclerView.ViewHolder {
        TextView txtTaskTitle, txtTimeRange, txtDate, txtStatus;
        View viewStatusBar;
        ImageView imgMenu;

        AttendanceViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTaskTitle = itemView.findViewById(R.id.txtTaskTitle);
            txtTimeRange = itemView.findViewById(R.id.txtTimeRange);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            viewStatusBar = itemView.findViewById(R.id.viewStatusBar);
            imgMenu = itemView.findViewById(R.id.imgMenu);
        }
    }

    public static class AttendanceRecord {
        public String taskTitle;
        public String timeRange;
        public String date;
        public String status;
        /**
         * Both colors are resolved color values, not resource ids, because onBindViewHolder passes
         * them straight to setBackgroundColor.
         */
        public int statusColor;
        public int borderColor;
        public String statusType;

        public AttendanceRecord(String taskTitle, String timeRange, String date, String status, int statusColor, int borderColor, String statusType) {
            this.taskTitle = taskTitle;
            this.timeRange = timeRange;
            this.date = date;
            this.status = status;
            this.statusColor = statusColor;
            this.borderColor = borderColor;
            this.statusType = statusType;
        }
    }
}
