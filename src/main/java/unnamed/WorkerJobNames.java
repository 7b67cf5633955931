/*
 * Holds string names for jobs, job groups, dependencies and one order id as public static fields,
 * plus allJobNames, a fixed list built from its own literals. Each field's value is the field name
 * with its first letter upper-cased, for example jobInit is "JobInit" and dependencyRateLimit is
 * "DependencyRateLimit"; new fields should keep that pattern.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class WorkerJobNames {

    /**
     * Not final: reassigning it changes what later readers of this field see, but not allJobNames.
     */
    public static String jobInit = "JobInit";

    public static String jobBackFillPayloads = "JobBackFillPayloads";

    /**
     * These ten names, each ending in Referrer, AdvertisingId, AppSetId or AttributionId, appear
     * in allJobNames in this same order.
     */
    public static String jobGoogleReferrer = "JobGoogleReferrer";

    public static String jobGoogleAdvertisingId = "JobGoogleAdvertisingId";

    public static String jobSamsungCloudAdvertisingId = "JobSamsungCloudAdvertisingId";

    public static String jobGoogleAppSetId = "JobGoogleAppSetId";

    public static String jobAmazonAdvertisingId = "JobAmazonAdvertisingId";

    public static String jobHuaweiReferrer = "JobHuaweiReferrer";

    public static String jobHuaweiAdvertisingId = "JobHuaweiAdvertisingId";

    public static String jobSamsungReferrer = "JobSamsungReferrer";

    public static String jobMetaAttributionId = "JobMetaAttributionId";

    public static String jobMetaReferrer = "JobMetaReferrer";

    /**
     * In allJobNames, JobUpdatePush follows these two install names.
     */
    public static String jobInstall = "JobInstall";

    public static String jobUpdateInstall = "JobUpdateInstall";

    /**
     * The five payload-queue names; allJobNames also has JobPayloadQueueTokens between the Updates
     * and IdentityLinks entries.
     */
    public static String jobPayloadQueueClicks = "JobPayloadQueueClicks";

    public static String jobPayloadQueueUpdates = "JobPayloadQueueUpdates";

    public static String jobPayloadQueueIdentityLinks = "JobPayloadQueueIdentityLinks";

    public static String jobPayloadQueueSessions = "JobPayloadQueueSessions";

    public static String jobPayloadQueueEvents = "JobPayloadQueueEvents";

    /**
     * A fixed-size list from Arrays.asList, so set works but add or remove throws
     * UnsupportedOperationException. It holds 22 names, including three with no matching field in
     * this class: JobInitCompleted, JobUpdatePush and JobPayloadQueueTokens. Because it stores
     * literals, editing a field above leaves this list unchanged, and a name added or renamed
     * above must be changed here by hand.
     */
    public static List<String> allJobNames = Arrays.asList(
            "JobInit",
            "JobInitCompleted",
            "JobBackFillPayloads",
            "JobGoogleReferrer",
            "JobGoogleAdvertisingId",
            "JobSamsungCloudAdvertisingId",
            "JobGoogleAppSetId",
            "JobAmazonAdvertisingId",
            "JobHuaweiReferrer",
            "JobHuaweiAdvertisingId",
            "JobSamsungReferrer",
            "JobMetaAttributionId",
            "JobMetaReferrer",
            "JobInstall",
            "JobUpdateInstall",
            "JobUpdatePush",
            "JobPayloadQueueClicks",
            "JobPayloadQueueUpdates",
            "JobPayloadQueueTokens",
            "JobPayloadQueueIdentityLinks",
            "JobPayloadQueueSessions",
            "JobPayloadQueueEvents"
    );

    /**
     * Group, instruction, register, set, retrieve, process and build names from here down are not
     * in allJobNames, so code iterating that list never sees them.
     */
    public static String jobGroupPublicApiPriority = "JobGroupPublicApiPriority";

    public static String jobGroupPublicApiSetters = "JobGroupPublicApiSetters";

    public static String jobGroupSleep = "JobGroupSleep";

    public static String jobGroupAsyncDatapointsGathered = "JobGroupAsyncDatapointsGathered";

    public static String jobGroupPayloadQueueBase = "JobGroupPayloadQueueBase";

    public static String jobExecuteAdvancedInstruction = "JobExecuteAdvancedInstruction";

    public static String jobRegisterDeeplinksAugmentation =
            "JobRegisterDeeplinksAugmentation";

    public static String jobRegisterDeeplinkWrapperDomain =
            "JobRegisterDeeplinkWrapperDomain";

    public static String jobRegisterCustomIdentifier = "JobRegisterCustomIdentifier";

    public static String jobRegisterCustomValue = "JobRegisterCustomValue";

    public static String jobRegisterIdentityLink = "JobRegisterIdentityLink";

    public static String jobSetAppLimitAdTracking = "JobSetAppLimitAdTracking";

    public static String jobSetConsentState = "JobSetConsentState";

    public static String jobUpdatePrivacyProfile = "JobUpdatePrivacyProfile";

    public static String jobRetrieveInstallAttribution = "JobRetrieveInstallAttribution";

    public static String jobRetrieveDeviceId = "JobRetrieveDeviceId";

    public static String jobProcessDeferredDeeplink = "JobProcessDeferredDeeplink";

    public static String jobProcessStandardDeeplink = "JobProcessStandardDeeplink";

    public static String jobProcessPushOpen = "JobProcessPushOpen";

    public static String jobSetPushState = "JobSetPushState";

    public static String jobBuildEvent = "JobBuildEvent";

    public static String jobRegisterDefaultEventParameter =
            "JobRegisterDefaultEventParameter";

    /**
     * Dependency names, likewise absent from allJobNames.
     */
    public static String dependencyHostSleep = "DependencyHostSleep";

    public static String dependencyPrivacyProfileSleep = "DependencyPrivacyProfileSleep";

    public static String dependencyAttributionWait = "DependencyAttributionWait";

    public static String dependencyPostInstallReady = "DependencyPostInstallReady";

    public static String dependencyInstantAppDeeplinkProcessed =
            "DependencyInstantAppDeeplinkProcessed";

    public static String dependencyRateLimit = "DependencyRateLimit";

    public static String dependencyInstallTrackingWait = "DependencyInstallTrackingWait";

    public static String dependencyClickTrackingWait = "DependencyClickTrackingWait";

    public static String dependencyIdentityLinkTrackingWait =
            "DependencyIdentityLinkTrackingWait";

    public static String orderIdEvents = "OrderIdEvents";
}
