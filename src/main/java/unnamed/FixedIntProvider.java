/*
 * Returns the value fixed at construction for every index, ignoring the argument.
 */
package unnamed;

public class FixedIntProvider implements IntProvider {
    private int value;

    public FixedIntProvider(int value) {
        this.value = value;

    }

    @Override
    public int getValue(int index) {
        return value;
    }
}
