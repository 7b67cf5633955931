/*
 * Callback interface that reports an integer value change, passed as tagId.
 */
package unnamed;

public interface IntValueListener {
    public void onValueChanged(int tagId);
}
