/*
 * Single callback that receives a TreeElement on attachment.
 */
package unnamed;

public interface NodeListener {
    void onNodeAttached(TreeElement node);
}
