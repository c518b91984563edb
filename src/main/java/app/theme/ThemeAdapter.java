/*
 * Shows the theme catalogue as collapsible sections: each header row (view type 1000) summarizes
 * one theme, and when expanded, the row below it lists its features and action buttons. Both kinds
 * of row are bound from a ThemeItem wrapping the theme. What appears depends on whether the theme
 * is owned or full access is on, whether it is available, its purchase status, and whether its id
 * matches currentThemeId. The ThemeClickListener is handed to each item row's binding as its
 * presenter. Header taps are handled by SectionedAdapter.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BtContentFeaturesBaseBinding;
import app.databinding.ItemRowBaseBinding;
import app.model.NftThemeOwl;

import com.fennotor.R;
import com.fennotor.core.FennotorApp;

public final class ThemeAdapter extends SectionedAdapter<SectionedAdapter.SectionItem>
{
  /**
   * When true, every theme is shown as unlocked, the same as an owned one.
   */
  public boolean hasFullAccess;
  public ThemeClickListener listener;
  /**
   * Compared case-insensitively with theme ids in both kinds of row, so it must not be null.
   */
  public String     currentThemeId;
  public int        selectedIndex;

  // The theme screen names the applied theme's id selectedThemeId.
  public String getSelectedThemeId()
  {
    return currentThemeId;
  }

  public void setSelectedThemeId(String id)
  {
    currentThemeId = id;
  }

  // Shows the rows after visibleItems has been rebuilt.
  public void updateVisibleItems()
  {
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public final SectionedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
  {
    SectionedAdapter.ViewHolder vh;
    // Any view type other than 1000 gets an item row.
    if (viewType != 1000)
    {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflated without a parent; the RecyclerView attaches the root itself.
      vh = new ThemeAdapter.ItemViewHolder(BtContentFeaturesBaseBinding.inflate(inflater, null, false));
    }
    else
    {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      vh = new ThemeAdapter.HeaderViewHolder(ItemRowBaseBinding.inflate(inflater, null, false));
    }
    return vh;
  }

  @Override
  public final void onBindViewHolder(@NonNull SectionedAdapter.ViewHolder holderBase, int position)
  {
    if (getItemViewType(position) != 1000)
    {
      ThemeAdapter.ItemViewHolder holder;
      holder = (ThemeAdapter.ItemViewHolder)holderBase;

      // Every visible row must be a ThemeItem, since both branches cast to it.
      ThemeAdapter.ThemeItem themeItem = (ThemeAdapter.ThemeItem) visibleItems.get(position);
      NftThemeOwl item = themeItem.item;

      holder.binding.setPresenter(listener);
      holder.binding.setItem(themeItem.item);

      // The feature list shows only for themes that are not available. Within it, each row appears
      // only if its feature is enabled, the NFT row only when totalSupply is above 0, and the gift
      // row only when a gift is set.
      if (item.isAvailable)
      {
        holder.binding.featuresRoot.setVisibility(View.GONE);
      }
      else
      {
        holder.binding.featuresRoot.setVisibility(View.VISIBLE);

        holder.binding.vpnRow.setVisibility(item.features.vpn ? View.VISIBLE : View.GONE);
        holder.binding.appLockRow.setVisibility(item.features.applicationLock ? View.VISIBLE : View.GONE);
        holder.binding.defaultSearchRow.setVisibility(item.features.defaultSearchSettings ? View.VISIBLE : View.GONE);
        holder.binding.scamProtectionRow.setVisibility(item.features.scamProtection ? View.VISIBLE : View.GONE);
        holder.binding.adTrackerBlockingRow.setVisibility(item.features.adBlocking ? View.VISIBLE : View.GONE);
        holder.binding.manageDordaFenRow.setVisibility(item.features.manageNftDomains ? View.VISIBLE : View.GONE);
        holder.binding.includesNftRow.setVisibility((item.totalSupply > 0) ? View.VISIBLE : View.GONE);
        holder.binding.giftRow.setVisibility((item.features.gift != null) ? View.VISIBLE : View.GONE);
      }

      // Locked case: the theme is neither owned nor unlocked by full access.
      if ((!item.isOwned) && (!hasFullAccess))
      {
        if (item.features.gift != null)
        {
          holder.binding.giftIcon.setImageResource(R.drawable.ic_gift_box_locked);
          holder.binding.giftText.setText(context.getString(R.string.pt_free_gift_price, item.giftPrice));
        }

        Context appContext = FennotorApp.appContext;
        // The purchase button stays off unless the default shared preferences hold true for this
        // key; the preference is read on every bind.
        boolean showPurchaseButton = PreferenceManager.getDefaultSharedPreferences(appContext)
            .getBoolean("KEY_SHOW_PURCHASE_BUTTON", false);

        if ((showPurchaseButton) && (!item.isAvailable))
        {
          holder.binding.secondaryButton.setVisibility(View.VISIBLE);
          // Status 0 offers a purchase, or shows a red sold-out label; statuses 1 and 2 hide the
          // buttons and show the pending warning instead.
          switch (item.iapStatus)
          {
            case 0:
              if (!item.isSoldOut)
              {
                holder.binding.secondaryButton.setText(R.string.buy_now);
                holder.binding.secondaryButton.setBackgroundColor(context.getColor(R.color.br_2_statefull));
              }
              else
              {
                holder.binding.secondaryButton.setText(R.string.sold_out);
                holder.binding.secondaryButton.setBackgroundColor(Color.RED);
              }
              holder.binding.buttonsRoot.setVisibility(View.VISIBLE);
              holder.binding.pendingNftWarningText.setVisibility(View.GONE);
              break;
            case 1:
            case 2:
              holder.binding.buttonsRoot.setVisibility(View.GONE);
              holder.binding.pendingNftWarningText.setVisibility(View.VISIBLE);
              break;
          }
        } else
        {
          holder.binding.buttonsRoot.setVisibility(View.VISIBLE);
          holder.binding.pendingNftWarningText.setVisibility(View.GONE);
          // INVISIBLE keeps the button's space, so the row layout does not shift.
          holder.binding.secondaryButton.setVisibility(View.INVISIBLE);
        }
      } else
      {
        // Unlocked case: the theme already applied gets no button, and any other theme gets an
        // Apply button.
        if (currentThemeId.equalsIgnoreCase(item.id))
        {
          holder.binding.secondaryButton.setVisibility(View.INVISIBLE);
        } else
        {
          holder.binding.secondaryButton.setBackgroundColor(context.getColor(R.color.br_2_statefull));
          holder.binding.secondaryButton.setVisibility(View.VISIBLE);
          holder.binding.secondaryButton.setText(R.string.apply);
        }
        holder.binding.buttonsRoot.setVisibility(View.VISIBLE);
        holder.binding.pendingNftWarningText.setVisibility(View.GONE);
        if (item.features.gift != null)
        {
          holder.binding.giftIcon.setImageResource(R.drawable.ic_gift_box_unlocked);
          holder.binding.giftText.setText(context.getString(R.string.pt_free_gift_price, item.giftPrice));
        }
      }
    } else
    {
      ThemeAdapter.HeaderViewHolder holder = (ThemeAdapter.HeaderViewHolder) holderBase;
      // The arrow angle matches the expand state at bind time: 90 degrees when open and 0 when
      // closed, the same angles the header click animates to.
      holder.arrow.setRotation(isExpanded(position) ? 90.0F : 0);
      ThemeItem item = (ThemeItem)visibleItems.get(position);
      holder.binding.setItem(item.item);
      holder.binding.setSecondFlag(hasFullAccess);
      holder.binding.setFirstFlag(position == 0);
      // Both icons are hidden first because holders are reused; each is shown again below only
      // when its case holds.
      holder.binding.fourthIcon.setVisibility(View.GONE);
      holder.binding.secondIcon.setVisibility(View.GONE);

      // isNewExpirationTimestamp is compared in seconds, so the badge shows until that moment has
      // passed.
      if (System.currentTimeMillis() / 1000L < item.item.isNewExpirationTimestamp)
      {
        holder.binding.secondValueText.setVisibility(View.VISIBLE);
      }
      else
      {
        holder.binding.secondValueText.setVisibility(View.GONE);
      }

      // Stays null for unlocked themes, so a recycled icon loses any earlier greyscale filter.
      ColorMatrixColorFilter filter = null;

      if ((!item.item.isOwned) && (!hasFullAccess))
      {
        holder.binding.fourthIcon.setVisibility(View.VISIBLE);

        // greyscale the icon of themes that are not unlocked
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        filter = new ColorMatrixColorFilter(matrix);
      }

      holder.binding.thirdIcon.setColorFilter(filter);

      if (currentThemeId.equalsIgnoreCase(item.item.id)) {
        holder.binding.secondIcon.setVisibility(View.VISIBLE);
      }

      // The content row is hidden while the section is open; when it is closed, the row shows only
      // for themes that are not available.
      if (isExpanded(position))
      {
        holder.binding.contentRow.setVisibility(View.GONE);
      }
      else
      {
        holder.binding.contentRow.setVisibility((item.item.isAvailable) ? View.GONE : View.VISIBLE);
      }

      if (item.item.isSoldOut)
      {
        holder.binding.thirdValueText.setVisibility(View.VISIBLE);
      }
      else
      {
        holder.binding.thirdValueText.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Starts with empty section lists; nothing is shown until items and visibleItems are filled and
   * the adapter is notified.
   */
  public ThemeAdapter(Context context, String currentThemeId, boolean hasFullAccess, ThemeClickListener listener)
  {
    super(context);
    this.currentThemeId = currentThemeId;
    this.listener = listener;
    this.hasFullAccess = hasFullAccess;
  }

  // Carries the header binding so the header click can toggle its content row
  public static final class HeaderListener implements SectionedAdapter.SectionListener
  {
    public final ItemRowBaseBinding binding;

    HeaderListener(ItemRowBaseBinding binding)
    {
      this.binding = binding;
    }
  }

  public final class HeaderViewHolder extends SectionedAdapter.HeaderHolder
  {
    public final ItemRowBaseBinding binding;

    public HeaderViewHolder(ItemRowBaseBinding binding)
    {
      // firstIcon becomes the arrow that the header click rotates, and the listener gives that
      // click the same binding so it can reach contentRow.
      super(binding.getRoot(), binding.firstIcon, new HeaderListener(binding));
      this.binding = binding;
    }
  }

  public final class ItemViewHolder extends SectionedAdapter.ViewHolder
  {
    public final BtContentFeaturesBaseBinding binding;

    public ItemViewHolder(BtContentFeaturesBaseBinding binding)
    {
      super(binding.getRoot().getRootView());
      this.binding = binding;
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class ThemeItem extends SectionedAdapter.SectionItem
  {
    public NftThemeOwl item;

    /**
     * The view type is 1000 for a header; any other value makes an item row for the same theme.
     */
    public ThemeItem(int viewType, NftThemeOwl item)
    {
      super(viewType);
      this.item = item;
    }
  }
}
