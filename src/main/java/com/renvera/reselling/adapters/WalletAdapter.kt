/*
 * Shows wallet transactions as a list, one inflated row per WalletData, and writes each
 * transaction's id, details, amount and type into the row's text views. The adapter has no update
 * method of its own; data is a public var that is read by position each time a row is bound.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvera.reselling.R
import com.renvera.reselling.beans.wallet.WalletData

class WalletAdapter(var context: Context, var data : List<WalletData>) : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.wallet_list_item, parent, false)
        return WalletViewHolder(v)
    }

    override fun getItemCount() = data.size

    /**
     * Only transaction_id, trans_type, trans_amount and status are filled in; the holder's label
     * views and layouts keep what the layout file gives them.
     */
    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        val currentWalletData = data[position]
        holder.transaction_id.text = currentWalletData.transactionId
        holder.trans_type.text = currentWalletData.transactionDetails
        // The amount is placed after the escaped currency sign and a space by string templating,
        // so an amount of 250.0 appears as that sign followed by "250.0", with no rounding or
        // digit grouping.
        holder.trans_amount.text = "\u20B9 " + "${currentWalletData.transactionAmount}"
        // status shows transactionType, while trans_type on the line above shows
        // transactionDetails.
        holder.status.text = currentWalletData.transactionType
    }

    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var order_id_text = itemView.findViewById<TextView>(R.id.order_id_text)
        var transaction_id = itemView.findViewById<TextView>(R.id.transaction_id)
        var devider = itemView.findViewById<View>(R.id.devider)
        var trans_type_text = itemView.findViewById<TextView>(R.id.trans_type_text)
        var trans_type = itemView.findViewById<TextView>(R.id.trans_type)
        var trans_type_layout = itemView.findViewById<LinearLayout>(R.id.trans_type_layout)
        var trans_amount_text = itemView.findViewById<TextView>(R.id.trans_amount_text)
        var trans_amount = itemView.findViewById<TextView>(R.id.trans_amount)
        var trans_amount_layout = itemView.findViewById<LinearLayout>(R.id.trans_amount_layout)
        var status_text = itemView.findViewById<TextView>(R.id.status_text)
        var status = itemView.findViewById<TextView>(R.id.status)
        var status_layout = itemView.findViewById<LinearLayout>(R.id.status_layout)
    }
}
