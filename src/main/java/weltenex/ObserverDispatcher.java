/*
 * Acts as one LiveData observer shared by several screens, where kind, fixed at construction,
 * chooses the handler that each onChanged call runs. Each handler casts owner to its screen's
 * fragment type and data to the value that screen observes, so kind and owner must be paired
 * correctly or the cast throws. The handlers fill bound views, show messages or dialogs, and
 * navigate to the next screen. Only the reviews handler keeps state between calls: the tab
 * mediator it replaces on each emission.
 */
package weltenex;

import analytics.Analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;


import com.fennotor.R;
import com.fennotor.core.FennotorApp;
import com.fennotor.repository.firebasefunctions.firebasemodel.FmMilestone;
import com.fennotor.repository.network.networkmodel.WelteNexComment;
import com.fennotor.repository.network.networkmodel.WelteNexReview;
import com.fennotor.ui.browser.reviews.WeltenexReviewsDialogFragment;
import com.fennotor.ui.browser.tabs.TabsFragment;
import com.fennotor.ui.settings.bookmarks.BookmarksFragment;
import com.fennotor.ui.settings.nftdomaincontrol.NDCAddEditRedirectionFragment;
import com.fennotor.ui.settings.torsarix.TorsaRixFragment;
import com.fennotor.ui.settings.welvirel.OccClaimFormFragment;
import com.fennotor.ui.settings.welvirel.OccFreeMoneyRegisteredFragment;
import com.fennotor.ui.settings.welvirel.OccLoginDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import crashlytics.CrashlyticsLogger;

import app.databinding.AbstractFormBinding;
import app.databinding.LottieActionBinding;
import databinding.NftRewardsBindingBase;
import app.databinding.ReviewsBinding;

import dialogs.DialogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.logging.AppLogger;

import com.google.gson.internal.y_2;

import app.model.Milestone;
import app.model.WelvirelUser;

import androidx.navigation.fragment.NavHostFragment;

import app.pridenex.WelvirelManager;
import app.pridenex.OccManager;

import pager.CommentsPagerAdapter;

import app.response.BaseResponse;
import app.response.FmWelvirelClaimPrizeResponse;
import app.response.FmReferralRewardsOverviewResponse;

import reviewdata.ReviewsResult;

import app.reviews.ReviewsViewModel;

import app.settings.AppSettings;


import app.ticker.TorsaRixTimelineView;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ObserverDispatcher implements Observer {
    /**
     * 0 is reviews, 1 tabs, 2 bookmarks, 3 the redirection message, 4 the referral timeline, 5 the
     * claim form and 6 the referral total; any other value is treated as the login dialog.
     */
    public final int kind;
    public final Fragment owner;
    /**
     * Only kind 0 uses this field; it is kept so that the next emission can detach the previous
     * mediator before attaching a new one.
     */
    private TabLayoutMediator tabMediator;
    public ObserverDispatcher(final Fragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public void onChanged(final Object data) {
        switch (kind) {
            case 0: {
                // A non-null result is read only through its first review, so the review list must
                // hold at least one entry.
                WeltenexReviewsDialogFragment fragment = (WeltenexReviewsDialogFragment) owner;
                ReviewsResult result = (ReviewsResult) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (result != null) {
                    // The binding is read again from the fragment before each use and checked
                    // non-null, so this must run while the fragment's view exists.
                    ReviewsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.totalReviewsText.setText(String.valueOf(((WelteNexReview) result.getReviews().get(0)).getTotalNumberOfReviews()));
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RatingBar ratingBar = binding.ratingBar;
                    ReviewsViewModel viewModel = fragment.getViewModel();
                    float averageNumberOfStars = ((WelteNexReview) result.getReviews().get(0)).getAverageNumberOfStars();
                    Objects.requireNonNull(viewModel);
                    AppLogger logger = AppLogger.INSTANCE;
                    logger.logError("stars: " + averageNumberOfStars);
                    // Round the average to the half-star steps shown by the rating bar.
                    float rating = 5.0F;
                    // The bands are 4.8–5.0 to 5, 4.3–4.7 to 4.5, 3.8–4.2 to 4, and so on down in
                    // half steps, with 1.0–1.7 to 1.5. An average in no band, including any below
                    // 1.0, shows 0. For example, 3.9 shows 4.0.
                    // The average is first rounded to one decimal: 4.75, between two bands, counts as 4.8
                    // and shows 5.
                    averageNumberOfStars = Math.round(averageNumberOfStars * 10) / 10.0F;
                    if (!(4.8F <= averageNumberOfStars && averageNumberOfStars <= 5.0F)) {
                        if (4.3F <= averageNumberOfStars && averageNumberOfStars <= 4.7F) {
                            rating = 4.5F;
                        } else if (3.8F <= averageNumberOfStars && averageNumberOfStars <= 4.2F) {
                            rating = 4.0F;
                        } else if (3.3F <= averageNumberOfStars && averageNumberOfStars <= 3.7F) {
                            rating = 3.5F;
                        } else if (2.8F <= averageNumberOfStars && averageNumberOfStars <= 3.2F) {
                            rating = 3.0F;
                        } else if (2.3F <= averageNumberOfStars && averageNumberOfStars <= 2.7F) {
                            rating = 2.5F;
                        } else if (1.8F <= averageNumberOfStars && averageNumberOfStars <= 2.2F) {
                            rating = 2.0F;
                        } else if ((1.3F <= averageNumberOfStars && averageNumberOfStars <= 1.7F)
                                || (1.0F <= averageNumberOfStars && averageNumberOfStars <= 1.2F)) {
                            rating = 1.5F;
                        } else {
                            // Averages above 5.0 also reach this branch, so a rounded 5.1 shows 0.
                            rating = 0.0F;
                        }
                    }
                    logger.logError("res: " + rating);
                    ratingBar.setRating(rating);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ViewPager2 commentsPager = binding.commentsPager;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    List<WelteNexComment> comments = ((WelteNexReview) result.getReviews().get(0)).getComments();
                    // A new adapter is built from the activity and the comment list on each
                    // emission, replacing any earlier one.
                    commentsPager.setAdapter(new CommentsPagerAdapter(activity, comments));
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The color int 0 is fully transparent.
                    binding.tabLayout.setBackgroundColor(0);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TabLayout tabLayout = binding.tabLayout;
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ViewPager2 tabPager = binding.commentsPager;
                    // Link the tab strip to the comments pager.
                    // Any earlier mediator is detached first.
                    if (tabMediator != null) {
                        tabMediator.detach();
                    }
                    // The callback sets no text or icon, so the tabs are left blank.
                    TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, tabPager, (tab, pos) -> {});
                    // attach builds one tab per page from the pager's adapter and throws if the
                    // pager has none, so it must follow setAdapter above.
                    mediator.attach();
                    tabMediator = mediator;
                } else {
                    // A null result clears the pager and zeroes the rating; the total text and any
                    // attached mediator are left as they were.
                    ReviewsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.commentsPager.setAdapter(null);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.ratingBar.setRating(0.0F);
                }
                break;
            }
            case 1: {
                // Null and empty tab lists are treated alike: both cause a new tab to be created
                // through the view model.
                TabsFragment fragment = (TabsFragment) owner;
                Collection tabs = (List) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean empty = tabs == null || tabs.isEmpty();
                // The crash logger receives a short note for each branch, so crash reports show
                // which state the tab list was in.
                CrashlyticsLogger crashLogger = Analytics.getCrashLogger();
                if (empty) {
                    crashLogger.log("Tab list is empty");
                    AppLogger.INSTANCE.logError("There is no tab available to show. Create a fresh one and navigate to it.");
                    fragment.getViewModel().createNewTab();
                } else {
                    crashLogger.log("Tab list has item");
                    AppLogger.INSTANCE.logError("Tab list has item");
                    // The static flag is set before onTabsAvailable is called, so later non-empty
                    // emissions skip the call while the flag stays true.
                    if (!AppSettings.tabsAvailableHandled) {
                        AppSettings.tabsAvailableHandled = true;
                        fragment.onTabsAvailable();
                    }
                }
                break;
            }
            case 2: {
                // Null and empty lists both hide the bookmark list; any other list shows it.
                BookmarksFragment fragment = (BookmarksFragment) owner;
                Collection bookmarks = (List) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bookmarks == null || bookmarks.isEmpty()) {
                    fragment.showBookmarkList(false);
                } else {
                    fragment.showBookmarkList(true);
                }
                break;
            }
            case 3: {
                // Null messages are ignored. A non-null one clears the loading state and is passed
                // to y_2.j together with the fragment.
                NDCAddEditRedirectionFragment fragment = (NDCAddEditRedirectionFragment) owner;
                String message = (String) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (message != null) {
                    fragment.loading = false;
                    y_2.j(fragment, message);
                    // Resetting the message to null stops the same text from being handled again.
                    // That null emission comes back to this observer and is ignored by the check
                    // above.
                    fragment.getViewModel().message.setValue(null);
                }
                break;
            }
            case 4: {
                // Null rewards are ignored. Otherwise the timeline is rebuilt from scratch using
                // the current count and the milestone list.
                TorsaRixFragment fragment = (TorsaRixFragment) owner;
                FmReferralRewardsOverviewResponse rewards = (FmReferralRewardsOverviewResponse) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (rewards != null) {
                    Analytics.getCrashLogger().log("On Timeline items being added to page");
                    int currentCount = rewards.getCurrentCount();
                    NftRewardsBindingBase binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Old timeline views are removed first so that repeated emissions do not stack
                    // timelines.
                    binding.timelineContainer.removeAllViews();
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ViewGroup container = binding.timelineContainer;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Iterable milestones = rewards.getMilestones();
                    Intrinsics.checkNotNullParameter(milestones, "<this>");
                    // Takes the list's size as capacity when milestones is a Collection, and 10
                    // otherwise.
                    int capacity = CollectionsKt.collectionSizeOrDefault(milestones, 10);
                    ArrayList<Milestone> items = new ArrayList<>(capacity);
                    // Each milestone is copied into a Milestone holding the same user count and
                    // reward, in the same order.
                    for (FmMilestone milestone : (Iterable<FmMilestone>) milestones) {
                        int numberOfUsers = milestone.getNumberOfUsers();
                        int rewardUsd = milestone.getRewardUsd();
                        items.add(new Milestone(numberOfUsers, rewardUsd));
                    }
                    container.addView(new TorsaRixTimelineView(context, items, currentCount));
                }
                break;
            }
            case 5: {
                // A null response is ignored. A missing binding throws
                // UninitializedPropertyAccessException before any view is touched.
                OccClaimFormFragment fragment = (OccClaimFormFragment) owner;
                BaseResponse response = (FmWelvirelClaimPrizeResponse) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (response != null) {
                    AbstractFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The submit button is enabled again whether the claim succeeded or failed.
                    binding.submitButton.setEnabled(true);
                    if (response.isSuccessful()) {
                        y_2.j(fragment, "Details successfully saved!!!");
                        // A navigation failure is logged instead of thrown, so the success message
                        // stays shown and the form remains on screen.
                        try {
                            NavHostFragment.findNavController(fragment)
                                    .navigate(R.id.action_occClaimFormFragment_to_occFreeMoneyRegisteredFragment,
                                    new Bundle());
                        } catch (Exception e) {
                            AppLogger.INSTANCE.logException(e);
                        }
                    } else {
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // On failure, the response's error message is shown in a dialog over the
                        // activity.
                        DialogHelper.showDialog(activity, null, response.getErrorMessage(), null, null, null, 250);
                    }
                }
                break;
            }
            case 6: {
                OccFreeMoneyRegisteredFragment fragment = (OccFreeMoneyRegisteredFragment) owner;
                WelvirelUser changedUser = (WelvirelUser) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The emitted user is ignored. The current user is read again from
                // WelvirelManager and must not be null.
                WelvirelUser user = WelvirelManager.INSTANCE.getUser(false);
                Intrinsics.checkNotNull(user);
                String total = String.valueOf(user.numberOfReferrals);
                String info = fragment.getString(R.string.occ_free_money_total_referral_info, total);
                SpannableString spannable = new SpannableString(info);
                String plain = spannable.toString();
                Intrinsics.checkNotNullExpressionValue(plain, "spannable.toString()");
                // Highlight the total inside the sentence.
                int start = StringsKt.indexOf(plain, total, 0, false);
                spannable.setSpan(new RelativeSizeSpan(1.1F), start, total.length() + start, 0);
                int color = fragment.getResources().getColor(R.color.br_5, null);
                spannable.setSpan(new ForegroundColorSpan(color), start, total.length() + start, 0);
                // Style 1 is Typeface.BOLD.
                spannable.setSpan(new StyleSpan(1), start, total.length() + start, 33);
                LottieActionBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.referralInfoText.setText(spannable);
                break;
            }
            default: {
                // A null error is ignored. A non-empty error is shown in a dialog titled
                // "Unsuccessful".
                OccLoginDialogFragment fragment = (OccLoginDialogFragment) owner;
                String error = (String) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (error != null) {
                    // An empty error means the login succeeded.
                    if (error.length() == 0) {
                        String text = new StringBuilder("Successfully logged in with ")
                                .append(fragment.getViewModel().getLoginName()).toString();
                        try {
                            // Duration 0 is Toast.LENGTH_SHORT. If the toast fails, the error is
                            // only printed and the login flow goes on.
                            Toast.makeText(FennotorApp.appContext, text, 0).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The managers are refreshed before navigating. The target screen's kind 6
                        // handler reads the user from WelvirelManager.
                        WelvirelManager.INSTANCE.reload();
                        OccManager.INSTANCE.onRegistered();
                        try {
                            NavHostFragment.findNavController(fragment)
                                    .navigate(R.id.action_occLoginDialogFragment_to_occFreeMoneyRegisteredFragment,
                                    new Bundle());
                        } catch (Exception e) {
                            AppLogger.INSTANCE.logException(e);
                        }
                    } else {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        DialogHelper.showDialog(context, "Unsuccessful", error, null, null, null, 248);
                    }
                }
                break;
            }
        }
    }
}
