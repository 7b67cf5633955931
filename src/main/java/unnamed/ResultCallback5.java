/*
 * Callback that receives a FragmentInjector through its single onResult method.
 */
package unnamed;

public interface ResultCallback5 {

    void onResult(FragmentInjector entryForDate);
}
