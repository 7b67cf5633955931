/*
 * Lists five work states in order: Pending, Delayed, Queued, Started and Completed.
 */
package unnamed;

public enum WorkState {
    Pending,
    Delayed,
    Queued,
    Started,
    Completed
}
