/*
 * Builds and shows an untitled dialog with a transparent background that displays one credit
 * status string and a close icon, stretched to full screen width.
 */
package com.norvebex.littlecabrider.creditinfo.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvebex.littlecabrider.R

object StatusDialog {
    fun displayScoreDialog(
        context: Context,
        window: Window,
        status: String
    ){
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        dialog.window!!.attributes.windowAnimations = R.style.DialogTheme
        val inflater = window.layoutInflater
        val layout = inflater.inflate(R.layout.dialog_credit_score,null)
        dialog.setContentView(layout)
        // Back presses and outside touches will not close it, so the close icon is the exit here.
        dialog.setCancelable(false)
        val txtStatus = dialog.findViewById<TextView>(R.id.txtCreditStatus)
        val cancelImage = dialog.findViewById<ImageView>(R.id.imgCanceCreditScoreDialog)
        // For example, status "Good" is shown as "- Good".
        txtStatus!!.text = "- $status"
        cancelImage!!.setOnClickListener {
            dialog.cancel()
        }
        // Give the dialog full width and wrapped height
        val wmlp = WindowManager.LayoutParams()
        // Copying the current attributes first keeps the animation style set above, which a blank
        // params object would otherwise drop.
        wmlp.copyFrom(dialog.window!!.attributes)
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = wmlp
        dialog.show()
    }
}
