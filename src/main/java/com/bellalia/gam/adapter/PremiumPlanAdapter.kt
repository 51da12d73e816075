/*
 * RecyclerView adapter for Plan items with single selection. The host assigns data and can
 * register an ItemClickListener that receives the clicked row's position.
 * updateSelectedStatus(position) marks only that plan as selected and rebinds every row, so the
 * highlighted background moves. The selection flag lives in the Plan objects themselves, so it
 * survives rebinding and is shared with whoever else holds the list.
 */
package com.bellalia.gam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellalia.gam.R
import com.bellalia.gam.data.model.Plan

class PremiumPlanAdapter : RecyclerView.Adapter<PremiumPlanAdapter.ViewHolder>() {
    var data: List<Plan> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Stays null until setOnItemClickListener is called; clicks made before then are ignored.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Sets selected on the plan at position and clears it on every other plan. For example, with
     * three plans and position 1 the flags become false, true, false; a position out of range
     * leaves no plan selected. The payload 0 has no effect here because only the two-argument
     * onBindViewHolder is overridden, so each row is fully rebound.
     */
    fun updateSelectedStatus(position: Int) {
        data.forEachIndexed { index, plan ->
            plan.selected = index == position
        }
        notifyItemRangeChanged(0, data.size, 0)
    }

    interface ItemClickListener {
        /**
         * item 点击事件
         */
        fun onItemClick(view: View, position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val planTime: TextView = itemView.findViewById(R.id.tv_plan_time)
        private val desc: TextView = itemView.findViewById(R.id.tv_desc)
        private val totalPrice: TextView = itemView.findViewById(R.id.tv_total_price)
        private val pricePerDay: TextView = itemView.findViewById(R.id.tv_price_per_day)
        private val discountView: TextView = itemView.findViewById(R.id.tv_discount)
        private val rlTag: RelativeLayout = itemView.findViewById(R.id.rl_tag)

        fun bind(plan: Plan, itemClickListener: ItemClickListener?) {
            planTime.text = plan.times ?: ""
            desc.text = plan.desc ?: ""
            // Prints a space after the dollar sign, so a total of 19.99 shows as "$ 19.99".
            totalPrice.text = "$ ${plan.totalPrice}"
            pricePerDay.text = "$ ${plan.pricePerDay} / day"
            if (plan.selected) {
                rlTag.background = itemView.context.getDrawable(R.drawable.bg_dark_selected_round_corner)
            } else {
                rlTag.background = itemView.context.getDrawable(R.drawable.bg_dark_round_corner)
            }
            // isNullOrBlank hides the badge for a null, empty or whitespace-only discount.
            // Visibility is set in both branches because a recycled row keeps the previous row's
            // state.
            if (plan.discount.isNullOrBlank()) {
                discountView.visibility = View.GONE
            } else {
                discountView.visibility = View.VISIBLE
                discountView.text = "Save ${plan.discount}"
            }
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it reflects
                // later inserts. It can be RecyclerView.NO_POSITION (-1) while the item is being
                // removed.
                itemClickListener?.onItemClick(it, adapterPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.plan_rv_item, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
