/*
 * A single setup hook with no arguments, for implementers to run.
 */
package unnamed;

public interface Initializable {
    public void initialize();
}
