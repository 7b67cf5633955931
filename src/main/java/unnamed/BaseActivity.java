/*
 * Abstract class that joins four interfaces and adds no members of its own.
 */
package unnamed;

public abstract class BaseActivity
        implements Subscriber, ActivityComponentManager.Listener, ActivityComponentManager2.ComponentEntryPoint, Lifecycleable
{
}
