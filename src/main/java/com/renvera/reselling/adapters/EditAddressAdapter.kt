/*
 * Shows a list of saved addresses, one row per AddressData, and hands edit and remove taps to an
 * EditAddressListener along with the tapped row's holder. The adapter reads and changes the list
 * passed in as data, so the caller's list and the shown rows are the same object. Single-row edits
 * go through replaceData. Whole-list refreshes go through updateList, which animates only the rows
 * DiffUtil finds changed.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renvera.reselling.R
import com.renvera.reselling.beans.address.AddressData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.diff_util.AddressDiffUtil
import com.renvera.reselling.interfaces.EditAddressListener
import org.apache.commons.lang3.text.WordUtils

class EditAddressAdapter (
    var context: Context,
    var data: MutableList<AddressData>,
    var editAddressListener: EditAddressListener
) : RecyclerView.Adapter<EditAddressAdapter.EditAddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditAddressViewHolder {
        return EditAddressViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.edit_address_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every text field except phone and pin is capitalised word by word and given a trailing
     * comma, so addL1 "12 main road" shows as "12 Main Road,". The phone number always gets a
     * fixed +91 prefix.
     */
    override fun onBindViewHolder(holder: EditAddressViewHolder, position: Int) {
        val address = data[position]

        holder.name.text = WordUtils.capitalize(address.cusName)
        holder.phone_no.text = "+91 ${address.mobileNumber}"
        holder.adrress.text = WordUtils.capitalize(address.addL1).plus(",")
        holder.address2.text = WordUtils.capitalize(address.addL2).plus(",")
        holder.landmark.text = WordUtils.capitalize(address.landmark).plus(",")
        holder.pin.text = "Pin - ${address.pin}"
        holder.city.text = WordUtils.capitalize(address.city).plus(",")
        holder.state.text = WordUtils.capitalize(address.state).plus(",")

        // Listeners are set again on every bind, so the address captured here belongs to the row's
        // current position, not to the position the holder was first used for.
        holder.mBtnEdit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                editAddressListener.onEditClicked(address, holder)
            }
        })

        holder.mBtnRemove.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                editAddressListener.onDeleteClicked(address, holder)
            }
        })

    }

    /**
     * selectedPosition must be a valid index into data, or set throws; only that one row is
     * rebound.
     */
    fun replaceData(addressData: AddressData, selectedPosition: Int) {
        data[selectedPosition] = addressData
        notifyItemChanged(selectedPosition)
    }

    fun updateList(newList: List<AddressData>) {
        // The diff must be computed before data is cleared, because data serves both as the old
        // list given to AddressDiffUtil and as the list refilled below.
        val diffResult = DiffUtil.calculateDiff(AddressDiffUtil(data, newList))
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Looks up every child view once when the row is created, so binding does not repeat
     * findViewById calls.
     */
    class EditAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBtnEdit: TextView
        var mBtnRemove: TextView
        var text_layout: LinearLayout
        var name: TextView
        var phone_no: TextView
        var adrress: TextView
        var address2: TextView
        var landmark: TextView
        var pin: TextView
        var city: TextView
        var state: TextView


        init {
            mBtnEdit = itemView.findViewById(R.id.btn_edit)
            mBtnRemove = itemView.findViewById(R.id.btn_remove)
            text_layout = itemView.findViewById(R.id.text_layout)
            name = itemView.findViewById(R.id.name)
            phone_no = itemView.findViewById(R.id.phone_no)
            adrress = itemView.findViewById(R.id.address)
            address2 = itemView.findViewById(R.id.address_2)
            landmark = itemView.findViewById(R.id.landmark)
            pin = itemView.findViewById(R.id.pin)
            city = itemView.findViewById(R.id.city)
            state = itemView.findViewById(R.id.state)
        }
    }
}
