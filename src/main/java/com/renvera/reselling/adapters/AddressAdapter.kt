/*
 * Shows addresses as checkable rows in a RecyclerView and keeps at most one row checked. Each bind
 * fills the text fields, installs a check listener for that row and then sets the box from
 * selected_position. Checking a new row stores its position, rebinds every row so the old one
 * unchecks, and passes the view and position to the OnAddressSelectListener.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.renvera.reselling.R
import com.renvera.reselling.beans.address.AddressData
import com.renvera.reselling.interfaces.OnAddressSelectListener

import org.apache.commons.lang3.text.WordUtils

class AddressAdapter(var context: Context, var data: List<AddressData>, var onAddressSelectListener: OnAddressSelectListener) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {
    /**
     * The checked row, or -1 when none is; every bind checks only the row at this position.
     */
    private var selected_position = -1
    /**
     * Looks each child view up once per inflated row, so binds only set their contents.
     */
    class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ck = itemView.findViewById<MaterialCheckBox>(R.id.select)
        var name = itemView.findViewById<TextView>(R.id.name)
        var phone_no = itemView.findViewById<TextView>(R.id.phone_no)
        var adrress = itemView.findViewById<TextView>(R.id.address)
        var address2 = itemView.findViewById<TextView>(R.id.address_2)
        var landmark = itemView.findViewById<TextView>(R.id.landmark)
        var pin = itemView.findViewById<TextView>(R.id.pin)
        var city = itemView.findViewById<TextView>(R.id.city)
        var state = itemView.findViewById<TextView>(R.id.state)
        var text_layout = itemView.findViewById<LinearLayout>(R.id.text_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.address_item_layout, parent, false)
        return AddressViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = data[position]
        // WordUtils.capitalize uppercases the first letter of each whitespace-separated word and
        // leaves the rest as is, so "main road" becomes "Main Road".
        holder.name.text = WordUtils.capitalize(address.cusName)
        // The number gets a fixed "+91 " prefix and is not capitalized, like the pin below.
        holder.phone_no.text = "+91 " + data[position].mobileNumber
        holder.adrress.text = WordUtils.capitalize(address.addL1)
        holder.address2.text = WordUtils.capitalize(address.addL2)
        holder.landmark.text = WordUtils.capitalize(address.landmark)
        holder.pin.text =  address.pin
        holder.city.text = WordUtils.capitalize(address.city)
        holder.state.text = WordUtils.capitalize(address.state)

        holder.ck.setTag(position)
        // The listener is replaced before isChecked is set below, so on a recycled holder that
        // state change reaches this row's listener and not the one from the holder's previous row.
        holder.ck.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Only checking a row other than the chosen one reports onSelect; the set below,
                // which checks the chosen row and unchecks the rest, reports nothing.
                if (holder.ck.isChecked && position != selected_position) {
                    selected_position = position
                    // Rebinding every row is what unchecks the old choice: with selected_position
                    // 2, checking row 5 sets it to 5, then row 2 rebinds with isChecked false and
                    // its listener sees 2 != 5 and does nothing.
                    notifyDataSetChanged()
                    onAddressSelectListener.onSelect(buttonView!!,position)
                } else if (!holder.ck.isChecked && position == selected_position) {
                    // Unchecking the chosen row leaves no row chosen and does not call the
                    // listener.
                    selected_position = -1
                }
            }
        })


        holder.ck.isChecked = position==selected_position
    }
}
