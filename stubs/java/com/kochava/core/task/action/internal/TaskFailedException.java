// Stand-in for the Kochava SDK core (com.kochava.core:core, not served by Maven Central): the
// checked exception a failed SDK task is reported with.
package com.kochava.core.task.action.internal;

/** Thrown when an SDK task fails. */
public class TaskFailedException extends Exception {
}
