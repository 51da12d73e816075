/*
 * RecyclerView adapter that lists History records. Assigning data replaces the list and redraws
 * every row. Each ViewHolder fills in the title, date and price, and sets a status label whose
 * text and color depend on order_status.
 */
package com.bellalia.gam.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellalia.gam.R
import com.bellalia.gam.data.model.History

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
    /**
     * Every assignment triggers notifyDataSetChanged, even one that passes the same list, so all
     * visible rows rebind. Edits made to the list in place are not shown until it is reassigned.
     */
    var data: List<History> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.tv_title)
        private val date: TextView = itemView.findViewById(R.id.tv_date)
        private val money: TextView = itemView.findViewById(R.id.tv_money)
        private val status: TextView = itemView.findViewById(R.id.tv_status)

        fun bind(history: History) {
            title.text = history.name ?: ""
            date.text = history.create_time ?: ""
            // The first $ is a literal dollar sign and ${...} inserts price, so a price of 9.99
            // shows as "$9.99".
            money.text = "$${history.price}"
            // Status codes are compared as strings. "1", "2" and "3" each get their own color and
            // show order_status_name, and any other value falls through to else.
            when (history.order_status) {
                "1" -> {
                    status.setTextColor(Color.parseColor("#FF9208"))
                    status.text = history.order_status_name
                }

                "2" -> {
                    status.setTextColor(Color.parseColor("#50B83B"))
                    status.text = history.order_status_name
                }

                "3" -> {
                    status.setTextColor(Color.parseColor("#FF3D73"))
                    status.text = history.order_status_name
                }

                else -> {
                    // Unrecognised codes reuse the color of code "3" but show the fixed text
                    // "Unknown" instead of the supplied name.
                    status.setTextColor(Color.parseColor("#FF3D73"))
                    status.text = "Unknown"
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView adds the view itself; parent is
                // passed only so the root's layout params are resolved.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.history_rv_item, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
