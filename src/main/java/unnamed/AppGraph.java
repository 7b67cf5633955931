package unnamed;

import co.soldario.application.MainApplication;
import co.soldario.core.data.local.AppDatabase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * Application-scope graph that ComponentFactory builds. Hilt's managers reach it through the entry
 * points it implements: the retained-graph builder and the fragment getContext() flags; the
 * user screens reach the user profile service and photo uploader through it (UserService,
 * UserDataService), PostRidesHelper the ride posting service (DataSourceProvider) and the
 * cabpool notification its presenter (CabpoolPresenterProvider), ride payments their
 * repository (PaymentApi), the ride notification's buttons the ride model (RideApi).
 */
public abstract class AppGraph implements GeneratedComponent, ApplicationInitializer,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, UserService, UserDataService,
        InstallationComponent, RoomAppDatabase, DataSourceProvider, CabpoolPresenterProvider,
        PaymentApi, RideApi {

    private UserApiService userApiService;
    private UserImageUploader userImageUploader;
    private RideService rideService;

    public abstract void injectMainApplication(MainApplication mainApplication);

    public abstract ConfigRepository configRepository();

    public abstract ProfileRepository profileRepository();

    public abstract RideSummaryRepository rideSummaryRepository();

    public abstract InstallationHelper installationHelper();

    public abstract Set<Boolean> fragmentContextFixFlags();

    public abstract AppDatabase appDatabase();

    public abstract SMeetMatchesRepository sMeetMatchesRepository();

    public abstract AccountRepository accountRepository();

    public abstract RideDomainModel rideDomainModel();

    public abstract PaymentRepository paymentSummaryRepository();

    public abstract RetainedGraphBuilder retainedGraphBuilder();

    /** The my-rides lists' client, for MyRidesFragment whose host is no Hilt activity. */
    public abstract ApiClient apiClient();

    @Override
    public final void initialize(MainApplication application) {
        injectMainApplication(application);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return retainedGraphBuilder();
    }

    @Override
    public final InstallationHelper build() {
        return installationHelper();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return fragmentContextFixFlags();
    }

    @Override
    public final synchronized UserApiService getApiService() {
        if (userApiService == null) {
            userApiService = new UserApiService(MainApplication.getAppContext());
        }
        return userApiService;
    }

    @Override
    public final UserApiService userInformationRepository() {
        return getApiService();
    }

    @Override
    public final synchronized RideService getDataSource() {
        if (rideService == null) {
            rideService = new RideService();
        }
        return rideService;
    }

    @Override
    public final PaymentRepository createRepository() {
        return paymentSummaryRepository();
    }

    @Override
    public final RideDomainModel getDomainModel() {
        return rideDomainModel();
    }

    @Override
    public final CabpoolPresenter getPresenter() {
        return new CabpoolPresenter();
    }

    @Override
    public final synchronized UserImageUploader getImageUploader() {
        if (userImageUploader == null) {
            userImageUploader = new UserImageUploader(MainApplication.getAppContext());
        }
        return userImageUploader;
    }
}
