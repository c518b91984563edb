/*
 * Shows the saved bookmarks in a vertical RecyclerView, opens one on tap and offers a popup of
 * delete, copy, share, move and open-in-new-tab actions on long press. onCreateView builds the
 * FabListBinding, attaches BookmarksAdapter with these callbacks, then assembles a selection
 * tracker from the selection package by hand; its observer turns the selected keys into Bookmark
 * objects in the ViewModel's selectedBookmarks. Observers on selectedBookmarks and uiState, and
 * listeners on the empty text and two buttons, are attached last. The delete menu item launches
 * DeleteBookmarksTask, then empties selectedBookmarks and the tracker. The isDeleting flag, the
 * selectionTracker field and the lazily built BookmarksViewModel are the state these callbacks
 * share.
 */
package com.fennotor.ui.settings.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BookmarkDetailsLookup;
import adapter.BookmarksAdapter;
import analytics.Analytics;
import base.BaseFragment;
import app.bookmarks.ActionOption;
import app.bookmarks.BookmarkMenuItemClickListener;
import app.bookmarks.BookmarksClickListener;
import app.bookmarks.BookmarksLongClickListener;
import app.bookmarks.BookmarksViewModel;
import bookmarks.DeleteBookmarksTask;
import app.dispatch.CallbackDispatcher;
import kotlin.collections.EmptyList;

import com.fennotor.R;
import com.google.gson.internal.y_2;

import contracts.StartActivityForResultContract;
import app.databinding.FabListBinding;
import dimension.DimensionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import ui.browser.listeners.FragmentClickListener;
import app.logging.AppLogger;
import app.model.Bookmark;
import weltenex.ObserverDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CommonHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import selection.AdapterBridge;
import selection.AnySelectionPredicate;
import selection.BandHost;
import selection.BandSelector;
import selection.BandSupport;
import selection.ContextClickHandler;
import selection.DragEventInterceptor;
import selection.DragStartListener;
import selection.EdgeAutoScroller;
import selection.FocusHandler;
import selection.GestureDispatcher;
import selection.GestureSelector;
import selection.GestureTouchListener;
import selection.ItemActivationListener;
import selection.ItemDetailsProvider;
import selection.ItemKeys;
import selection.KeyStorage;
import selection.LongPressFeedback;
import selection.NoOpActivationListener;
import selection.NoOpContextClickHandler;
import selection.NoOpDragListener;
import selection.OperationTracker;
import selection.PointerInputHandler;
import selection.ResetCoordinator;
import selection.SelectedKeys;
import selection.SelectionTrackerImpl;
import selection.StableIdKeys;
import selection.ToolTypeRouter;
import selection.TouchBackstop;
import selection.TouchHandler;
import selection.TouchInterceptFilter;
import selection.Tracker;

import stateobservers.BookmarksStateObserver;

import downloads.ViewModelFactory;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BookmarksFragment extends BaseFragment {

    /**
     * Raised only around the delete action's body; while true, the selection observer skips
     * rebuilding selectedBookmarks from a non-empty selection.
     */
    public boolean isDeleting;
    /**
     * Null until onCreateView builds it; the selection observer, the adapter and the delete action
     * all read it from here.
     */
    public SelectionTrackerImpl selectionTracker;
    public boolean unusedFlag;

    /**
     * Built on the first getViewModel call with a provider keyed to this fragment, so each
     * BookmarksFragment instance has its own BookmarksViewModel.
     */
    public final Lazy viewModel;
    /**
     * registerForActivityResult has to be called before the fragment is created, and registering
     * in the constructor meets that; the result goes to a CallbackDispatcher holding this
     * fragment.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    public FabListBinding binding;
    public final boolean showToolbar;

    public int savedPosition;

    public static final int INITIAL_POSITION = 0;

    public BookmarksFragment() {
        // Public no-argument constructor the framework uses to recreate the fragment; mask 1 makes
        // showToolbar default to true.
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public BookmarksFragment(boolean showToolbar, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask set means the argument was defaulted: mask 1 turns the passed false into
        // true, mask 0 keeps showToolbar as given.
        this(
                (mask & 1) != 0 ? true : showToolbar);
    }

    public BookmarksFragment(boolean showToolbar) {
        this.viewModel = LazyKt.lazy(new Function0<BookmarksViewModel>() {
            @Override
            public final BookmarksViewModel invoke() {
                return (BookmarksViewModel) (new ViewModelProvider(BookmarksFragment.this,
                        new ViewModelFactory(2))).get(BookmarksViewModel.class);
            }
        });

        ActivityResultLauncher<Intent> launcher =
                registerForActivityResult(
                        new StartActivityForResultContract(),
                        new CallbackDispatcher(this, 3));

        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…\n            }\n\n        }");
        this.resultLauncher = launcher;
        this.showToolbar = showToolbar;
    }

    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * What a bookmark's popup does beyond the list: open it in a new browser tab, through the same
     * view intent as a row tap.
     */
    public interface BookmarkItemListener {
        /**
         * FragmentManager.findFragment resolves the fragment that owns the view, so the anchor row
         * must still sit inside one; otherwise it throws IllegalStateException.
         */
        default void openInNewTab(View view, Bookmark bookmark) {
            y_2.g(FragmentManager.findFragment(view), bookmark.url);
        }
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public final boolean shouldShowToolbar() {
        return this.showToolbar;
    }

    public final BookmarksViewModel getViewModel() {
        return (BookmarksViewModel) this.viewModel.getValue();
    }

    /**
     * setHasOptionsMenu(false) drops this fragment's items from the app bar, so the delete action
     * can only be picked while available is true; each call is also written to AppLogger.
     */
    public final void setMenuAvailable(boolean available) {
        this.setHasOptionsMenu(available);
        AppLogger.INSTANCE.logError("isAvailable: " + available);
    }

    /**
     * The selection observer's name for setMenuAvailable: the delete menu shows while bookmarks are
     * selected.
     */
    public final void showBookmarkList(boolean available) {
        setMenuAvailable(available);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated detached; the fragment manager adds the returned root to the container itself.
        FabListBinding inflated = FabListBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        // Data binding follows the view's lifecycle, so observers in the layout stop with the
        // view.
        inflated.setLifecycleOwner(this.getViewLifecycleOwner());
        FabListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Gives the layout the same lazily built BookmarksViewModel that the rest of this method
        // observes.
        currentBinding.setViewModel(this.getViewModel());
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final RecyclerView recyclerView = currentBinding.itemList;
        // The result is unused: the call throws IllegalStateException when the fragment has no
        // context, before any list setup runs.
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        BookmarksAdapter.BookmarksFragmentCallbacks itemCallbacks = new BookmarksAdapter.BookmarksFragmentCallbacks() {
            @Override
            public final void onItemClick(View view, Bookmark bookmark) {
                Intrinsics.checkNotNullParameter(view, "view");
                Analytics.getInstance().log("On bookmark clicked");
                // Row taps go through y_2.g with the bookmark's url, the same call openInNewTab
                // makes.
                y_2.g(BookmarksFragment.this, bookmark.url);
            }

            @Override
            public final void onItemLongClick(View view, Bookmark bookmark) {
                Intrinsics.checkNotNullParameter(view, "view");
                // A popup is built fresh on each long press and anchored to the pressed row;
                // actions are added in display order, each label paired with an integer id that
                // BookmarkMenuItemClickListener receives along with the list.
                ListPopupWindow popup = new ListPopupWindow(BookmarksFragment.this.requireActivity());
                popup.setAnchorView(view);
                ArrayList actions = new ArrayList<>();
                String label = recyclerView.getContext().getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.delete)");
                actions.add(new ActionOption(4, label));
                label = recyclerView.getContext().getString(R.string.copy);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.copy)");
                actions.add(new ActionOption(5, label));
                label = recyclerView.getContext().getString(R.string.share_page);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.share_page)");
                actions.add(new ActionOption(6, label));

                // sortOrderV2 is compared as a position, with 1.0 treated as the top, so the first
                // bookmark gets no Move up item.
                if (bookmark.sortOrderV2 != 1.0) {
                    label = recyclerView.getContext().getString(R.string.move_up);
                    Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.move_up)");
                    actions.add(new ActionOption(1, label));
                }

                FabListBinding popupBinding = BookmarksFragment.this.binding;
                Double itemCount = null;
                if (popupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter listAdapter = popupBinding.itemList.getAdapter();
                if (listAdapter != null) {
                    itemCount = (double) listAdapter.getItemCount();
                }

                // Move down is dropped only when sortOrderV2 equals the adapter's item count as a
                // double. With 5 rows, a bookmark at 5.0 gets no Move down, while one at 3.0 gets
                // both moves. With no adapter, itemCount stays null and Move down is always
                // offered.
                if (itemCount == null || itemCount.doubleValue() != bookmark.sortOrderV2) {
                    label = recyclerView.getContext().getString(R.string.move_down);
                    Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.move_down)");
                    actions.add(new ActionOption(2, label));
                }

                label = recyclerView.getContext().getString(R.string.open_in_new_tab);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.open_in_new_tab)");
                actions.add(new ActionOption(7, label));
                FragmentActivity activity = BookmarksFragment.this.requireActivity();
                popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, actions));

                int screenWidth = recyclerView.getResources().getDisplayMetrics().widthPixels;
                // Example: on a 1080 px wide screen the popup is 1080 * 0.41 = 442.8, about 443
                // px, wide; the offset (int) (443 * -0.72) = (int) -318.96 = -318 shifts it left
                // of the anchor's start.
                popup.setWidth(DimensionUtils.roundToInt(screenWidth * 0.41));
                popup.setHorizontalOffset((int) (popup.getWidth() * -0.72));
                // Modal: while shown, the popup receives all touch and key input.
                popup.setModal(true);
                // The listener gets the popup, the same action list, this fragment, the bookmark,
                // these callbacks and the row, so it can map the chosen position back to its
                // ActionOption.
                popup.setOnItemClickListener(new BookmarkMenuItemClickListener(popup, actions, BookmarksFragment.this, bookmark, this, view));
                popup.show();
            }
        };
        // The adapter is created before the tracker exists; its selectionTracker field is filled
        // in further down once the tracker is built.
        BookmarksAdapter bookmarksAdapter = new BookmarksAdapter(itemCallbacks);
        recyclerView.setAdapter(bookmarksAdapter);

        // Selection tracker for the list, wired up to touch, mouse and band selection input
        StableIdKeys itemKeyProvider = new StableIdKeys(recyclerView);
        // Keys are Long values kept in LongStorage; the selection observer below later uses each
        // key as an index into the bookmarks list.
        BookmarkDetailsLookup itemDetailsLookup = new BookmarkDetailsLookup(recyclerView);
        KeyStorage.LongStorage selectionStorage = new KeyStorage.LongStorage();
        // The builder carries the shared pieces, including key provider, details lookup, storage,
        // context, monitor and tool-type lists, and every part wired below reads them back from
        // its fields.
        Tracker.Builder builder = new Tracker.Builder<>(recyclerView, itemKeyProvider, itemDetailsLookup, selectionStorage);
        // The predicate is stored on the builder first so that the tracker, the gesture selector,
        // the touch handler and the band host all get the same instance.
        AnySelectionPredicate anyPredicate = (AnySelectionPredicate) (builder.predicate = new AnySelectionPredicate());
        String selectionId = builder.selectionId;
        ItemKeys trackerKeys = builder.keyProvider;
        KeyStorage trackerStorage = builder.storage;
        SelectionTrackerImpl tracker = new SelectionTrackerImpl<>(selectionId, trackerKeys, anyPredicate, trackerStorage);
        RecyclerView.Adapter builderAdapter = builder.adapter;
        ItemKeys bridgeKeys = builder.keyProvider;
        RecyclerView bridgeRecyclerView = builder.recyclerView;
        Objects.requireNonNull(bridgeRecyclerView);
        // AdapterBridge gets postOnAnimation as its poster, so anything it posts runs on the
        // RecyclerView's next animation frame.
        Consumer<Runnable> poster = bridgeRecyclerView::postOnAnimation;
        new AdapterBridge<>(tracker, bridgeKeys, builderAdapter, poster);
        // Registered on builder.adapter, so the tracker is told of changes in that adapter's data.
        builderAdapter.registerAdapterDataObserver(tracker.adapterObserver);
        RecyclerView scrollRecyclerView = builder.recyclerView;
        EdgeAutoScroller.Host scrollerHost = new EdgeAutoScroller.Host(scrollRecyclerView);
        // One scroller is shared by the gesture selector and, when built, the band selector.
        EdgeAutoScroller scroller = new EdgeAutoScroller(scrollerHost);
        GestureDispatcher gestureDispatcher = new GestureDispatcher<>();
        Context context = builder.context;
        GestureDetector gestureDetector = new GestureDetector(context, gestureDispatcher);
        Tracker.Predicate gesturePredicate = builder.predicate;
        RecyclerView gestureRecyclerView = builder.recyclerView;
        OperationTracker gestureMonitor = builder.monitor;
        GestureSelector.Delegate gestureDelegate = new GestureSelector.Delegate(gestureRecyclerView);
        GestureSelector gestureSelector = new GestureSelector(tracker, gesturePredicate, gestureDelegate, scroller, gestureMonitor);
        ToolTypeRouter eventRouter = new ToolTypeRouter();
        GestureTouchListener gestureTouchListener = new GestureTouchListener(gestureDetector);
        ToolTypeRouter backstopRouter = new ToolTypeRouter();
        TouchBackstop backstop = new TouchBackstop();
        TouchInterceptFilter interceptFilter = new TouchInterceptFilter(backstop);
        // backstopRouter sends tool type 1 to the intercept filter, which wraps the backstop.
        backstopRouter.set(1, interceptFilter);
        // RecyclerView offers a touch to its item touch listeners in the order they were added, so
        // eventRouter gets the first chance, then the gesture detector's listener, then
        // backstopRouter; reordering these calls changes which handler claims a gesture.
        builder.recyclerView.addOnItemTouchListener(eventRouter);
        builder.recyclerView.addOnItemTouchListener(gestureTouchListener);
        builder.recyclerView.addOnItemTouchListener(backstopRouter);
        ResetCoordinator resetCoordinator = new ResetCoordinator<>();
        // The coordinator watches selection changes and, through eventRouter's slot 0, raw input;
        // the handlers added next are the ones it resets together.
        tracker.addObserver(resetCoordinator.selectionObserver);
        eventRouter.set(0, resetCoordinator.inputListener);
        resetCoordinator.addResetHandler(tracker);
        resetCoordinator.addResetHandler(builder.monitor.resetHandler);
        resetCoordinator.addResetHandler(gestureSelector);
        resetCoordinator.addResetHandler(gestureTouchListener);
        resetCoordinator.addResetHandler(eventRouter);
        resetCoordinator.addResetHandler(backstopRouter);
        resetCoordinator.addResetHandler(backstop);
        resetCoordinator.addResetHandler(interceptFilter);
        ItemActivationListener activationListener = builder.activationListener;
        // Null listeners on the builder are swapped for no-op versions before the handlers below
        // read them, so those handlers never receive null.
        builder.activationListener = activationListener == null ? new NoOpActivationListener() : activationListener;
        DragStartListener dragStartListener = builder.dragListener;
        builder.dragListener = dragStartListener == null ? new NoOpDragListener() : dragStartListener;
        ContextClickHandler contextClickHandler = builder.contextClickHandler;
        builder.contextClickHandler = contextClickHandler == null ? new NoOpContextClickHandler() : contextClickHandler;
        ItemKeys touchKeys = builder.keyProvider;
        ItemDetailsProvider touchDetails = builder.detailsLookup;
        Tracker.Predicate touchPredicate = builder.predicate;
        // Method references give the touch handler a way to start gesture selection and to tell
        // the backstop of a long press.
        Runnable gestureStarter = gestureSelector::start;
        ItemActivationListener touchActivationListener = builder.activationListener;
        DragStartListener touchDragListener = builder.dragListener;
        FocusHandler touchFocusHandler = builder.focusHandler;
        LongPressFeedback longPressFeedback = new LongPressFeedback(builder);
        Runnable longPressCallback = backstop::onLongPress;
        TouchHandler touchHandler = new TouchHandler<>(tracker, touchKeys, touchDetails, touchPredicate, gestureStarter,
                touchActivationListener, touchDragListener, touchFocusHandler, longPressFeedback, longPressCallback);
        // Each touch tool type gets the TouchHandler for gesture-detector events and the gesture
        // selector as its eventRouter entry; the mouse loop below registers only a pointer
        // handler.
        for (int toolType : builder.touchToolTypes) {
            gestureDispatcher.toolHandlers.register(toolType, touchHandler);
            eventRouter.set(toolType, gestureSelector);
        }
        ItemKeys pointerKeys = builder.keyProvider;
        ItemDetailsProvider pointerDetails = builder.detailsLookup;
        ContextClickHandler pointerContextClickHandler = builder.contextClickHandler;
        DragStartListener pointerDragListener = builder.dragListener;
        FocusHandler pointerFocusHandler = builder.focusHandler;
        PointerInputHandler pointerInputHandler = new PointerInputHandler<>(tracker, pointerKeys, pointerDetails,
                pointerContextClickHandler, pointerDragListener, pointerFocusHandler);
        for (int toolType : builder.mouseToolTypes) {
            gestureDispatcher.toolHandlers.register(toolType, pointerInputHandler);
        }
        BandSelector bandSelector;
        // Band selection needs keys that map to positions; without that, bandSelector stays null
        // and the drag interceptor below receives null.
        if (builder.keyProvider.hasPositionMapping()) {
            Objects.requireNonNull(builder.predicate);
            RecyclerView bandRecyclerView = builder.recyclerView;
            int bandOverlayId = builder.bandOverlayId;
            ItemKeys bandKeys = builder.keyProvider;
            Tracker.Predicate bandSelectionPredicate = builder.predicate;
            BandSupport.AreaPredicate bandAreaPredicate = builder.bandPredicate;
            FocusHandler bandFocusHandler = builder.focusHandler;
            OperationTracker bandMonitor = builder.monitor;
            BandHost bandHost = new BandHost<>(bandRecyclerView, bandOverlayId, bandKeys, bandSelectionPredicate);
            bandSelector = new BandSelector<>(bandHost, scroller, bandKeys, tracker, bandAreaPredicate, bandFocusHandler, bandMonitor);
            // Added to the coordinator only when built, so a reset never reaches a band selector
            // that does not exist.
            resetCoordinator.addResetHandler(bandSelector);
        } else {
            bandSelector = null;
        }
        ItemDetailsProvider dragDetails = builder.detailsLookup;
        ItemActivationListener dragActivationListener = builder.activationListener;
        eventRouter.set(3, new DragEventInterceptor(dragDetails, dragActivationListener, bandSelector));
        // Stored before the observer is added, because the observer reads the tracker back from
        // this field rather than capturing tracker.
        this.selectionTracker = tracker;

        tracker.addObserver(new Tracker.Observer<Long>() {
            @Override
            public final void onSelectionChanged() {
                SelectionTrackerImpl currentTracker = BookmarksFragment.this.selectionTracker;
                SelectedKeys selectedKeys = null;
                SelectedKeys currentKeys;
                if (currentTracker != null) {
                    currentKeys = currentTracker.selection;
                } else {
                    currentKeys = null;
                }
                // Throws if selectionTracker is null; it is set just above and nothing in this
                // fragment sets it back to null.
                Intrinsics.checkNotNull(currentKeys);
                // An empty selection hands EmptyList.INSTANCE to selectedBookmarks whatever
                // isDeleting says.
                if (currentKeys.size() == 0) {
                    BookmarksFragment.this.getViewModel().selectedBookmarks.l(EmptyList.INSTANCE);
                } else {
                    BookmarksFragment fragment = BookmarksFragment.this;
                    // While isDeleting is set, a non-empty selection change leaves
                    // selectedBookmarks as it was.
                    if (!fragment.isDeleting) {
                        BookmarksViewModel bookmarksViewModel = fragment.getViewModel();
                        SelectionTrackerImpl latestTracker = BookmarksFragment.this.selectionTracker;
                        if (latestTracker != null) {
                            selectedKeys = latestTracker.selection;
                        }
                        Intrinsics.checkNotNull(selectedKeys);
                        Objects.requireNonNull(bookmarksViewModel);
                        ArrayList selected = new ArrayList<>();
                        // Each key is read as a position: keys 0 and 2 give the first and third
                        // entries of bookmarks. bookmarks must hold a value and every key must be
                        // below its size, or checkNotNull or get throws.
                        for (Long position : (SelectedKeys<Long>) selectedKeys) {
                            Object allBookmarks = bookmarksViewModel.bookmarks.getValue();
                            Intrinsics.checkNotNull(allBookmarks);
                            selected.add(((List) allBookmarks).get((int) position.longValue()));
                        }
                        bookmarksViewModel.selectedBookmarks.l(selected);
                    }
                }
            }
        });
        // Hands the finished tracker to the adapter that was created before it existed.
        bookmarksAdapter.selectionTracker = this.selectionTracker;

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and a new one is added on the next onCreateView.
        this.getViewModel().selectedBookmarks.observe(this.getViewLifecycleOwner(), new ObserverDispatcher(this, 2));

        FabListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding.emptyText.setOnLongClickListener(new BookmarksLongClickListener(this));
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding.emptyText.setOnClickListener(new BookmarksClickListener(this, 0));
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding.primaryFab.setOnClickListener(new FragmentClickListener(this, 4));
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding.secondaryFab.setOnClickListener(new BookmarksClickListener(this, 1));
        this.getViewModel().uiState.observe(this.getViewLifecycleOwner(), new BookmarksStateObserver(this, 2));
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.bookmarks_list_menu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = true;
        if (item.getItemId() == R.id.action_delete) {
            Analytics.getInstance().log("On option menu item delete clicked");
            // isDeleting brackets the launch and the emptying of selectedBookmarks;
            // DeleteBookmarksTask receives the ViewModel itself, and the tracker is cleared only
            // after selectedBookmarks has been emptied and the flag lowered.
            this.isDeleting = true;
            BookmarksViewModel bookmarksViewModel = this.getViewModel();
            BuildersKt.launch(CommonHelpers.getViewModelScope(bookmarksViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteBookmarksTask(bookmarksViewModel, null));
            bookmarksViewModel.selectedBookmarks.l(EmptyList.INSTANCE);
            this.isDeleting = false;
            SelectionTrackerImpl currentTracker = this.selectionTracker;
            if (currentTracker != null) {
                currentTracker.clearSelection();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.getInstance().log("Bookmarks onPause");
    }

    @Override
    public final void onResume() {
        // savedPosition returns to 0, the value of INITIAL_POSITION, on every resume.
        this.savedPosition = 0;
        super.onResume();
        Analytics.getInstance().log("Bookmarks Resume");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache once the base class has handled the view's destruction.
        _$_clearFindViewByIdCache();
    }
}
