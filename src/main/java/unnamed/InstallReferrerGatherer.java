/*
 * Reads the Play install referrer as a persistent tracker task on the IO queue that depends on two
 * other jobs. startGather builds an InstallReferrerClient under the shared lock, starts its
 * connection and returns an async result bounded by the configured timeout. The state listener
 * then parses the referrer details or hands failures to handleFailure, which either schedules a
 * delayed retry or finishes with a failure record. The connection is ended through closeClient,
 * which also nulls the client under the lock. The attempts counter is shared by every path and is
 * reset by onReset, and onComplete stores an updated result in the profile and data points.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Arrays;

public final class InstallReferrerGatherer extends BaseTrackerTask<InstallReferrerApi> {
    public static final String name = JobIds.GOOGLE_REFERRER;
    private static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Tracker", name);
    /**
     * Static, so it is shared across instances; it guards every read and write of client.
     */
    private static final Object lock = new Object();
    /**
     * Counts the current attempt starting at 1 and is written into every result record built here.
     */
    private int attempts = 1;
    private InstallReferrerClient client = null;

    /**
     * Returns a MissingDependency failure when the details are null, and a NoData failure when
     * getInstallReferrer throws.
     */
    private InstallReferrerApi parseReferrer(@NonNull final InstallReferrerClient referrerClient) {
        ReferrerDetails details;
        try {
            details = referrerClient.getInstallReferrer();
            if (details == null) return InstallReferrer.buildFailure(attempts, getElapsedSeconds(), InstallReferrerStatus.MissingDependency);
        } catch (Throwable ex) {
            return InstallReferrer.buildFailure(attempts, getElapsedSeconds(), InstallReferrerStatus.NoData);
        }
        final String referrerUrl = details.getInstallReferrer();
        final long referrerClickTime = details.getReferrerClickTimestampSeconds();
        final long installBeginTime = details.getInstallBeginTimestampSeconds();
        Long referrerClickTimeServer = null;
        Long installBeginTimeServer = null;
        String installVersion = null;
        Boolean googlePlayInstant = null;
        // Newer fields are probed by reflection so that older library versions still work
        try {
            // The probes run in order, so a missing later method keeps the earlier values. For
            // example, when only getInstallVersion is absent, googlePlayInstant and both server
            // times stay set and installVersion stays null.
            details.getClass().getMethod("getGooglePlayInstantParam");
            googlePlayInstant = details.getGooglePlayInstantParam();
            details.getClass().getMethod("getInstallBeginTimestampServerSeconds");
            installBeginTimeServer = details.getInstallBeginTimestampServerSeconds();
            details.getClass().getMethod("getReferrerClickTimestampServerSeconds");
            referrerClickTimeServer = details.getReferrerClickTimestampServerSeconds();
            details.getClass().getMethod("getInstallVersion");
            installVersion = details.getInstallVersion();
        } catch (Throwable ex) {
            logger.trace("Old version of the Google Install Referrer library detected, upgrade to version " +
                    "2.1 or newer for full functionality");
        }
        // Picks the record shape: with no instant param it builds the basic record; with all three
        // extra values it builds the full one; otherwise it builds the variant with only the
        // instant param.
        if (googlePlayInstant == null) {
            return InstallReferrer.build(attempts, getElapsedSeconds(), referrerUrl, installBeginTime, referrerClickTime);
        } else if (installBeginTimeServer != null && referrerClickTimeServer != null && installVersion != null) {
            return InstallReferrer.buildFull(attempts, getElapsedSeconds(), referrerUrl, installBeginTime, installBeginTimeServer, referrerClickTime, referrerClickTimeServer, googlePlayInstant, installVersion);
        } else {
            return InstallReferrer.buildWithInstantParam(attempts, getElapsedSeconds(), referrerUrl, installBeginTime, referrerClickTime, googlePlayInstant);
        }
    }


    /**
     * Maps the client's response code to a status; any code not listed becomes OtherError.
     */
    @NonNull
    private InstallReferrerStatus toReferrerStatus(final int clientResponse) {
        switch (clientResponse) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                return InstallReferrerStatus.Ok;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                return InstallReferrerStatus.DeveloperError;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                return InstallReferrerStatus.ServiceDisconnected;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                return InstallReferrerStatus.ServiceUnavailable;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                return InstallReferrerStatus.FeatureNotSupported;
            case InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR:
                return InstallReferrerStatus.PermissionError;
            default:
                return InstallReferrerStatus.OtherError;
        }
    }

    @NonNull
    private InstallReferrerStateListener createStateListener(
            @NonNull final JobParams gatherContext) {
        return new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(final int responseCode) {
                try {
                    final InstallReferrerStatus status = toReferrerStatus(responseCode);
                    logger.trace("Referrer client setup finished with status " + status);
                    if (status == InstallReferrerStatus.Ok) {
                        synchronized (lock) {
                            // client is null here if closeClient has run since the connection
                            // started, and that case is reported as MissingDependency.
                            if (client == null) {
                                handleFailure(gatherContext, InstallReferrerStatus.MissingDependency);
                                return;
                            }

                            final InstallReferrerApi result = parseReferrer(client);
                            // The connection is ended before resume so the client is released
                            // before the result is handed on.
                            closeClient();
                            resume(WorkResult.withData(result));
                        }
                    } else {
                        handleFailure(gatherContext, status);
                    }
                } catch (final Throwable ex) {
                    logger.trace("Unable to read the referrer: " + ex.getMessage());
                    handleFailure(gatherContext, InstallReferrerStatus.MissingDependency);
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                logger.trace("Referrer client disconnected");
                handleFailure(gatherContext, InstallReferrerStatus.ServiceDisconnected);
            }
        };
    }

    private void handleFailure(
            @NonNull final JobParams gatherContext,
            @NonNull final InstallReferrerStatus failureReason) {
        // The client is closed first so a retry starts from a fresh connection.
        closeClient();

        final InstallReferrerConfig config = gatherContext.profile.init().getResponse().getInstallReferrerConfig();
        final InstallReferrerApi status = InstallReferrer.buildFailure(attempts, getElapsedSeconds(), failureReason);
        // A retry happens only when the failure reports isSupported and attempts is below retries
        // + 1. With retries = 2, attempts 1 and 2 retry, and attempt 3 finishes with the failure
        // record.
        if (status.isSupported() && attempts < config.getRetries() + 1) {
            logger.trace("Gather failed, retrying in " + TimeUtil.toSecondsDecimal(config.getRetryWait()) + " seconds");
            // Incremented before resuming, so the next startGather and its records carry the new
            // count.
            attempts++;
            resume(WorkResult.<InstallReferrerApi>goDelay(config.getRetryWait()));
        } else {
            resume(WorkResult.withData(status));
        }
    }

    @NonNull
    public static TrackerTaskApi create() {
        return new InstallReferrerGatherer();
    }

    private void closeClient() {
        synchronized (lock) {
            try {
                final InstallReferrerClient referrerClient = client;
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            } catch (final Throwable ex) {
                logger.trace("Unable to close the referrer client: " + ex.getMessage());
            }

            client = null;
        }
    }

    private InstallReferrerGatherer() {
        // The constructor is private; create() is the factory.
        super(name, Arrays.asList(JobIds.PRIMARY_DEPENDENCY, JobIds.SECONDARY_DEPENDENCY), JobType.Persistent, TaskQueue.IO, logger);
    }

    @NonNull
    @Override
    protected final JobResult<InstallReferrerApi> startGather(
            @NonNull final JobParams gatherContext,
            @NonNull final TaskStage stage) {
        final InstallReferrerConfig config = gatherContext.profile.init().getResponse().getInstallReferrerConfig();

        // On a timed-out resume, the stale client is closed first. The task gives up with TimedOut
        // once attempts reaches retries + 1; otherwise it counts a new attempt and reconnects
        // below.
        if (stage == TaskStage.ResumeAsyncTimeOut) {
            closeClient();
            if (attempts >= config.getRetries() + 1) {
                return WorkResult.withData(InstallReferrer.buildFailure(attempts, getElapsedSeconds(), InstallReferrerStatus.TimedOut));
            } else {
                attempts++;
            }
        }

        try {
            synchronized (lock) {
                // The client is built and connected under the lock, so the listener and
                // closeClient see the same client reference.
                client = InstallReferrerClient.newBuilder(gatherContext.instance.getContext()).build();
                client.startConnection(createStateListener(gatherContext));
            }
        } catch (final Throwable ex) {
            logger.trace("Unable to create referrer client: " + ex.getMessage());
            // If the client cannot be built or connected, the task finishes at once with a
            // MissingDependency failure and does not retry.
            return WorkResult.withData(InstallReferrer.buildFailure(attempts, getElapsedSeconds(), InstallReferrerStatus.MissingDependency));
        }

        // The listener completes this async result through resume; the wait is bounded by the
        // configured timeout.
        return WorkResult.goAsync(config.getTimeout());
    }

    @Override
    protected final void onComplete(
            @NonNull final JobParams gatherContext,
            @Nullable final InstallReferrerApi data,
            final boolean isUpdated,
            final boolean wasCancelled) {
        // Only updated, non-null data is stored. It goes into the profile's install store and the
        // data points, then GoogleReferrerCompleted is marked.
        if (isUpdated && data != null) {
            gatherContext.profile.install().setInstallReferrer(data);
            gatherContext.dataPoints.getInstallValues().setInstallReferrer(data);
            gatherContext.dataPoints.markCompleted(TrackerEvent.GoogleReferrerCompleted);
        }
    }

    @Override
    protected final void onReset(
            @NonNull final JobParams gatherContext) {
        // Restores the attempt count so a new run starts again at attempt 1.
        attempts = 1;
    }

    @NonNull
    @Override
    protected JobStrategy createStrategy(@NonNull final JobParams gatherContext) {
        return JobStrategies.defaultStrategy();
    }

    @Override
    protected boolean shouldGather(@NonNull final JobParams gatherContext) {
        // Returns true when the config is disabled, when the install_referrer data point is not
        // allowed, or when a valid referrer is already stored; it returns false otherwise.
        final InstallReferrerConfig config = gatherContext.profile.init().getResponse().getInstallReferrerConfig();
        if (!config.isEnabled()) {
            return true;
        }

        if (!gatherContext.dataPoints.isAllowed(PayloadType.Install, "install_referrer")) {
            return true;
        }

        final InstallReferrerApi retrievalInfo = gatherContext.profile.install().getInstallReferrer();
        return retrievalInfo != null && retrievalInfo.isValid();
    }

}
