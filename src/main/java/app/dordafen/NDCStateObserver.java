/*
 * One Observer class serves four streams of the redirections screen, picked by kind at
 * construction. Each change fetches the data binding from the fragment's view and updates part of
 * it. Kind 0 counts owls and rebuilds the provider buttons, kind 1 swaps the adapter items, kind 2
 * sets the owner and note lines, and any other kind shows a message and then sets domainName to
 * null.
 */
package app.dordafen;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.fennotor.R;
import com.fennotor.ui.settings.nftdomaincontrol.NDCRedirectionsFragment;
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem;
import com.google.gson.internal.y_2;

import java.util.Collections;
import java.util.List;

import adapter.ItemActions;
import app.databinding.DetailsBinding;
import app.model.DordaFenProvider;
import app.model.NftDomainsResponse;
import app.settings.AppSettings;
import app.ticker.NdcProviderButtonView;
import ui.download.DownloadActionClickListener;

/**
 * Draws the NFT-domain redirections screen from its view model; kind 0 the domains and domain
 * owls, 1 the redirection rows, 2 the loading state with the account line, 3 a message to show.
 */
public final class NDCStateObserver implements Observer {
    public final NDCRedirectionsFragment fragment;
    public final int kind;

    public NDCStateObserver(NDCRedirectionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // requireView throws when the fragment has no view, so changes must arrive only while the
        // view exists.
        DetailsBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        switch (kind) {
            case 0:
                showDomains(binding, (NftDomainsResponse) value);
                break;
            case 1:
                List<RedirectionListItem> items = (List<RedirectionListItem>) value;
                ((ItemActions) binding.itemList.getAdapter()).setItems(items != null ? items : Collections.emptyList());
                break;
            case 2:
                String address = AppSettings.instance.getCurrentAccountAddress();
                binding.ownerText.setText(address);
                // TRUE clears the note. False or null asks the user to reload when an account
                // address is known, or to connect a wallet when the address is null.
                binding.noteText.setText(Boolean.TRUE.equals(value) ? "" : fragment.getString(address != null ? R.string.ndc_reload : R.string.ndc_connect_wallet));
                break;
            default:
                if (value != null) {
                    y_2.j(fragment, (String) value);
                    fragment.getViewModel().domainName.setValue(null);
                }
                break;
        }
    }

    private void showDomains(DetailsBinding binding, NftDomainsResponse domains) {
        // Example: two owls with remaining 3 and 0 give owls 2 and free 3 in the subtitle.
        int owls = 0;
        int free = 0;
        if (domains != null) {
            for (NftDomainsResponse.DomainOwl owl : domains.domainOwls) {
                owls++;
                free += owl.remaining;
            }
        }
        binding.subtitleText.setText(fragment.getString(R.string.ndc_domain_owls, owls, free));
        binding.statusText.setText(domains != null && domains.hasMore ? fragment.getString(R.string.ndc_awaiting_transfer) : "");
        // The controls stay disabled until a domain owl is selected and at least one domain name
        // is available.
        fragment.setControlsEnabled(fragment.getViewModel().getDomainOwl() != null && !fragment.getViewModel().getAvailableDomainNames().isEmpty());
        // Without a domain of its own, the user is shown where to get one.
        boolean noDomains = domains == null || domains.walletDomains.isEmpty();
        binding.linkText.setText(R.string.ndc_get_domain);
        binding.linkText.setVisibility(noDomains ? View.VISIBLE : View.GONE);
        // Keeps child 0 and removes the buttons added by an earlier call, so repeated changes do
        // not stack buttons.
        binding.footerPanel.removeViews(1, binding.footerPanel.getChildCount() - 1);
        if (noDomains && AppSettings.walletItems != null) {
            for (DordaFenProvider provider : AppSettings.walletItems) {
                NdcProviderButtonView button = new NdcProviderButtonView(fragment.requireContext(), provider);
                // Each button gets its own listener, built with its provider and action kind 1.
                button.setOnClickListener(new DownloadActionClickListener(fragment, provider, 1));
                binding.footerPanel.addView(button);
            }
        }
    }
}
