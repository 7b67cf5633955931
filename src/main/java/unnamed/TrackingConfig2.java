package unnamed;

import java.util.Map;

/**
 * How a ride is tracked (handed to TrackingService as JSON under "Tracking_Config_Data"): the
 * tracking server and its auth params, location priority and interval, whether locations are
 * sent and received, and the socket retry count and timeout.
 */
public class TrackingConfig2 {

    private boolean enabled;
    private int priority;
    private long timeout;
    private String serverUrl;
    private Map<String, Object> authParams;
    private boolean sendEnabled;
    private boolean receiveEnabled;
    private int socketRetryCount;
    private long socketTimeout;
    private boolean debug;
    private boolean enableDummyData;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Location priority: 100 high accuracy, 102 balanced, 104 low power. */
    public int getAccuracyPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** Milliseconds between two locations. */
    public long getTimeInterval() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public Map<String, Object> getAuthParams() {
        return authParams;
    }

    public void setAuthParams(Map<String, Object> authParams) {
        this.authParams = authParams;
    }

    public boolean isSendEnabled() {
        return sendEnabled;
    }

    public void setSendEnabled(boolean sendEnabled) {
        this.sendEnabled = sendEnabled;
    }

    public boolean isReceiveEnabled() {
        return receiveEnabled;
    }

    public void setReceiveEnabled(boolean receiveEnabled) {
        this.receiveEnabled = receiveEnabled;
    }

    public int getSocketRetryCount() {
        return socketRetryCount;
    }

    public void setSocketRetryCount(int socketRetryCount) {
        this.socketRetryCount = socketRetryCount;
    }

    /** Milliseconds to wait for the tracking server. */
    public long getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(long socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableDummyData() {
        return enableDummyData;
    }
}
