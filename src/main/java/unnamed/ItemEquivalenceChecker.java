/*
 * Decides whether two Item values count as equivalent.
 */
package unnamed;

public interface ItemEquivalenceChecker {
    boolean areEquivalent(Item first, Item second);
}
