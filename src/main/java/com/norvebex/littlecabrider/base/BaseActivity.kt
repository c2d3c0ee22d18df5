/*
 * Sets up edge-to-edge display, shows the layout each subclass picks, creates an AppPreferences
 * instance, and manages three SweetAlert dialogs: progress, success and warning. Each dialog type
 * has its own field. Its show method first hides any dialog of that type that is still showing,
 * then builds a new one and stores it in that field. The success and warning dialogs dismiss
 * themselves before they run the caller's button listener. onDestroy hides all three dialogs.
 */
package com.norvebex.littlecabrider.base

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.utils.AppPreferences

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate, so it stays null before that point; subclasses can read it but cannot
     * replace it.
     */
    var preferenceG13: AppPreferences? = null
        private set
    private var sweetAlertProgressDialog: SweetAlertDialog? = null
    private var sweetAlertSuccessDialog: SweetAlertDialog? = null
    private var sweetAlertWarningDialog: SweetAlertDialog? = null

    /**
     * A value of 0 or less makes onCreate skip setContentView.
     */
    protected abstract fun getLayoutResourceId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        if (getLayoutResourceId() > 0)
            setContentView(getLayoutResourceId())
        preferenceG13 = AppPreferences(this)
    }

    /**
     * By default the title is the localized "please wait" string, no content line is shown, and
     * the user can cancel the dialog.
     */
    open fun showSweetAlertProgressDialog(title: String = getString(R.string.please_wait), contentMessage: String? = null, cancellable: Boolean = true) {
        hideSweetAlertProgressDialog()
        sweetAlertProgressDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        sweetAlertProgressDialog?.progressHelper?.setBarColor(resources.getColor(R.color.colorPrimary))
        sweetAlertProgressDialog?.setTitleText(title)
        if (contentMessage.isNullOrEmpty().not())
            sweetAlertProgressDialog?.setContentText(contentMessage)
        sweetAlertProgressDialog?.setCancelable(cancellable)
        // If show() throws, the exception is printed and swallowed. The field then still holds a
        // dialog that is not showing.
        try {
            sweetAlertProgressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun hideSweetAlertProgressDialog() {
        // This only closes a dialog that is showing. The field keeps the old instance until the
        // next show call replaces it.
        if (sweetAlertProgressDialog?.isShowing == true) {
            sweetAlertProgressDialog?.cancel()
            sweetAlertProgressDialog?.dismiss()
        }
    }

    open fun showSweetAlertSuccessDialog(
        message: String
    ) {
        // Shorthand that uses the localized success title, default buttons and no listeners, and
        // makes the dialog non-cancellable.
        val title = getString(R.string.success)
        showSweetAlertSuccessDialog(title, message)
    }

    /**
     * When confirmText or cancelText is null or empty, the setter for that button is not called.
     * With cancellable false by default, the user has to close the dialog through its buttons.
     */
    open fun showSweetAlertSuccessDialog(
        title: String,
        message: String,
        confirmText: String? = null, onConfirmClickListener: SweetAlertDialog.OnSweetClickListener? = null,
        cancelText: String? = null, onCancelClickListener: SweetAlertDialog.OnSweetClickListener? = null,
        cancellable: Boolean = false
    ) {
        hideSweetAlertSuccessDialog()
        sweetAlertSuccessDialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
        sweetAlertSuccessDialog?.setTitleText(title)
        sweetAlertSuccessDialog?.setCancelable(cancellable)
        sweetAlertSuccessDialog?.setContentText(message)
        if (confirmText.isNullOrEmpty().not())
            sweetAlertSuccessDialog?.setConfirmText(confirmText)
        if (cancelText.isNullOrEmpty().not())
            sweetAlertSuccessDialog?.setCancelText(cancelText)
        // The dialog is dismissed before the caller's optional listener runs, and that listener
        // receives the same dialog.
        sweetAlertSuccessDialog?.setConfirmClickListener { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
            onConfirmClickListener?.onClick(sweetAlertDialog)
        }
        sweetAlertSuccessDialog?.setCancelClickListener { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
            onCancelClickListener?.onClick(sweetAlertDialog)
        }
        sweetAlertSuccessDialog?.show()
    }

    open fun hideSweetAlertSuccessDialog() {
        if (sweetAlertSuccessDialog?.isShowing == true) {
            sweetAlertSuccessDialog?.cancel()
            sweetAlertSuccessDialog?.dismiss()
        }
    }

    open fun showSweetAlertWarningDialog(
        message: String
    ) {
        // The title comes from the localized error string, even though the dialog type is
        // WARNING_TYPE.
        val title = getString(R.string.error)
        showSweetAlertWarningDialog(title, message)
    }

    open fun showSweetAlertWarningDialog(
        title: String,
        message: String,
        confirmText: String? = null, onConfirmClickListener: SweetAlertDialog.OnSweetClickListener? = null,
        cancelText: String? = null, onCancelClickListener: SweetAlertDialog.OnSweetClickListener? = null,
        cancellable: Boolean = false
    ) {
        // This follows the same pattern as the success dialog: any warning dialog still showing is
        // hidden before a new one is built and stored.
        hideSweetAlertWarningDialog()
        sweetAlertWarningDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
        sweetAlertWarningDialog?.setTitleText(title)
        sweetAlertWarningDialog?.setCancelable(cancellable)
        sweetAlertWarningDialog?.setContentText(message)
        if (confirmText.isNullOrEmpty().not())
            sweetAlertWarningDialog?.setConfirmText(confirmText)
        if (cancelText.isNullOrEmpty().not())
            sweetAlertWarningDialog?.setCancelText(cancelText)
        sweetAlertWarningDialog?.setConfirmClickListener { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
            onConfirmClickListener?.onClick(sweetAlertDialog)
        }
        sweetAlertWarningDialog?.setCancelClickListener { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
            onCancelClickListener?.onClick(sweetAlertDialog)
        }
        sweetAlertWarningDialog?.show()
    }

    open fun hideSweetAlertWarningDialog() {
        if (sweetAlertWarningDialog?.isShowing == true) {
            sweetAlertWarningDialog?.cancel()
            sweetAlertWarningDialog?.dismiss()
        }
    }

    /**
     * Closes any of the three dialogs that is still showing when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideSweetAlertProgressDialog()
        hideSweetAlertSuccessDialog()
        hideSweetAlertWarningDialog()
    }
}
