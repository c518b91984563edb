/*
 * Maps an inflated view and its layout id to the generated data-binding class for that layout. A
 * static table turns each known layout id into a case number from 1 to 41; getDataBinder switches
 * on that number and then checks the root view's tag, which names the layout folder and layout,
 * before constructing the binding. Unknown layout ids yield null, while a known id with a missing
 * or unexpected tag throws. getLayoutId goes the other way, from a tag string to a layout id by
 * reflection, and collectDependencies lists the one further mapper to consult.
 */
package com.fennotor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.databinding.BookmarkEditBindingImpl;
import app.databinding.BrowserToolbarBinding;
import app.databinding.BtContentFeaturesBinding;
import app.databinding.ClaimPayoutBinding;
import app.databinding.CommentItemBinding;
import app.databinding.ConnectWalletBinding;
import app.databinding.ConnectionBarBinding;
import app.databinding.ContactItemBinding;
import app.databinding.DialogLoginBinding;
import app.databinding.DomainListBindingImpl;
import app.databinding.DownloadWarningBinding;
import app.databinding.ExportWalletKeysBinding;
import app.databinding.FragmentBookmarkListBinding;
import app.databinding.FragmentDownloadListBinding;
import app.databinding.FragmentNdcRedirectionsBinding;
import app.databinding.FragmentOccOwlWinnersBinding;
import app.databinding.FragmentTabsBinding;
import app.databinding.FragmentVpnSettingsBinding;
import app.databinding.FreeMoneyBinding;
import app.databinding.FreeMoneyReferralBinding;
import app.databinding.IconTextBinding2;
import app.databinding.NdcriItemBinding;
import app.databinding.NftGiftBinding;
import app.databinding.TorsaRixBinding;
import app.databinding.OccWinnerBinding;
import app.databinding.PopupMenuBinding;
import app.databinding.PsdStatesBinding;
import app.databinding.PstPurchaseBinding;
import app.databinding.RegisterBinding;
import app.databinding.ReviewsBindingImpl;
import app.databinding.TelsaFenDialogBinding;
import app.databinding.ShimmerListBinding2;
import app.databinding.SmsVerificationBinding;
import app.databinding.SplashBinding;
import app.databinding.SuggestionItemBinding;
import app.databinding.SummaryItemBinding;
import app.databinding.TabItemBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.TutorialStepsBindingAltImpl;
import app.databinding.TutorialStepsBindingImpl;
import app.databinding.UpdateButtonBinding;
import app.databinding.WalletPsdInfoBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout ids, values the case numbers used by getDataBinder. SparseIntArray.get returns
   * 0 for a missing key, so numbering starts at 1 and 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The initial capacity of 41 equals the number of entries put below, so the array needn't grow
    // while the table is filled.
    layoutIdToIndex = new SparseIntArray(41);
    // Each value must equal the case that handles its layout in getDataBinder: if
    // activity_fennotor_home were put as 2, its views would reach the activity_on_boarding case,
    // match neither tag and throw IllegalArgumentException.
    layoutIdToIndex.put(R.layout.activity_fennotor_home, 1);
    layoutIdToIndex.put(R.layout.activity_on_boarding, 2);
    layoutIdToIndex.put(R.layout.fragment_bookmark_add, 3);
    layoutIdToIndex.put(R.layout.fragment_bookmark_list, 4);
    layoutIdToIndex.put(R.layout.fragment_fennotor_themes, 5);
    layoutIdToIndex.put(R.layout.fragment_connect_wallet, 6);
    layoutIdToIndex.put(R.layout.fragment_dialog_disconnect_wallet, 7);
    layoutIdToIndex.put(R.layout.fragment_dialog_export_wallet, 8);
    layoutIdToIndex.put(R.layout.fragment_dialog_force_update, 9);
    layoutIdToIndex.put(R.layout.fragment_dialog_occ_login, 10);
    layoutIdToIndex.put(R.layout.fragment_dialog_personal_sign_info, 11);
    layoutIdToIndex.put(R.layout.fragment_dialog_personal_sign_progress, 12);
    layoutIdToIndex.put(R.layout.fragment_dialog_purchase_specific_theme, 13);
    layoutIdToIndex.put(R.layout.fragment_dialog_scam_check_warning, 14);
    layoutIdToIndex.put(R.layout.fragment_download_list, 15);
    layoutIdToIndex.put(R.layout.fragment_ndc_add_edit_redirection, 16);
    layoutIdToIndex.put(R.layout.fragment_ndc_redirections, 17);
    layoutIdToIndex.put(R.layout.fragment_nft_rewards, 18);
    layoutIdToIndex.put(R.layout.fragment_occ_claim_form, 19);
    layoutIdToIndex.put(R.layout.fragment_occ_free_money, 20);
    layoutIdToIndex.put(R.layout.fragment_occ_free_money_registered, 21);
    layoutIdToIndex.put(R.layout.fragment_occ_owl_winners, 22);
    layoutIdToIndex.put(R.layout.fragment_occ_register, 23);
    layoutIdToIndex.put(R.layout.fragment_occ_sms_verification, 24);
    layoutIdToIndex.put(R.layout.fragment_occ_winner, 25);
    layoutIdToIndex.put(R.layout.fragment_splash, 26);
    layoutIdToIndex.put(R.layout.fragment_tabs, 27);
    layoutIdToIndex.put(R.layout.fragment_weltenex_comment, 28);
    layoutIdToIndex.put(R.layout.fragment_weltenex_reviews, 29);
    layoutIdToIndex.put(R.layout.fragment_vpn_settings, 30);
    layoutIdToIndex.put(R.layout.fragment_web_browser, 31);
    layoutIdToIndex.put(R.layout.item_fennotor_theme_content, 32);
    layoutIdToIndex.put(R.layout.item_fennotor_theme_header, 33);
    layoutIdToIndex.put(R.layout.item_ndc_redirection, 34);
    layoutIdToIndex.put(R.layout.item_owl_winners, 35);
    layoutIdToIndex.put(R.layout.item_suggestions_list, 36);
    layoutIdToIndex.put(R.layout.item_tab, 37);
    layoutIdToIndex.put(R.layout.item_vpn_server_list, 38);
    layoutIdToIndex.put(R.layout.popupwindow_fennotor_options, 39);
    layoutIdToIndex.put(R.layout.view_long_press_dialog_title, 40);
    // To handle another layout, put it with the next number, 42, and add a matching case; the
    // capacity above is only a starting size.
    layoutIdToIndex.put(R.layout.view_ndc_provider_button, 41);
  }

  /**
   * Returns a new list on each call holding one mapper from the data binding library's base
   * adapters package; the list's capacity of 1 fits that single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolution runs in three steps: the layout id is turned into a case number, the root view's
   * tag must be present, and the tag must equal one of the exact strings for that case. For
   * example, a layout id absent from the table gives 0, skips every check and returns null, even
   * for a view without a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only ids put in the static table give a positive number; every other id falls through to the
    // final null.
    if (localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so an untagged view of an unknown layout
      // gets null rather than this exception.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no path through the switch reaches the
      // null at the end; numbers outside 1 to 41 cannot arrive from the table.
      switch (localizedLayoutId) {
        case  1: {
          // Binding class names here do not follow layout names; for example,
          // activity_fennotor_home yields ConnectionBarBinding. The pairing inside each case
          // decides which binding a layout gets, so check both sides when renaming either.
          if ("layout/activity_fennotor_home_0".equals(tag)) {
            return new ConnectionBarBinding(component, view);
          }
          // Matching uses equals on the whole string, so a tag with another folder, such as
          // layout-land/activity_fennotor_home_0, or a non-String tag object fails and lands here.
          throw new IllegalArgumentException("The tag for activity_fennotor_home is invalid. Received: " + tag);
        }
        case  2: {
          // The landscape tag gets its own binding class; the two tags differ in their prefix, so
          // the order of the checks does not change which one matches.
          if ("layout-land/activity_on_boarding_0".equals(tag)) {
            return new TutorialStepsBindingAltImpl(component, view);
          }
          // Only these two folder variants are accepted for activity_on_boarding; a tag from any
          // third folder, say layout-sw600dp, matches neither and throws below.
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new TutorialStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_bookmark_add_0".equals(tag)) {
            return new BookmarkEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmark_add is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_bookmark_list_0".equals(tag)) {
            return new FragmentBookmarkListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmark_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_fennotor_themes_0".equals(tag)) {
            return new ShimmerListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fennotor_themes is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_connect_wallet_0".equals(tag)) {
            return new ConnectWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_wallet is invalid. Received: " + tag);
        }
        // Case 7 pairs fragment_dialog_disconnect_wallet with DownloadWarningBinding, so a caller
        // that casts the result must cast to that class.
        case  7: {
          if ("layout/fragment_dialog_disconnect_wallet_0".equals(tag)) {
            return new DownloadWarningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_disconnect_wallet is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_dialog_export_wallet_0".equals(tag)) {
            return new ExportWalletKeysBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_export_wallet is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_dialog_force_update_0".equals(tag)) {
            return new UpdateButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_force_update is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_dialog_occ_login_0".equals(tag)) {
            return new DialogLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_occ_login is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_dialog_personal_sign_info_0".equals(tag)) {
            return new WalletPsdInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_personal_sign_info is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_dialog_personal_sign_progress_0".equals(tag)) {
            return new PsdStatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_personal_sign_progress is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_dialog_purchase_specific_theme_0".equals(tag)) {
            return new PstPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_purchase_specific_theme is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_dialog_scam_check_warning_0".equals(tag)) {
            return new TelsaFenDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_scam_check_warning is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_download_list_0".equals(tag)) {
            return new FragmentDownloadListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_ndc_add_edit_redirection_0".equals(tag)) {
            return new DomainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndc_add_edit_redirection is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_ndc_redirections_0".equals(tag)) {
            // Two ndc layouts map to unrelated classes: fragment_ndc_redirections, case 17, gets
            // this binding while fragment_ndc_add_edit_redirection, case 16, gets
            // DomainListBindingImpl; look up the case, not the name, before casting.
            return new FragmentNdcRedirectionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ndc_redirections is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_nft_rewards_0".equals(tag)) {
            return new TorsaRixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nft_rewards is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_occ_claim_form_0".equals(tag)) {
            return new ClaimPayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occ_claim_form is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_occ_free_money_0".equals(tag)) {
            return new FreeMoneyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occ_free_money is invalid. Received: " + tag);
        }
        case  21: {
          // The tag must match exactly, suffix included; layout/fragment_occ_free_money_0 belongs
          // to case 20 and would be rejected here, so each of the two related layouts accepts only
          // its own tag.
          if ("layout/fragment_occ_free_money_registered_0".equals(tag)) {
            return new FreeMoneyReferralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occ_free_money_registered is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_occ_owl_winners_0".equals(tag)) {
            return new FragmentOccOwlWinnersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occ_owl_winners is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_occ_register_0".equals(tag)) {
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occ_register is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_occ_sms_verification_0".equals(tag)) {
            return new SmsVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occ_sms_verification is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_occ_winner_0".equals(tag)) {
            return new OccWinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_occ_winner is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  27: {
          // fragment_tabs and item_tab are distinct layouts with cases 27 and 37; a view from one
          // carries a tag that the other case rejects.
          if ("layout/fragment_tabs_0".equals(tag)) {
            return new FragmentTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_weltenex_comment_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weltenex_comment is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_weltenex_reviews_0".equals(tag)) {
            return new ReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weltenex_reviews is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_vpn_settings_0".equals(tag)) {
            return new FragmentVpnSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vpn_settings is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_web_browser_0".equals(tag)) {
            return new BrowserToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_browser is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_fennotor_theme_content_0".equals(tag)) {
            return new BtContentFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fennotor_theme_content is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_fennotor_theme_header_0".equals(tag)) {
            return new NftGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fennotor_theme_header is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_ndc_redirection_0".equals(tag)) {
            return new NdcriItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ndc_redirection is invalid. Received: " + tag);
        }
        // The tag checked here is item_owl_winners_0, not the fragment_occ_owl_winners_0 of case
        // 22; the two layouts share words in their names but have separate ids, cases and binding
        // classes.
        case  35: {
          if ("layout/item_owl_winners_0".equals(tag)) {
            return new TransactionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_owl_winners is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_suggestions_list_0".equals(tag)) {
            return new SuggestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggestions_list is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_tab_0".equals(tag)) {
            return new TabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_vpn_server_list_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vpn_server_list is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/popupwindow_fennotor_options_0".equals(tag)) {
            return new PopupMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_fennotor_options is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/view_long_press_dialog_title_0".equals(tag)) {
            return new ContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_long_press_dialog_title is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/view_ndc_provider_button_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          // The message names the layout and appends the received tag by string concatenation, so
          // a non-String tag shows its toString output.
          throw new IllegalArgumentException("The tag for view_ndc_provider_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table; null tells the caller this mapper has no
    // binding for them.
    return null;
  }

  // No layout binds several root views; only the tag of the first view is checked.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // An empty array gives null before any lookup, so views[0] below is never read out of range.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if (localizedLayoutId > 0) {
      // For a known layout an untagged first view throws, while a tagged one still leads to null,
      // because no case here constructs a binding.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For the same layout and tag, the single-view overload returns a binding, while this one
    // returns null.
    return null;
  }

  // Tags read "layout/NAME_0" or "layout-land/NAME_0": the layout's name sits between the slash
  // and the last underscore.
  @Override
  public int getLayoutId(String tag) {
    // Rejects null, tags with no slash, and tags whose last underscore comes before the slash; for
    // example layout_x/main has its last underscore at 6 and its slash at 8, so it yields 0, and a
    // tag with no underscore gives -1 and fails the same test.
    if (tag == null || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < tag.indexOf('/')) {
      return 0;
    }
    try {
      // Worked example: for layout/item_tab_0 the slash is at 6 and the last underscore at 15, so
      // substring(7, 15) gives item_tab; using the last underscore keeps the underscore inside the
      // name. getInt(null) reads the field as a static field, with no instance.
      return R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  // The app keeps no BR class of variable names, so no id has a name here.
  @Override
  public String convertBrIdToString(int localId) {
    // Any localId, including 0 or negative values, gives the same null.
    return null;
  }
}
