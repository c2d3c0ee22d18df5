/*
 * Shows a registration form with an institution code, campus and course spinners and a student ID,
 * and checks that each one is filled in. onCreate must inflate the layout before initViews looks
 * up views, and setupSpinners and setupClickListeners then rely on the fields that initViews sets.
 * Each spinner's first entry is a prompt rather than a choice, and validateForm treats it as no
 * selection.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.R;

public class RegistrationActivity extends AppCompatActivity {
    
    private ImageView imgBack;
    private EditText edtInstitutionCode;
    private ImageView imgQRScanner;
    private Button btnVerify;
    private Spinner spinnerCampus;
    private Spinner spinnerCourse;
    private EditText edtStudentId;
    private Button btnSubmit;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        
        // Order matters: the next two calls use the view fields this one assigns.
        initViews();
        setupSpinners();
        setupClickListeners();
    }
    
    private void initViews() {
        imgBack = findViewById(R.id.imgBack);
        edtInstitutionCode = findViewById(R.id.edtInstitutionCode);
        imgQRScanner = findViewById(R.id.imgQRScanner);
        btnVerify = findViewById(R.id.btnVerify);
        spinnerCampus = findViewById(R.id.spinnerCampus);
        spinnerCourse = findViewById(R.id.spinnerCourse);
        edtStudentId = findViewById(R.id.edtStudentId);
        btnSubmit = findViewById(R.id.btnSubmit);
    }
    
    private void setupSpinners() {
        // Setup Campus Spinner
        String[] campuses = {"Select Campus", "Main Campus", "City Campus", "Online Campus"};
        // Index 0 is the prompt entry, and validateForm rejects position 0. Adding an option
        // before it would make a real choice fail that check.
        ArrayAdapter<String> campusAdapter = new ArrayAdapter<>(this, 
                android.R.layout.simple_spinner_item, campuses);
        campusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCampus.setAdapter(campusAdapter);
        
        // Setup Course Spinner
        String[] courses = {"Select Course", "Hair Dressing", "Information Technology", 
                           "Administration", "Unity Students"};
        // As with campuses, the first entry is the prompt that validateForm treats as unselected.
        ArrayAdapter<String> courseAdapter = new ArrayAdapter<>(this, 
                android.R.layout.simple_spinner_item, courses);
        courseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCourse.setAdapter(courseAdapter);
    }
    
    private void setupClickListeners() {
        // Closes the screen without saving anything.
        imgBack.setOnClickListener(v -> finish());
        
        imgQRScanner.setOnClickListener(v -> {
            Toast.makeText(this, "QR Scanner functionality to be implemented", 
                    Toast.LENGTH_SHORT).show();
        });
        
        btnVerify.setOnClickListener(v -> {
            // Trimming means a code of only spaces counts as empty and shows the field error.
            String institutionCode = edtInstitutionCode.getText().toString().trim();
            if (institutionCode.isEmpty()) {
                edtInstitutionCode.setError("Please enter institution code");
                return;
            }
            Toast.makeText(this, "Verifying institution code...", Toast.LENGTH_SHORT).show();
        });
        
        btnSubmit.setOnClickListener(v -> validateForm());
    }
    
    private boolean validateForm() {
        // Every check runs instead of stopping at the first failure, so all missing fields are
        // flagged in one pass. Example: an empty code and no campus set the code's field error,
        // show the campus toast, and return false.
        boolean isValid = true;
        
        // Validate institution code
        if (edtInstitutionCode.getText().toString().trim().isEmpty()) {
            edtInstitutionCode.setError("Please enter institution code");
            isValid = false;
        }
        
        // Validate campus selection
        if (spinnerCampus.getSelectedItemPosition() == 0) {
            // Spinners have no field error, so a toast is used instead. When both spinners are
            // unset, the two toasts are queued and shown one after the other.
            Toast.makeText(this, "Please select a campus", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        
        // Validate course selection
        if (spinnerCourse.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select a course", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        
        // Validate student ID
        if (edtStudentId.getText().toString().trim().isEmpty()) {
            edtStudentId.setError("Please enter student ID");
            isValid = false;
        }
        
        // true only when all four checks passed.
        return isValid;
    }
}
