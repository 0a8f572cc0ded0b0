/*
 * Shows the drawer's menu options as a list, one inflated row per SideDrawerBean, and turns a tap
 * on a row into the matching SideDrawerInterface callback. Rows hold no action data of their own:
 * the callback is picked from the row's position, so the order of entries in data must match the
 * order of the when branches below.
 */
package com.renvera.reselling.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvera.reselling.R
import com.renvera.reselling.beans.SideDrawerBean
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.SideDrawerInterface

/**
 * data supplies only the row labels; sideDrawerInterface receives every menu action.
 */
class SideDrawerAdapter(var data : MutableList<SideDrawerBean>, var sideDrawerInterface: SideDrawerInterface)
    : RecyclerView.Adapter<SideDrawerAdapter.SideDrawerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideDrawerViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.side_drawer_item, parent, false)
        return SideDrawerViewHolder(v)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SideDrawerViewHolder, position: Int) {
        // The !! throws if option_name is null, so each bean must carry a name.
        holder.mOptionName.text = data[position].option_name!!
        // A new listener is set on every bind and replaces the one a recycled row held before.
        holder.itemView.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Menu actions are mapped by their fixed position in the drawer list
                when(position) {
                    0 -> sideDrawerInterface.onMyCartClicked()
                    1 -> sideDrawerInterface.onMyWalletClicked()
                    2 -> sideDrawerInterface.onMyAddressClicked()
                    3 -> sideDrawerInterface.onHelpClicked()
                    4 -> sideDrawerInterface.onMyPaymentClicked()
                    5 -> sideDrawerInterface.onMySharedCatalogueClicked()
                    6 -> sideDrawerInterface.onMyOrdersClicked()
                    7 -> sideDrawerInterface.onSellOnShop24Clicked()
                    8 -> sideDrawerInterface.onOurWebsiteClicked()
                    9 -> sideDrawerInterface.onAboutUsClicked()
                    10 -> sideDrawerInterface.onContactUsClicked()
                    11 -> sideDrawerInterface.onLogoutClicked()
                }
            }
        })
    }

    class SideDrawerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mOptionIcon = itemView.findViewById<ImageView>(R.id.option_icon)
        var mOptionName = itemView.findViewById<TextView>(R.id.option_name)
    }
}
