/*
 * Shows a list of strings as tappable pills with one highlighted choice tracked by selectedPos.
 * Tapping a row or calling setData stores the new index and rebinds every row, so the row
 * highlighted before goes back to the plain background.
 */
package com.renvera.reselling.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvera.reselling.R

class CatNewAdapter(
    var data:List<String> = ArrayList(),
    var context:Context

) : RecyclerView.Adapter<CatNewAdapter.CatNewViewHolder>() {
    /**
     * -1 matches no row, so nothing is highlighted until a tap or a setData call.
     */
    var selectedPos = -1

    class CatNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt: TextView?

        init {
            txt = itemView.findViewById(R.id.cat_name)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatNewViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.qty_dialog, parent, false)
        return CatNewViewHolder(itemView)
    }



    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CatNewViewHolder, position: Int) {
        val item = data[position]
        holder.txt!!.text = item


        // Both branches set white text; only the background drawable marks the selected row.
        if(selectedPos ==position){
            holder.txt!!.background = context.resources.getDrawable(R.drawable.round_button_light_1)
            holder.txt!!.setTextColor(Color.parseColor("#ffffff"))

        }else{
            holder.txt!!.setTextColor(Color.parseColor("#ffffff"))
            holder.txt!!.background = context.resources.getDrawable(R.drawable.round_button_light)
        }



        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                // A full notifyDataSetChanged is used because the row that was highlighted before
                // also has to be redrawn with the plain background.
                selectedPos = position
                notifyDataSetChanged()

            }


        })

    }

    fun setData(selectedPos:Int) {

        this.selectedPos = selectedPos
        println("pos "+selectedPos)
        notifyDataSetChanged()
    }





}
