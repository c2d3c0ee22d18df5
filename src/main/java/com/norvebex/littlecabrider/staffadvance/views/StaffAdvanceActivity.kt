/*
 * Shows the staff advance screen and a bottom sheet for picking an amount and a return period.
 * onCreate inflates the binding, gets the ViewModel, hides the toolbar search and sets the title.
 * Only after that does it attach the click listeners. The apply button builds a new bottom sheet
 * on each tap. In that sheet, two seek bars write their progress into local variables that their
 * listeners capture, and each bar's upper label shows that value. Nothing is passed back to the
 * activity.
 */
package com.norvebex.littlecabrider.staffadvance.views

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.databinding.ActivityStaffAdvanceBinding
import com.norvebex.littlecabrider.staffadvance.viewmodels.StaffAdvanceViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class StaffAdvanceActivity : Hilt_StaffAdvanceActivity() {
    private lateinit var staffAdvanceBinding : ActivityStaffAdvanceBinding
    /**
     * Comes from ViewModelProvider, so the same instance survives configuration changes of this
     * activity.
     */
    private lateinit var staffAdvanceViewModel: StaffAdvanceViewModel
    private var datePattern = "dd MMM yyyy"
    private var returnDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        staffAdvanceBinding = ActivityStaffAdvanceBinding.inflate(layoutInflater)
        setContentView(staffAdvanceBinding.root)
        staffAdvanceViewModel = ViewModelProvider(this).get(StaffAdvanceViewModel::class.java)

        staffAdvanceBinding.tlbStaffAttendance.llToolbarSearch.visibility = View.GONE
        staffAdvanceBinding.tlbStaffAttendance.txtToolbarTitle.text = resources.getString(R.string.staff_advance)

        setListeners()
    }

    /**
     * Runs after the binding is assigned, because the lateinit binding throws if it is read before
     * then.
     */
    private fun setListeners(){
        staffAdvanceBinding.tlbStaffAttendance.imgBack.setOnClickListener {
            finish()
        }
        staffAdvanceBinding.btnApplyAdvance.setOnClickListener {
            showBottomSheetDialog()
        }
    }

    /**
     * Each call inflates a fresh dialog, so the bars and labels reset to their starting values
     * every time it opens.
     */
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(this, R.style.NoBackgroundDialogTheme)
        dialog.setContentView(R.layout.apply_advance_layout)

        // These start as the bar limits, then the listeners overwrite them with the current
        // progress.
        var maxAmount = 1000000
        var maxReturnDate = 1000

        val txtLowestAmount = dialog.findViewById<TextView>(R.id.txtLowestAmount)
        val txtHighestAmount = dialog.findViewById<TextView>(R.id.txtHighestAmount)
        val txtLowestReturnDay = dialog.findViewById<TextView>(R.id.txtLowestReturnDay)
        val txtHighestReturnDay = dialog.findViewById<TextView>(R.id.txtHighestReturnDay)

        // Each !! throws if the layout has no view with that id.
        txtLowestAmount!!.text = (0).toString()
        txtHighestAmount!!.text = maxAmount.toString()
        txtLowestReturnDay!!.text = (0).toString()
        txtHighestReturnDay!!.text = maxReturnDate.toString()

        val sbSelectedPrice = dialog.findViewById<SeekBar>(R.id.sbSelectAmount)
        val sbReturnDays = dialog.findViewById<SeekBar>(R.id.sbSelectReturnDate)

        // SeekBar.min exists only from API 26. On older devices the minimum is already 0, so
        // skipping the call gives the same range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbSelectedPrice!!.min = 0
        }
        sbSelectedPrice!!.max = maxAmount

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sbReturnDays!!.min = 0
        }
        sbReturnDays!!.max = maxReturnDate

        // Both thumbs start at the far right, matching the labels set above. These assignments run
        // before the listeners are attached, so they do not trigger them.
        sbSelectedPrice.progress = maxAmount
        sbReturnDays.progress = maxReturnDate
        sbSelectedPrice.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // For example, dragging to 250000 sets the upper label to "250000" while the lower
                // label stays "0".
                maxAmount = progress
                txtHighestAmount!!.text = maxAmount.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        sbReturnDays.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The same as the amount bar, but over a range of 0 to 1000 days.
                maxReturnDate = progress
                txtHighestReturnDay!!.text = maxReturnDate.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Pressing back or tapping outside dismisses the sheet, and the picked values are dropped
        // along with it.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }


}
