/*
 * Lists FAQ entries in a RecyclerView where each row shows a question and an answer that expands
 * or collapses from a toggle icon. The expanded state lives on each Faq item, so a row rebound
 * after recycling or after setFaqsList shows the state the user left it in. Callers must pass a
 * context through setContext before any toggle is tapped, and supply data with setFaqsList, which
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
import com.norvebex.littlecabrider.creditinfo.models.Faq
import com.norvebex.littlecabrider.databinding.CreditInfoFaqLayoutBinding

class CreditInfoFaqsAdapter : RecyclerView.Adapter<CreditInfoFaqsAdapter.ViewHolder> () {

    class ViewHolder(val creditInfoFaqLayoutBinding: CreditInfoFaqLayoutBinding): RecyclerView.ViewHolder(creditInfoFaqLayoutBinding.root)

    private val TAG = "CreditInfoFaqsAdapter"
    /**
     * Only the click handler reads this; binding uses the row's own context, so rows can render
     * before it is set, but a tap before setContext throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private var faqsList = ArrayList<Faq>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val creditInfoFaqLayoutBinding = CreditInfoFaqLayoutBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(creditInfoFaqLayoutBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val faq = faqsList[position]
        holder.creditInfoFaqLayoutBinding.txtCreditInfoFaqQuestion.text = faq.question
        holder.creditInfoFaqLayoutBinding.txtCreditInfoFaqAnswer.text = faq.answer
        holder.creditInfoFaqLayoutBinding.txtCreditInfoFaqAnswer.visibility = if (faq.isToggleClicked) View.VISIBLE else View.GONE
        holder.creditInfoFaqLayoutBinding.imgCreditInfoToggle.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, if (faq.isToggleClicked) R.drawable.icon_minus else R.drawable.ic_action_add))
        // The click updates both the model flag and the visible row directly rather than notifying
        // the adapter, so no rebind happens.
        holder.creditInfoFaqLayoutBinding.imgCreditInfoToggle.setOnClickListener() {
            if (faq.isToggleClicked) {
                faq.isToggleClicked = false
                holder.creditInfoFaqLayoutBinding.txtCreditInfoFaqAnswer.visibility = View.GONE
                holder.creditInfoFaqLayoutBinding.imgCreditInfoToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_action_add))
            } else {
                faq.isToggleClicked = true
                holder.creditInfoFaqLayoutBinding.txtCreditInfoFaqAnswer.visibility = View.VISIBLE
                holder.creditInfoFaqLayoutBinding.imgCreditInfoToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_minus))
            }

        }
    }

    override fun getItemCount(): Int {
        return faqsList.size
    }

    fun getTag() : String {
        return TAG
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setFaqsList(faqsList: ArrayList<Faq>) {
        // Keeps the caller's list object itself, so later edits to it appear only after another
        // notify call.
        this.faqsList = faqsList
        notifyDataSetChanged()
    }
}
