/*
 * Gson model holding the array read from the JSON key "countries".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ChatResponse {

    @SerializedName("countries")
    public ChatItem countries[];

}
