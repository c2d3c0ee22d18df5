/*
 * Shows a list of products as tappable text rows in a RecyclerView. Each row is styled from its
 * product's isClicked flag, and a tap hands that product to the registered
 * CreditInfoProductsInterface. The selection state lives on the Product objects themselves, and
 * resetClickedProducts clears it for all of them. setContext must be called before the first bind,
 * because binding reads the lateinit context right away. onProductSelected must be called before
 * any row is tapped.
 */
package com.norvebex.littlecabrider.creditinfo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvebex.littlecabrider.R
import com.norvebex.littlecabrider.creditinfo.interfaces.CreditInfoProductsInterface
import com.norvebex.littlecabrider.creditinfo.models.Product
import com.norvebex.littlecabrider.databinding.CreditInfoReportBinding

class CreditInfoProductsAdapter : RecyclerView.Adapter<CreditInfoProductsAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setProductList supplies data.
     */
    private var productList: ArrayList<Product> = ArrayList()

    /**
     * Read only inside the click listener, so a tap before onProductSelected sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var creditInfoProductsInterface: CreditInfoProductsInterface
    /**
     * Read on every bind to resolve text colours, so binding before setContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    class ViewHolder(val creditInfoReportBinding: CreditInfoReportBinding) :
        RecyclerView.ViewHolder(creditInfoReportBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val creditInfoReportBinding =
            CreditInfoReportBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(creditInfoReportBinding)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.creditInfoReportBinding.txtProduct.text = productList[position].customerProductName

        val clicked = productList[position].isClicked
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's style; a selected row gets a solid primary fill with white text, any
        // other an outline with black text.
        if (clicked) {
            holder.creditInfoReportBinding.txtProduct.setBackgroundResource(R.drawable.border_solid_primary)
            holder.creditInfoReportBinding.txtProduct.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.creditInfoReportBinding.txtProduct.setBackgroundResource(R.drawable.border_outline_primary)
            holder.creditInfoReportBinding.txtProduct.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }

        holder.creditInfoReportBinding.txtProduct.setOnClickListener {
            creditInfoProductsInterface.onProductSelected(productList[position])
        }

        // Each bound row stops and hides its shimmer placeholder and reveals the real text, so
        // loading effects end row by row as data binds.
        holder.creditInfoReportBinding.shimmerProduct.visibility = View.GONE
        holder.creditInfoReportBinding.shimmerProduct.stopShimmer()
        holder.creditInfoReportBinding.txtProduct.visibility = View.VISIBLE
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Keeps the caller's list itself rather than a copy, then reports the whole list as changed.
     */
    fun setProductList(productList: ArrayList<Product>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    fun onProductSelected(creditInfoProductsInterface: CreditInfoProductsInterface) {
        this.creditInfoProductsInterface = creditInfoProductsInterface
    }

    fun resetClickedProducts() {
        // Flags are cleared in place on the shared Product objects, then rows 0 through size-1 are
        // redrawn; with an empty list the range has size 0.
        for (i in productList) i.isClicked = false
        notifyItemRangeChanged(0, productList.size)
    }
}
