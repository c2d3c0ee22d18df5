/*
 * Shows a filtered view of a course list in a RecyclerView and reports taps back to the listener
 * as JSON. submitItems copies the full list into allItems, and each change to the list or to a
 * filter runs applyFilters, which rebuilds items from allItems and redraws every row. Rows are
 * bound from items, so the click handlers look up the course by the holder's current position
 * rather than keeping the course they were bound with. Both filters stay set across submitItems,
 * so a newly submitted list is shown already narrowed.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider._app.features.smartattendance.models.StudentCourses;
import com.norvebex.littlecabrider.databinding.ItemCourseBinding;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The student's courses (item_course rows). A tap on a row or on "units" hands the row to
 * onCourseClick, the delete icon to onCourseDelete, each as the JSON the activity reads ("title",
 * "name", "unique_ref", "description", "description2"). filterName and filterCategory narrow the
 * rows shown; submitItems replaces the whole list.
 */
public class StudentCoursesAdapter extends RecyclerView.Adapter<StudentCoursesAdapter.ViewHolder> {

    public interface OnCourseClickListener {
        void onCourseClick(JSONObject course, int position);

        void onCourseDelete(JSONObject course, int position);
    }

    private final OnCourseClickListener listener;
    /**
     * allItems is the unfiltered source and items is the list that positions and getItemCount
     * refer to; only applyFilters writes items.
     */
    private final List<StudentCourses> allItems = new ArrayList<>();
    private final List<StudentCourses> items = new ArrayList<>();
    /**
     * An empty string means no filter. filterName stores lower case in the root locale and
     * filterCategory stores "" for "All", so applyFilters can compare without normalising again.
     */
    private String nameFilter = "";
    private String categoryFilter = "";

    public StudentCoursesAdapter(OnCourseClickListener listener) {
        this.listener = listener;
    }

    public void submitItems(List<StudentCourses> courses) {
        allItems.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (courses != null) {
            allItems.addAll(courses);
        }
        applyFilters();
    }

    /** Keeps the courses whose name holds the text (any case); an empty text shows them all. */
    public void filterName(String name) {
        nameFilter = AppUtils2.nullCheck(name, "").trim().toLowerCase(Locale.ROOT);
        applyFilters();
    }

    /** Keeps the courses of one school or campus; an empty category or "All" shows them all. */
    public void filterCategory(String category) {
        categoryFilter = AppUtils2.nullCheck(category, "").trim();
        if (categoryFilter.equalsIgnoreCase("All")) {
            categoryFilter = "";
        }
        applyFilters();
    }

    private void applyFilters() {
        items.clear();
        for (StudentCourses course : allItems) {
            // A course must pass both filters. The name test is a lower-case substring check, so
            // "math" keeps "Applied Mathematics".
            if (!nameFilter.isEmpty() && !course.CourseName.toLowerCase(Locale.ROOT).contains(nameFilter)) {
                continue;
            }
            // The category passes if it equals any one of the school, campus or institution names,
            // ignoring case. For example, "Main" keeps a course whose campusName is "MAIN" even
            // when its school name differs.
            if (!categoryFilter.isEmpty() && !categoryFilter.equalsIgnoreCase(course.schoolName)
                    && !categoryFilter.equalsIgnoreCase(course.campusName)
                    && !categoryFilter.equalsIgnoreCase(course.institutionName)) {
                continue;
            }
            items.add(course);
        }
        // The whole list is redrawn because a filter can drop or restore any number of rows.
        notifyDataSetChanged();
    }

    /**
     * A new JSONObject is built on each tap, so the listener gets its own copy. If put throws a
     * JSONException, the error is logged and the partly filled object is still returned.
     */
    private JSONObject toJson(StudentCourses course) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", course.id);
            json.put("title", course.CourseName);
            json.put("name", course.CourseName);
            // the enrolled course (department) id: the units sheet reads it from "description",
            // the delete from "unique_ref"
            json.put("unique_ref", course.EnrolledCourse);
            json.put("description", course.EnrolledCourse);
            json.put("description2", course.EnrolledCourse);
            json.put("MobileNumber", course.MobileNumber);
            json.put("BranchID", course.branchId);
            json.put("SchoolID", course.schoolId);
        } catch (JSONException e) {
            AppUtils2.log("StudentCoursesAdapter", e.getMessage());
        }
        return json;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StudentCourses course = items.get(position);
        holder.binding.txtTitle.setText(course.CourseName);
        // When the institution and campus names are equal, only one is shown; otherwise the text
        // reads "Institution, Campus".
        holder.binding.txtDescription.setText(course.institutionName.equals(course.campusName)
                ? course.campusName : course.institutionName + ", " + course.campusName);
        // icon is used as a drawable resource id only when it reads as a positive number;
        // otherwise the image view is left as it is.
        if (AppUtils2.stringIsNumber_OnlyPositives(course.icon)) {
            holder.binding.imgIcon.setImageResource(Integer.parseInt(course.icon));
        }

        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the list can be refiltered after
                // binding. The same listener is set on the row and both links, so all three open
                // the course.
                int at = holder.getAdapterPosition();
                listener.onCourseClick(toJson(items.get(at)), at);
            }
        };
        holder.binding.llMain.setOnClickListener(open);
        holder.binding.llViewUnits.setOnClickListener(open);
        holder.binding.llViewAttendance.setOnClickListener(open);
        // A delete is only reported here; the adapter keeps the row until the caller submits a new
        // list.
        holder.binding.cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                listener.onCourseDelete(toJson(items.get(at)), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCourseBinding binding;

        ViewHolder(ItemCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
