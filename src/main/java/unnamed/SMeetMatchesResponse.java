package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of sMeet matches and how many there are in all.
 */
public class SMeetMatchesResponse {
    @SerializedName("matches")
    private List<SMeetMatchesResult> matches;
    @SerializedName("totalCount")
    private double totalCount;

    public List<SMeetMatchesResult> getMatches() {
        return matches != null ? matches : new ArrayList<>();
    }

    public double getTotalCount() {
        return totalCount;
    }
}
