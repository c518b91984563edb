/*
 * Runs one of two jobs, picked by kind. Kind 1 asks the event's named backend to decorate a
 * transport event, queues it on the scheduler's executor and reports the outcome to a
 * ScheduleCallback. Any other kind waits for a TaskSource's task and initializes a
 * StoreInitializer with the resulting StoreConfig and a Firestore instance. The four untyped
 * arguments are cast according to kind, so callers must pass them in the slots each branch reads.
 */
package app.ticker

import android.content.Context
import android.widget.LinearLayout
import app.config.StoreConfig
import app.logging.AppLogger
import app.store.StoreInitializer
import com.google.android.gms.tasks.Tasks
import app.tasks.TaskSource
import app.transport.backend.EventBackend
import app.transport.runtime.EventContext
import app.transport.runtime.TransportEvent
import app.transport.scheduling.EventScheduler
import app.transport.scheduling.ScheduledEventTask
import app.transport.tasks.ScheduleCallback
import app.util.CommonUtils
import app.widget.TickerDigitView
import com.google.firebase.firestore.c_2
import java.util.concurrent.ExecutionException

/** The library kinds of DispatchRunnable (transport event scheduling, store initialization); out of the build. */
class DispatchRunnable_internals(val arg0: Any?, val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind: Int) : Runnable {

    /**
     * Puts context in arg1 and the task source in arg2 with kind 2, matching the casts in the else
     * branch.
     */
    constructor(transportContext: StoreInitializer, event: TaskSource,
                context: Context,
                firebaseFirestore: c_2
    ) : this(transportContext,context, event, firebaseFirestore,2)

    override fun run() {

        when (kind) {
            1->{

                val scheduler = arg0 as EventScheduler
                val transportContext =  arg1 as EventContext
                val completionSource =  arg2 as ScheduleCallback
                val event = arg3 as TransportEvent
                try {
                    val backend: EventBackend? = scheduler.backendRegistry.get(transportContext.backendName())
                    // An unregistered backend name is not thrown: an IllegalArgumentException
                    // naming it goes to the callback instead.
                    if (backend == null) {
                        val errorMessage = String.format(
                            "Transport backend '%s' is not registered",
                            transportContext.backendName()
                        )
                        EventScheduler.LOGGER.warning(errorMessage)
                        completionSource.onSchedule(IllegalArgumentException(errorMessage))
                    } else {
                        val finalEvent: TransportEvent = backend.decorate(event)
                        scheduler.executor.execute(ScheduledEventTask(
                            scheduler,
                            transportContext,
                            finalEvent,
                            0
                        ))
                        // Success is reported as soon as the task is queued, before it has run;
                        // null means no error.
                        completionSource.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // A failure while decorating or queuing is handed to the callback as well, so
                    // the caller still gets an outcome.
                    EventScheduler.LOGGER.warning("Error scheduling event " + e.message)
                    completionSource.onSchedule(e)
                }

            }
            else->{

                val firm = arg0 as StoreInitializer
                val innerT = arg2 as TaskSource
                val theContext = arg1 as Context
                val firebaseFirestore = arg3 as c_2

                try {
                    // Tasks.await blocks this thread until the task completes; an interrupted wait
                    // or a failed task is rethrown unchecked.
                    firm.initialize(theContext, Tasks.await(innerT.task) as StoreConfig, firebaseFirestore)
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }

            }
        }
    }
}
