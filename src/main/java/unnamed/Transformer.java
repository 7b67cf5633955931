/*
 * A single-method contract that takes an AdProvider and returns an AdProvider.
 */
package unnamed;

public interface Transformer {

    public AdProvider transform(final AdProvider ad);

}
