/*
 * Single-method callback that hands a SearchAddressFragment to its implementer.
 */
package unnamed;

public interface ResultCallback4 {
    public void onResult(SearchAddressFragment fragment);
}
