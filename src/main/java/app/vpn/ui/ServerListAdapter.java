package app.vpn.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseIconTextBinding;

import app.model.VpnServer;

import com.fennotor.R;

public final class ServerListAdapter extends ListAdapter<VpnServer, ServerListAdapter.ServerViewHolder> {
    /**
     * A single callback with no state is shared by every adapter instance.
     */
    public static final ServerDiffCallback DIFF_CALLBACK = new ServerDiffCallback();
    public final OnServerClickListener listener;

    @Override
    public final void onBindViewHolder(final ServerViewHolder holder, final int position) {
        final VpnServer server = getItem(position);
        final OnServerClickListener listener = this.listener;
        holder.binding.setModel(server);
        holder.binding.executePendingBindings();
        // The lambda captures the server bound at this position, so a recycled holder's next bind
        // replaces the handler.
        holder.binding.getRoot().setOnClickListener(view -> listener.onServerClick(server));
    }

    @Override
    public final ServerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself.
        final BaseIconTextBinding binding = (BaseIconTextBinding) DataBindingUtil.inflate(inflater, R.layout.item_vpn_server_list, parent, false, null);
        return new ServerViewHolder(binding);
    }

    public static final class ServerDiffCallback extends DiffUtil.ItemCallback<VpnServer> {
        @Override
        public final boolean areItemsTheSame(VpnServer vpnServer, VpnServer vpnServer2) {
            // Items are matched by serverId, so a server whose id stays the same is treated as the
            // same row.
            return vpnServer.serverId == vpnServer2.serverId;
        }

        @Override
        public final boolean areContentsTheSame(VpnServer vpnServer, VpnServer vpnServer2) {
            // Contents compare by reference, so a new but equal VpnServer object counts as changed
            // and the row rebinds.
            return vpnServer == vpnServer2;
        }
    }

    public interface OnServerClickListener {
        void onServerClick(VpnServer server);
    }

    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        public BaseIconTextBinding binding;
        public static final int viewType;

        static {
            viewType = 0;
        }

        public ServerViewHolder(final BaseIconTextBinding baseIconTextBinding) {
            // The item view is the binding's root view, the same view that receives clicks in
            // onBindViewHolder.
            super(baseIconTextBinding.getRoot());
            this.binding = baseIconTextBinding;
        }
    }

    public ServerListAdapter(final OnServerClickListener listener) {
        super(ServerListAdapter.DIFF_CALLBACK);
        this.listener = listener;
    }
}
