/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central does not serve
 * here. The bookmark list wires these parts by hand (BookmarksFragment); only the members it calls
 * are here. Long-press on a row starts a selection, then taps toggle rows; observers and the
 * adapter hear of every change. Keys are Long stable ids.
 */
package selection

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

/** Anything that holds gesture or selection state and can drop it. */
interface Resettable {
    fun reset()
}

/** Looks up the row under a touch: its adapter position and its key. */
abstract class ItemDetailsProvider<K> {
    class Details<K>(@JvmField val position: Int, @JvmField val key: K?)

    abstract fun getItemDetails(e: MotionEvent): Details<K>?
}

abstract class ItemKeys<K> {
    abstract fun getKey(position: Int): K?
    abstract fun getPosition(key: K): Int
    open fun hasPositionMapping(): Boolean = true
}

/** Keys are the adapter's stable ids. */
class StableIdKeys(private val recyclerView: RecyclerView) : ItemKeys<Long>() {
    override fun getKey(position: Int): Long? = recyclerView.adapter?.getItemId(position)

    override fun getPosition(key: Long): Int {
        val adapter = recyclerView.adapter ?: return RecyclerView.NO_POSITION
        return (0 until adapter.itemCount).firstOrNull { adapter.getItemId(it) == key } ?: RecyclerView.NO_POSITION
    }
}

open class KeyStorage {
    class LongStorage : KeyStorage()
}

/** The selected keys, in selection order. */
class SelectedKeys<K> : Iterable<K> {
    internal val keys = LinkedHashSet<K>()
    fun size(): Int = keys.size
    fun contains(key: K): Boolean = key in keys
    override fun iterator(): Iterator<K> = keys.iterator()
}

class Tracker {
    abstract class Predicate {
        abstract fun canSelect(key: Any?): Boolean
    }

    abstract class Observer<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
        open fun onSelectionChanged() {}
    }

    class Builder<K>(
        @JvmField val recyclerView: RecyclerView,
        @JvmField val keyProvider: ItemKeys<K>,
        @JvmField val detailsLookup: ItemDetailsProvider<K>,
        @JvmField val storage: KeyStorage
    ) {
        @JvmField var selectionId: String = "bookmark-selection"
        @JvmField var predicate: Predicate? = null
        @JvmField val adapter: RecyclerView.Adapter<*> = recyclerView.adapter!!
        @JvmField val context: Context = recyclerView.context
        @JvmField val monitor = OperationTracker()
        @JvmField var activationListener: ItemActivationListener? = null
        @JvmField var dragListener: DragStartListener? = null
        @JvmField var contextClickHandler: ContextClickHandler? = null
        @JvmField var focusHandler: FocusHandler? = null
        @JvmField val touchToolTypes = intArrayOf(MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN)
        @JvmField val mouseToolTypes = intArrayOf(MotionEvent.TOOL_TYPE_MOUSE)
        @JvmField val bandOverlayId: Int = 0
        @JvmField val bandPredicate: BandSupport.AreaPredicate? = null
    }
}

class AnySelectionPredicate : Tracker.Predicate() {
    override fun canSelect(key: Any?): Boolean = true
}

class SelectionTrackerImpl<K>(
    val selectionId: String,
    private val keys: ItemKeys<K>,
    private val predicate: Tracker.Predicate,
    storage: KeyStorage
) : Resettable {
    @JvmField val selection = SelectedKeys<K>()
    private val observers = ArrayList<Tracker.Observer<K>>()

    /** Drops the selection when the list's rows change under it. */
    @JvmField val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = clearSelection().let { }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = clearSelection().let { }
    }

    fun addObserver(observer: Tracker.Observer<K>) {
        observers.add(observer)
    }

    fun hasSelection(): Boolean = selection.size() > 0

    fun isSelected(key: K?): Boolean = key != null && selection.contains(key)

    fun select(key: K): Boolean {
        if (!predicate.canSelect(key) || !selection.keys.add(key)) return false
        notify(key, true)
        return true
    }

    fun deselect(key: K): Boolean {
        if (!selection.keys.remove(key)) return false
        notify(key, false)
        return true
    }

    fun toggle(key: K) {
        if (!deselect(key)) select(key)
    }

    fun clearSelection(): Boolean {
        if (selection.size() == 0) return false
        val old = selection.keys.toList()
        selection.keys.clear()
        old.forEach { key -> observers.forEach { it.onItemStateChanged(key, false) } }
        observers.forEach { it.onSelectionChanged() }
        return true
    }

    override fun reset() {
        clearSelection()
    }

    private fun notify(key: K, selected: Boolean) {
        observers.forEach { it.onItemStateChanged(key, selected) }
        observers.forEach { it.onSelectionChanged() }
    }
}

/** Redraws a row when its selected state changes; the change is posted through poster. */
class AdapterBridge<K>(
    tracker: SelectionTrackerImpl<K>,
    private val keys: ItemKeys<K>,
    private val adapter: RecyclerView.Adapter<*>,
    private val poster: Consumer<Runnable>
) {
    init {
        tracker.addObserver(object : Tracker.Observer<K>() {
            override fun onItemStateChanged(key: K, selected: Boolean) {
                val position = keys.getPosition(key)
                if (position >= 0) poster.accept(Runnable { adapter.notifyItemChanged(position, "Selection-Changed") })
            }
        })
    }
}

/** A touch listener that only watches; the parts below decide what a gesture does. */
open class WatchingTouchListener : RecyclerView.OnItemTouchListener, Resettable {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    override fun reset() {}
}

/** Passes each event on to the listener set for its tool type (or for the action, for drags). */
class ToolTypeRouter : WatchingTouchListener() {
    private val routes = HashMap<Int, RecyclerView.OnItemTouchListener>()

    fun set(toolType: Int, listener: RecyclerView.OnItemTouchListener) {
        routes[toolType] = listener
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean =
        routes[e.getToolType(0)]?.onInterceptTouchEvent(rv, e) ?: false
}

class EdgeAutoScroller(host: Host) {
    class Host(recyclerView: RecyclerView)
}

class OperationTracker {
    @JvmField val resetHandler: Resettable = object : Resettable {
        override fun reset() {}
    }
}

interface ItemActivationListener
interface DragStartListener
interface ContextClickHandler
interface FocusHandler

class NoOpActivationListener : ItemActivationListener
class NoOpDragListener : DragStartListener
class NoOpContextClickHandler : ContextClickHandler

/** Feeds the recycler's events to a gesture detector, without taking them. */
class GestureTouchListener(private val detector: GestureDetector) : WatchingTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return false
    }
}

/** What a tool type does on a tap and on a long press. */
abstract class GestureHandler : GestureDetector.SimpleOnGestureListener()

/** Sends each detected gesture to the handler registered for its tool type. */
class GestureDispatcher<K> : GestureDetector.SimpleOnGestureListener() {
    class Handlers {
        internal val byToolType = HashMap<Int, GestureHandler>()
        fun register(toolType: Int, handler: GestureHandler) {
            byToolType[toolType] = handler
        }
    }

    @JvmField val toolHandlers = Handlers()

    private fun handler(e: MotionEvent) = toolHandlers.byToolType[e.getToolType(0)]

    override fun onDown(e: MotionEvent): Boolean = true
    override fun onSingleTapUp(e: MotionEvent): Boolean = handler(e)?.onSingleTapUp(e) ?: false
    override fun onLongPress(e: MotionEvent) {
        handler(e)?.onLongPress(e)
    }
}

/** Touch: a long press selects the row, then single taps toggle rows while any is selected. */
class TouchHandler<K>(
    private val tracker: SelectionTrackerImpl<K>,
    private val keys: ItemKeys<K>,
    private val details: ItemDetailsProvider<K>,
    private val predicate: Tracker.Predicate?,
    private val gestureStarter: Runnable,
    private val activationListener: ItemActivationListener?,
    private val dragListener: DragStartListener?,
    private val focusHandler: FocusHandler?,
    private val longPressFeedback: Runnable,
    private val longPressCallback: Runnable
) : GestureHandler() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val key = details.getItemDetails(e)?.key ?: return false
        if (!tracker.hasSelection()) return false
        tracker.toggle(key)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        val key = details.getItemDetails(e)?.key ?: return
        longPressCallback.run()
        if (tracker.select(key)) {
            longPressFeedback.run()
            gestureStarter.run()
        }
    }
}

/** Mouse: a click toggles the row under the pointer. */
class PointerInputHandler<K>(
    private val tracker: SelectionTrackerImpl<K>,
    private val keys: ItemKeys<K>,
    private val details: ItemDetailsProvider<K>,
    private val contextClickHandler: ContextClickHandler?,
    private val dragListener: DragStartListener?,
    private val focusHandler: FocusHandler?
) : GestureHandler() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val key = details.getItemDetails(e)?.key ?: return false
        tracker.toggle(key)
        return true
    }
}

/** Drag selection after a long press; this stand-in selects by taps only, so it only tracks the start. */
class GestureSelector(
    tracker: SelectionTrackerImpl<*>,
    predicate: Tracker.Predicate?,
    delegate: Delegate,
    scroller: EdgeAutoScroller,
    monitor: OperationTracker
) : WatchingTouchListener() {
    class Delegate(recyclerView: RecyclerView)

    var started = false
        private set

    fun start() {
        started = true
    }

    override fun reset() {
        started = false
    }
}

/** Takes the events left after a long press has started a selection, so no row click follows. */
class TouchBackstop : WatchingTouchListener() {
    private var longPressed = false

    fun onLongPress() {
        longPressed = true
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val take = longPressed && e.actionMasked == MotionEvent.ACTION_UP
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) longPressed = false
        return take
    }

    override fun reset() {
        longPressed = false
    }
}

class TouchInterceptFilter(private val backstop: TouchBackstop) : WatchingTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = backstop.onInterceptTouchEvent(rv, e)
}

/** Resets every registered part when the selection is cleared. */
class ResetCoordinator<K> {
    private val handlers = ArrayList<Resettable>()

    fun addResetHandler(handler: Resettable) {
        handlers.add(handler)
    }

    @JvmField val selectionObserver = object : Tracker.Observer<K>() {
        override fun onSelectionChanged() {}
    }

    @JvmField val inputListener: RecyclerView.OnItemTouchListener = WatchingTouchListener()
}

/** Long-press haptic feedback on the list. */
class LongPressFeedback(private val builder: Tracker.Builder<*>) : Runnable {
    override fun run() {
        builder.recyclerView.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
    }
}

class BandSupport {
    abstract class AreaPredicate
}

/** Band (rubber-band mouse) selection: not offered by this stand-in. */
class BandHost<K>(recyclerView: RecyclerView, overlayId: Int, keys: ItemKeys<K>, predicate: Tracker.Predicate?)

class BandSelector<K>(
    host: BandHost<K>,
    scroller: EdgeAutoScroller,
    keys: ItemKeys<K>,
    tracker: SelectionTrackerImpl<K>,
    areaPredicate: BandSupport.AreaPredicate?,
    focusHandler: FocusHandler?,
    monitor: OperationTracker
) : Resettable {
    override fun reset() {}
}

class DragEventInterceptor(details: ItemDetailsProvider<*>, activationListener: ItemActivationListener?, bandSelector: BandSelector<*>?) :
    WatchingTouchListener()
