/*
 * Builds and runs the tracking components and exposes them through one controller API. The
 * constructor creates the clock, session store, SDK environment, event queue and attribution
 * manager, feeds them into an engine driven by a job manager, then registers modules and records
 * their summary and configuration details in the session store's SDK info. start hands this
 * controller to the environment's load; loadState copies attribution data into the session store;
 * startTracking settles the instant-app state, initializes the environment, attaches this
 * controller as listener and starts the queue and job manager. Submitted events and requests go to
 * the job manager, and most public methods synchronize on this instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class TrackerController
        implements
        ControllerApi,
        EnvironmentListener,
        ExceptionListener,
        EventQueueListener,
        AttributionListener
{
    /**
     * One static logger is shared by every controller instance.
     */
    private static final ClassLogger logger = Logging.getInstance().buildClassLogger( "Tracker", "Controller" );
    
    //##############################################################################################
    
    @NonNull private final ControllerConfig config;
    
    //##############################################################################################
    
    @NonNull final Clock clock;
    /**
     * Receives every submitted event and request and runs them against the engine built in the
     * constructor.
     */
    @NonNull final JobManager eventManager;
    @NonNull final SdkEnvironment sdkEnvironment;
    @NonNull final SessionStore sessionStore;
    @NonNull final AttributionManager attributionManager;
    @NonNull final EventQueue eventQueue;
    @NonNull final ModuleRegistry moduleRegistry;
    
    //##############################################################################################
    
    private TrackerController( @NonNull final ControllerConfig config )
    {
        this.config = config;
        // Set before any component is built, so failures reported by the task manager reach
        // uncaughtException.
        this.config.getTaskManager().setExceptionListener( this );
        
        clock = ClockImpl.createClock();
        sessionStore = SessionStoreImpl.createSessionStore();
        
        // The order follows dependencies: the event queue needs the environment and session store,
        // the engine needs all of these plus the clock, and the job manager needs the engine.
        sdkEnvironment = SdkEnvironmentImpl.createSdkEnvironment( config.getContext(), config.getTaskManager(), config.getInstanceId() );
        eventQueue = EventQueueImpl.createEventQueue( sdkEnvironment, config, sessionStore );
        attributionManager = AttributionManagerImpl.createAttributionManager( config.getTaskManager() );
        
        final Engine engine =
                Engine.create( sdkEnvironment,
                               config,
                               sessionStore,
                               eventQueue,
                               attributionManager,
                               clock );
        
        eventManager = JobManagerImpl.createJobManager( config.getTaskManager(), engine );
        
        // Begin module management.
        
        moduleRegistry = ModuleRegistryImpl.createModuleRegistry( config.getContext() );
        // A module supplied in the configuration is added before the bundled, optional, plugin and
        // extension groups; a null module adds nothing.
        if( config.getModule() != null ) { moduleRegistry.addModule( config.getModule() ); }
        
        moduleRegistry.registerBundledModules();
        moduleRegistry.registerOptionalModules();
        moduleRegistry.registerPluginModules();
        moduleRegistry.registerExtensionModules();
        
        // The controller and listener are attached after every group is registered and before
        // completeRegistration.
        moduleRegistry.attachController( this );
        moduleRegistry.attachListener( this );
        moduleRegistry.completeRegistration();
        
        logger.trace( "Registered Modules" );
        logger.trace( moduleRegistry.getModuleSummary() );
        
        // Resolve configuration.
        
        sessionStore.getSdkInfo().setModules( moduleRegistry.getModuleSummary() );
        // Read after completeRegistration, so the summary and capabilities cover all registered
        // modules.
        sessionStore.getSdkInfo().setCapabilities( moduleRegistry.getCapabilities() );
        sessionStore.getSdkInfo().setPlatform( config.getPlatform() );
        sessionStore.getSdkInfo().setWrapperInfo( config.getWrapperInfo() );
        sessionStore.getSdkInfo().setSdkVersion( config.getSdkVersion() );
        sessionStore.getSdkInfo().setSdkBuild( "20" );
        sessionStore.getSdkInfo().setInstanceName( config.getInstanceName() );
    }
    
    //##############################################################################################
    
    public static ControllerApi create( @NonNull final ControllerConfig config )
    {
        return new TrackerController( config );
    }
    
    @Override
    public synchronized void setActive( final boolean enabled )
    {
        // The enabled flag is not read; each call only asks the job manager to update.
        eventManager.update();
    }
    
    @Override
    public void uncaughtException(
            @NonNull final Thread thread,
            @NonNull final Throwable throwable )
    {
        // Logged only; the throwable is not rethrown.
        logger.error( "UncaughtException, " + thread.getName() );
        logger.error( throwable );
    }
    
    @Override
    public synchronized void loadState()
    {
        // Attribution
        sessionStore.setAttribution( attributionManager.getAttribution() );
        sessionStore.setAttributionState( attributionManager.getAttributionState() );
    }
    
    @Override
    public synchronized void startTracking()
    {
        if( config.isInstantAppCheckEnabled() )
        {
            // If the stored install state says the app was instant and the configuration now says
            // it is not, that counts as a conversion. The current flag is then stored, so stored
            // true and config false triggers onInstantAppConverted once, and the next launch sees
            // stored false and skips it.
            if( this.sdkEnvironment.getInstallState().wasInstantApp()
                    && !config.isInstantApp() )
            {
                this.sdkEnvironment.onInstantAppConverted();
            }
            this.sdkEnvironment.getInstallState().setInstantApp( config.isInstantApp() );
        }
        
        // Runs after the instant-app flag is stored.
        sdkEnvironment.initialize( config, sessionStore, attributionManager, clock );
        
        // Register Tracker Subcomponent Callbacks
        attributionManager.setListener( this );
        eventQueue.setListener( this );
        
        // Start Tracker Subcomponents
        eventQueue.start();
        eventManager.start();
        
        
        Logging.logDiagnostic( logger, "This " + (sdkEnvironment.getInstallState().isFirstLaunch() ? "is" : "is not")
                + " the first tracker SDK launch" );
        Logging.logInfo(
                logger,
                "The kochava device id is " + DeviceIdUtil.resolve(
                        sdkEnvironment.getInstallState().getDeviceId(),
                        sdkEnvironment.getInstallState().getCustomDeviceId() )
        );
    }
    
    @Override
    public synchronized void submitEvent( @NonNull final TrackerEvent event )
    {
        eventManager.addEvent( event );
    }
    
    @Override
    public synchronized void submitRequest( @NonNull final TrackerRequest event )
    {
        eventManager.addRequest( event );
    }
    
    @NonNull
    @Override
    public Context getContext()
    {
        return config.getContext();
    }
    
    @Override
    public synchronized void release()
    {
        // Nothing to release.
    }
    
    @Override
    public synchronized void start()
    {
        // Passes this controller to the environment's load.
        this.sdkEnvironment.load( this );
    }
}
