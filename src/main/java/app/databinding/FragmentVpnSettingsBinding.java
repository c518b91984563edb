/*
 * Binds the VPN settings layout to a VpnViewModel through three of its LiveData fields.
 * setViewModel marks bit 0x8. Each pass reads connectedState, servers and selectedServer from the
 * model, registers each in its observer slot and updates the view that depends on it. A later
 * change in one LiveData comes back through onFieldChange as the bit of its slot, so only that
 * view is refreshed on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;

import java.util.List;

import app.model.VpnServer;
import app.vpn.VpnViewModel;
import app.vpn.ui.ServerListAdapter;

/**
 * VPN settings screen. Slot 0 observes connectedState (the statistics panel shows while
 * connected), slot 1 servers (handed to the server list's adapter) and slot 2 selectedServer
 * (its name under the statistics).
 */
public final class FragmentVpnSettingsBinding extends SyncBinding {
    /**
     * Slot 0 of the mapped array is the root, so the eleven ids take slots 1 to 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 connectedState, 0x2 servers, 0x4 selectedServer, 0x8 viewModel, 0x10 initial binding
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.contentPanel, 1);
        sViewsWithIds.put(R.id.emailText, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.countText, 4);
        sViewsWithIds.put(R.id.hintText, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.footerText, 7);
        sViewsWithIds.put(R.id.errorText, 8);
        sViewsWithIds.put(R.id.actionButton, 9);
        sViewsWithIds.put(R.id.buttonPanel, 10);
        sViewsWithIds.put(R.id.recordList, 11);
    }

    public FragmentVpnSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 12 slots: the root plus the eleven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentVpnSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SyncBinding's constructor order, so the action button from slot 9 comes
        // first.
        super(bindingComponent, root, (Button) bindings[9], (TextView) bindings[3], (TextView) bindings[2],
                (LinearLayout) bindings[1], (LinearLayout) bindings[10], (RecyclerView) bindings[11],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x10 alone passes all three masks in executeBindings, so the first pass registers
            // every LiveData.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(VpnViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots outside 0 to 2, or a field id other than 0, are ignored. For slot 1 the shift
        // gives 1L << 1 = 0x2, the servers bit.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VpnViewModel viewModel = this.mViewModel;
        // With no view model all three are null, which clears each slot's registration and leaves
        // every view in its empty state.
        LiveData<Boolean> connectedState = viewModel != null ? viewModel.connectedState : null;
        LiveData<List<VpnServer>> servers = viewModel != null ? viewModel.servers : null;
        LiveData<VpnServer> selectedServer = viewModel != null ? viewModel.selectedServer : null;
        // 0x19 is connectedState (0x1), viewModel (0x8) and the initial pass (0x10); a servers
        // change alone (0x2) skips this block.
        if ((dirtyFlags & 0x19L) != 0) {
            updateLiveDataRegistration(0, connectedState);
            Boolean connected = connectedState != null ? connectedState.getValue() : null;
            // safeUnbox turns a null Boolean into false, so the panel stays GONE until
            // connectedState holds true.
            this.contentPanel.setVisibility(ViewDataBinding.safeUnbox(connected) ? View.VISIBLE : View.GONE);
        }
        // 0x1a is servers (0x2), viewModel and the initial pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            updateLiveDataRegistration(1, servers);
            // recordList must already hold a ServerListAdapter, because the next line casts its
            // adapter to that type and calls it.
            List<VpnServer> list = servers != null ? servers.getValue() : null;
            ((ServerListAdapter) this.recordList.getAdapter()).submitList(list);
        }
        // 0x1c is selectedServer (0x4), viewModel and the initial pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            updateLiveDataRegistration(2, selectedServer);
            VpnServer server = selectedServer != null ? selectedServer.getValue() : null;
            // The selected server's name goes into errorText; with no selection the text is set to
            // null.
            TextViewBindingAdapter.setText(this.errorText, server != null ? server.name : null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the initial-pass bit remains, and it alone runs all
            // three blocks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
