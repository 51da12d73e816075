/*
 * RecyclerView adapter for Server entries with single selection, like the plan list but seeded
 * from ServerSharedViewModel. When data is assigned, the server whose id matches the view model's
 * current selection is flagged before the redraw. Each row shows a flag from FlagKit, or a default
 * image when there is no country code. A progress bar stands in for the ping block while the ping
 * string is blank. Clicks go to an optional ItemClickListener with the row's current position.
 */
package com.bellalia.gam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bellalia.gam.R
import com.bellalia.gam.data.model.Server
import com.bellalia.gam.viewmodel.ServerSharedViewModel
import com.murgupluoglu.flagkit.FlagKit
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The view model is only read, and only inside the data setter.
 */
class ServersAdapter(private val serverSharedViewModel: ServerSharedViewModel) : RecyclerView.Adapter<ServersAdapter.ViewHolder>() {
    var data: List<Server> = ArrayList()
        set(servers) {
            field = servers
            // Only a matching server is set to true; no other flags are cleared here. If nothing
            // is selected or no id matches, the list is kept exactly as given.
            serverSharedViewModel.selected.value?.let { selected ->
                data.firstOrNull { it.id == selected.id }?.apply {
                    this.selected = true
                }
            }
            notifyDataSetChanged()
        }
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
     * Moves the single selection to position and rebinds every row. The payload is ignored because
     * only the two-argument onBindViewHolder is overridden.
     */
    fun updateSelectedStatus(position: Int) {
        data.forEachIndexed { index, server ->
            server.selected = index == position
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
        private val serverImage: CircleImageView = itemView.findViewById(R.id.server_image)
        private val serverName: TextView = itemView.findViewById(R.id.server_name_tv)
        private val serverPing: TextView = itemView.findViewById(R.id.server_ping_tv)
        private val serverIp: TextView = itemView.findViewById(R.id.server_ip_tv)
        private val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
        private val rlTag: RelativeLayout = itemView.findViewById(R.id.rl_tag)
        private val rlTTLInfo: RelativeLayout = itemView.findViewById(R.id.rl_ttl_info)
        private val pb: ProgressBar = itemView.findViewById(R.id.pb)

        fun bind(server: Server, itemClickListener: ItemClickListener?) {
            serverName.text = server.country_name
            // The ping string is passed into the ping_ms format resource. Whether this text block
            // is visible at all is decided by the blank check below.
            serverPing.text = itemView.context.resources.getString(R.string.ping_ms, server.ping)
            serverIp.text = "IP:${server.ip}"
            if (server.selected) {
                ivSelect.setImageResource(R.mipmap.icon_selected)
                rlTag.background = itemView.context.getDrawable(R.drawable.bg_dark_selected_round_corner)
            } else {
                ivSelect.setImageResource(R.mipmap.icon_unselected)
                rlTag.background = itemView.context.getDrawable(R.drawable.bg_dark_round_corner)
            }
            // let here only names the value; the null or blank test inside chooses between the
            // default image and a flag.
            server.country_code.let { code ->
                // 国家/地区图片
                if (code.isNullOrBlank()) {
                    Glide.with(itemView.context).load(R.mipmap.default_img).into(serverImage)
                } else {
                    // FlagKit.getDrawable resolves a drawable from the country code, and Glide
                    // loads it into the circular image view.
                    Glide.with(itemView.context).load(FlagKit.getDrawable(itemView.context, code)).into(serverImage)
                }
            }
            // A blank ping hides the info block and shows the progress bar instead. Both
            // visibilities are set on every bind because recycled rows keep the previous state.
            if (server.ping.isBlank()) {
                rlTTLInfo.visibility = View.GONE
                pb.visibility = View.VISIBLE
            } else {
                rlTTLInfo.visibility = View.VISIBLE
                pb.visibility = View.GONE
            }
            itemView.setOnClickListener {
                // As in the plan list, the position is read at click time and can be NO_POSITION
                // while the item is being removed.
                itemClickListener?.onItemClick(it, adapterPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.servers_rv_item, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
