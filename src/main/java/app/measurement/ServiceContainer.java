/*
 * Interface that gives components a shared Android context, clock, settings, task executor and
 * analytics object.
 */
package app.measurement;

import android.content.Context;

import app.eventloop.TaskExecutor;
import util.Clock;

public interface ServiceContainer {
    Context getContext();

    Clock getClock();

    Settings getSettings();

    TaskExecutor getTaskExecutor();

    Analytics getAnalytics();
}
