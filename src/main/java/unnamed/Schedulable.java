/*
 * Contract for objects that report a millisecond time and whether they are active.
 */
package unnamed;

public interface Schedulable {
    long getTimeMillis();

    boolean isActive();

}
