package unnamed;

import co.soldario.home.HomeActivity;

/**
 * Member-injection entry point of the graph for HomeActivity (its Hilt base calls
 * injectHomeActivity), with the setters that write HomeActivity's injected fields.
 */
public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity homeActivity);

    static void injectHomeRepository(HomeActivity instance, HomeRepository homeRepository) {
        instance.homeRepository = homeRepository;
    }

    static void injectTripModel(HomeActivity instance, TripModel tripModel) {
        instance.tripModel = tripModel;
    }

    static void injectResponseModel(HomeActivity instance, ResponseModel responseModel) {
        instance.responseModel = responseModel;
    }
}
