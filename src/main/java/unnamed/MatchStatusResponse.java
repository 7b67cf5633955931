package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a sMeet match status change: the match and the status it now has (CONNECT, ...).
 */
public class MatchStatusResponse {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchStatus")
    private String status;

    public String getMatchId() {
        return matchId;
    }

    public String getStatus() {
        return status;
    }
}
