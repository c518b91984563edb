package listeners;

import android.content.DialogInterface;

import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;

/**
 * Positive button of the NFT-domain screen's dialogs; kind 2 ("buy now" a domain owl) starts the
 * purchase.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final NDCRedirectionsFragment fragment;
    public final int kind;

    public FragmentDialogClickListener(NDCRedirectionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            fragment.preparePurchaseFlow();
        }
    }
}
