/*
 * Renders a user's credit product requests as cards showing name, status, request date and
 * identity document, colored by status. Each card has a tap area labeled view or open depending on
 * the product name, and tapping it hands the UserRecord to the CreditInfoHistoryInterface.
 * setContext must be called before rows bind, since binding reads strings and colors from that
 * context, and opHistoryProductSelected must be called before any tap. setHistoryProductList
 * replaces the list and redraws every row.
 */
package com.norvebex.littlecabrider.creditinfo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.creditinfo.interfaces.CreditInfoHistoryInterface
import com.norvebex.littlecabrider.creditinfo.models.UserRecord
import com.norvebex.littlecabrider.databinding.CreditInfoHistoryLayoutBinding
import com.norvebex.littlecabrider.utils.AppUtils2
import java.text.SimpleDateFormat
import java.util.Locale

class CreditInfoHistoryAdapter : RecyclerView.Adapter<CreditInfoHistoryAdapter.ViewHolder>() {

    class ViewHolder(val creditInfoHistoryLayoutBinding: CreditInfoHistoryLayoutBinding) : RecyclerView.ViewHolder(creditInfoHistoryLayoutBinding.root)

    private val TAG = "CreditInfoHistoryAdapter"
    private lateinit var context: Context
    private lateinit var creditInfoHistoryInterface: CreditInfoHistoryInterface
    private var historyList = ArrayList<UserRecord>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val creditInfoHistoryLayoutBinding = CreditInfoHistoryLayoutBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(creditInfoHistoryLayoutBinding)
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val historyItem = historyList[position]
        AppUtils2.log(TAG, "product Name : ${historyItem.productName}")
        holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryTitle.text = historyItem.productName
        holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryStatus.text = historyItem.productStatus
        holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryRequestDate.text = formatDate(historyItem.requestDate)
        holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryDocumentType.text = historyItem.idDocumentType
        holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryDocumentNumber.text = historyItem.idDocumentNumber
        // The match is case-sensitive, so only names containing "Status" or "Score" with that
        // capitalization get the view label; every other product gets open. The infix or evaluates
        // both checks.
        if (historyItem.productName.contains("Status", false) or historyItem.productName.contains("Score", false)) {
            holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryView.text = context.getString(R.string.view_lowercase)
        } else {
            holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryView.text = context.getString(R.string.open)
        }
        // Status is matched ignoring case. Processed shows the tap area; pending and failed hide
        // it with INVISIBLE, which keeps its space in the layout. Any other status changes neither
        // visibility nor colors, so a reused row keeps the values from its previous item.
        if (historyItem.productStatus.equals("processed", ignoreCase = true)) {
            holder.creditInfoHistoryLayoutBinding.clCreditInfoHistoryView.visibility = View.VISIBLE
            holder.creditInfoHistoryLayoutBinding.cvCreditInfoHistory.setCardBackgroundColor(ContextCompat.getColor(context, R.color.success_bg))
            holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryStatus.setTextColor(ContextCompat.getColor(context, R.color.success_text))
        } else if (historyItem.productStatus.equals("pending", ignoreCase = true)) {
            holder.creditInfoHistoryLayoutBinding.clCreditInfoHistoryView.visibility = View.INVISIBLE
            holder.creditInfoHistoryLayoutBinding.cvCreditInfoHistory.setCardBackgroundColor(ContextCompat.getColor(context, R.color.warning_bg))
            holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryStatus.setTextColor(ContextCompat.getColor(context, R.color.warning_text))
        } else if (historyItem.productStatus.equals("failed", ignoreCase = true)) {
            holder.creditInfoHistoryLayoutBinding.clCreditInfoHistoryView.visibility = View.INVISIBLE
            holder.creditInfoHistoryLayoutBinding.cvCreditInfoHistory.setCardBackgroundColor(ContextCompat.getColor(context, R.color.danger_bg))
            holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryStatus.setTextColor(ContextCompat.getColor(context, R.color.danger_text))
        }
        // A reused row can still carry the opening label from an earlier tap; this compares the
        // displayed text to the literal and restores the open string.
        if (holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryView.text.toString().equals("opening...", ignoreCase = true)) {
            holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryView.text = ContextCompat.getString(context, R.string.open)
        }
        holder.creditInfoHistoryLayoutBinding.clCreditInfoHistoryView.setOnClickListener {
            // Only a label reading open switches to the opening text; the interface is called on
            // every tap, whatever the label.
            if (holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryView.text.toString().equals("open", ignoreCase = true)) {
                holder.creditInfoHistoryLayoutBinding.txtCreditInfoHistoryView.text = ContextCompat.getString(context, R.string.opening)
            }
            creditInfoHistoryInterface.onHistoryProductSelected(historyItem)
        }
    }

    private fun formatDate(inputDate: String) : String? {
        // Input must match an English weekday, day, month name, year, 24-hour time and zone;
        // output keeps the 24-hour hour and appends the am/pm marker after a colon, so 14:30
        // becomes 14:30:PM.
        val inputFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("dd MMM yyyy HH:mm:a", Locale.ENGLISH)
        val date = inputFormat.parse(inputDate)
        return date?.let { outputFormat.format(it) }
    }

    fun getTag() : String {
        return TAG
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setHistoryProductList(historyList: ArrayList<UserRecord>) {
        this.historyList = historyList
        // Logs only the new list's size; the list reference is kept as given, not copied.
        AppUtils2.log(TAG, "History List Size in Adapter : ${historyList.size}")
        notifyDataSetChanged()
    }

    /**
     * Stores the listener called from each row's tap handler; a tap before this is set throws
     * UninitializedPropertyAccessException.
     */
    fun opHistoryProductSelected(creditInfoHistoryInterface: CreditInfoHistoryInterface) {
        this.creditInfoHistoryInterface = creditInfoHistoryInterface
    }
}
