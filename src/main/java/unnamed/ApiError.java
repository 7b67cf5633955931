package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson fills these fields by their serialized names; a missing "errorCode" leaves 0 and missing
 * "errorMessage" or "data" leave null.
 */
public class ApiError {

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("errorMessage")
    private String errorMessage;

    @SerializedName("data")
    private Map<String,Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Same as getErrorCode; the name the repositories call. */
    public int getCode() {
        return errorCode;
    }

    /** Same as getErrorMessage; the name the repositories call. */
    public String getMessage() {
        return errorMessage;
    }

    /** Same as getErrorMessage; the name the Kotlin repositories call. */
    public String message() {
        return errorMessage;
    }

    /** Same as getErrorMessage; the name the transport-mode chooser calls. */
    public String getDescription() {
        return errorMessage;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
