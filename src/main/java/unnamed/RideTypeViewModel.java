/*
 * Supplies the fixed choices for ride setup screens. getPurposeOptions lists three trip purposes
 * and getRoleOptions lists two roles, each as a RideType with a display title, description and
 * type key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class RideTypeViewModel extends ViewModel
{
    /**
     * Builds a new list on each call, in the order cabpool, carpool, travel bubble. Callers may
     * change the list without affecting later calls.
     */
    public List<RideType> getPurposeOptions()
    {
        List<RideType> purposeOptions = new ArrayList<>();

        RideType rideType = new RideType();
        rideType.setTitle("Cabpool");
        rideType.setDescription("Find riders to share cab fare with");
        rideType.setType("cabpool");
        purposeOptions.add(rideType);
        // Each entry needs a fresh RideType. Reusing the previous object would change entries
        // already in the list.
        rideType = new RideType();
        rideType.setTitle("Carpool");
        rideType.setDescription("Find carpoolers on the way");
        rideType.setType("carpool");
        purposeOptions.add(rideType);
        rideType = new RideType();
        rideType.setTitle("My Travel Bubble");
        rideType.setDescription("Your friends & colleagues on soldaRio");
        rideType.setType("travel_bubble");

        purposeOptions.add(rideType);

        return purposeOptions;
    }

    public List<RideType> getRoleOptions()
    {
        List<RideType> roleOptions = new ArrayList<>();

        RideType rideType = new RideType();
        rideType.setTitle("I have a car");
        rideType.setDescription("Find riders to carpool with");
        rideType.setType("driver");
        roleOptions.add(rideType);
        rideType = new RideType();
        rideType.setTitle("I don’t have a car");
        rideType.setDescription("Find carowners to carpool with");
        rideType.setType("rider");
        roleOptions.add(rideType);

        return roleOptions;
    }
}
