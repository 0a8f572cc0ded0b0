/*
 * Binds a list of reviews into rows that each show the review text, its rating and the reviewer's
 * full name.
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
import com.renvera.reselling.beans.product_details.ReviewData

/**
 * data is declared nullable, but getItemCount and onBindViewHolder both dereference it with !!, so
 * a non-null list must be set before the list is laid out.
 */
class ReviewAdapter(var context: Context, var data: List<ReviewData>?) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ReviewViewHolder {
        val itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.review_layout_design, parent, false)
        return ReviewViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder,
                                  position: Int) {


        // Rows are read by position straight from data, in list order.
        val reviewData = data!!.get(position)
        holder.review.setText(reviewData.review)
        holder.rating.setText(reviewData.rating)
        holder.name.setText(reviewData.full_name)


    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding reuses them.
     */
    class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var review: TextView
        var rating: TextView
        var name: TextView
        var mRatingLayout: LinearLayout

        init {
            rating = itemView.findViewById(R.id.rating)
            mRatingLayout = itemView.findViewById(R.id.rating_layout)

            review = itemView.findViewById(R.id.review)

            name = itemView.findViewById(R.id.review_name)

        }
    }
}
