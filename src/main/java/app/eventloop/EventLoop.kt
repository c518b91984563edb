/*
 * Keeps a lazily created ring buffer of tasks that enqueue appends to and processNextTask drains
 * one at a time from the head, plus a packed use count. Indices wrap with a bitwise mask, so the
 * array length must stay a power of two, which doubling keeps.
 */
package app.eventloop

abstract class EventLoop : DispatcherBase() {

    var useCount = 0L
    var shutdownOnIdle = false
    var taskQueue: gg.a_2<Task<*>>? = null

    fun enqueue(task: Task<*>) {
        val queue = taskQueue ?: gg.a_2<Task<*>>().also { taskQueue = it }
        // Append at the tail of the ring buffer
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking with size minus one wraps the index, e.g. tail 7 in an 8-slot array gives 0.
        val nextTail = (elements.size - 1) and (tail + 1)
        queue.c = nextTail
        val head = queue.b
        if (nextTail == head) {
            // Buffer is full: double its capacity and unwrap the elements starting at the head
            val capacity = elements.size
            val grown = arrayOfNulls<Any>(capacity shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            // With capacity 4 and head 2, slots 2..3 land at 0..1 and slots 0..1 at 2..3, so head
            // becomes 0 and tail 4.
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = capacity
        }
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.b
        // Head equal to tail means empty; a full buffer never stays that way because enqueue grows
        // it first.
        if (head == queue.c) return false
        val elements = queue.a
        val element = elements[head]
        elements[head] = null
        queue.b = (head + 1) and (elements.size - 1)
        val task = element as Task<*>
        task.run()
        return true
    }

    /**
     * Unconfined users are counted in the upper 32 bits, others in the lower bits.
     */
    fun countDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean) {
        useCount += countDelta(unconfined)
        if (!unconfined) shutdownOnIdle = true
    }

    fun hasUnconfinedUsers(): Boolean = useCount >= countDelta(true)

    fun decrementUseCount() {
        // Always subtracts the unconfined delta; once the total reaches zero or below, shutdown
        // runs only if a non-unconfined user was ever counted.
        useCount -= countDelta(true)
        if (useCount > 0) return
        if (shutdownOnIdle) shutdown()

    }

    open fun shutdown() {}
    
}
