package unnamed;

/**
 * Receives the place picked for the focused address field of the US search screens; the same
 * callback as {@link SelectionListener#onAddressSelected(PlaceDetails, int)}.
 */
public interface AddressFocusListener extends SelectionListener {
}
