package unnamed;

import com.google.gson.annotations.SerializedName;

/** The chat server's answer to a send: the stored message, or an error. */
public class SendMessageResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("result")
    private SendMessageResult result;
    @SerializedName("error")
    private ApiError error;

    public int getStatus() {
        return status;
    }

    public SendMessageResult getResult() {
        return result;
    }

    /** The server's error text, or null when the send was accepted. */
    public String getErrorMessage() {
        return error == null ? null : error.getErrorMessage();
    }
}
