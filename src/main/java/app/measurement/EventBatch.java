/*
 * Collects events for one batch, keeping the events and their row ids in two parallel lists plus a
 * running byte total. addEvent refuses an event from a different hour than the first event, or one
 * that would reach the byte limit. After adding, its return value says whether the batch still has
 * room under the event-count limit. Both limits are read from flags after owner.refreshLimits on
 * every call.
 */
package app.measurement;

import java.util.ArrayList;

import internal.MeasurementConfig;
import internal.MeasurementEvent;

public final class EventBatch {
    public ArrayList events;
    public ArrayList timestamps;
    public long totalSize;
    public MeasurementConfig config;
    public final BatchOwner owner;

    public EventBatch(BatchOwner owner) {
        this.owner = owner;
    }

    /**
     * Appends an event to this batch.
     * Returns false when the event was not added (different hour or size limit
     * reached) or when the batch has reached its event limit.
     */
    public final boolean addEvent(long rowId, MeasurementEvent event) {
        if (events == null) {
            events = new ArrayList();
        }
        if (timestamps == null) {
            timestamps = new ArrayList();
        }

        // Timestamps are reduced to whole hours since the epoch, so 7,200,000 ms and 10,799,999 ms
        // both give hour 2 and are accepted together, while 10,800,000 ms gives hour 3 and is
        // refused.
        if (!events.isEmpty()) {
            MeasurementEvent first = (MeasurementEvent) events.get(0);
            long firstHour = first.getTimestamp() / 1000 / 60 / 60;
            long newHour = event.getTimestamp() / 1000 / 60 / 60;
            if (firstHour != newHour) {
                return false;
            }
        }

        long newSize = totalSize + event.getSize();
        owner.refreshLimits();
        int max = MeasurementFlags.maxBatchBytes.get(null).intValue();
        // A negative limit is clamped to 0, which refuses every event; because the test is >=, the
        // total stays strictly below the limit.
        if (newSize >= Math.max(0x0, max)) {
            return false;
        }

        totalSize = newSize;
        events.add(event);
        timestamps.add(Long.valueOf(rowId));
        int size = events.size();
        owner.refreshLimits();
        int maxEvents = MeasurementFlags.maxBatchEvents.get(null).intValue();
        // A false result here means the event was added but the batch is now full, unlike the
        // earlier false results, where nothing was added; the count limit is clamped to at least
        // 1.
        return size < Math.max(0x1, maxEvents);
    }
}
