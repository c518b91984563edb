/*
 * Base for units of work; each subclass defines what run does.
 */
package tasks;

public abstract  class Task {

    public abstract void run();

}
