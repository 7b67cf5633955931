package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One country of the bundled country list (assets/country_list.txt, read into
 * {@link ChatResponse#countries}): its name and its dialling code, e.g. "+91".
 */
public class ChatItem {

    @SerializedName("countryName")
    public String countryName;

    @SerializedName("mobileCode")
    public String mobileCode;
}
