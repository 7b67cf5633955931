package unnamed;

/**
 * One co-rider of a recurring ride: the rider's part of the ride and the rider's profile.
 */
public class CoRider {
    private RideInfo rideInfo;
    private UserInfo userInfo;

    public RideInfo getRideInfo() {
        return rideInfo;
    }

    public void setRideInfo(RideInfo rideInfo) {
        this.rideInfo = rideInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
