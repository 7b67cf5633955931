package unnamed;

/**
 * Exposes the Descriptor that classifies the implementing object.
 */
public interface OfferTyped {
    /**
     * @return the type descriptor
     */
    Descriptor getType();
}
