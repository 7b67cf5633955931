/*
 * A Gson model of a booking API response, holding the execution time in milliseconds, a free-form
 * result map, an optional ApiError and an integer status.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BookingResponse2 {

    @SerializedName("executionTimeInMS")
    private long executionTimeInMS;

    @SerializedName("result")
    private Map<String, Object> result;

    @SerializedName("error")
    private ApiError error;

    @SerializedName("status")
    private int status;


    public long getExecutionTimeInMS() {
        return executionTimeInMS;
    }

    public Map<String, Object> getResult() {
        return result;
    }

    /** The "result" map, under the name the response callbacks read. */
    public Map<String, Object> getData() {
        return result;
    }

    public ApiError getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter; it lets code replace the error after deserialization.
     */
    public void setError(ApiError error) {
        this.error = error;
    }
}
