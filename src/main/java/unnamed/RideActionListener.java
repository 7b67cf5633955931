package unnamed;

/**
 * Hears a ride chip being selected or deselected in a list of selectable rides.
 */
public interface RideActionListener {

    void onSelected(RideModel ride);

    void onDeselected(RideModel ride);
}
