/*
 * Declares one callback that receives a TokenStore together with a ListChangeType.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(TokenStore list, ListChangeType changeType);
}
