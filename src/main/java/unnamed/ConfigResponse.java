/*
 * Gson model of a configuration response: the JSON keys responseCode, responseMessage and
 * assistBaseSRO fill the private fields, which are exposed only through read-only getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse {


    @SerializedName("responseMessage")
     private String responseMessage;

    @SerializedName("assistBaseSRO")
    private ConfigItem assistBase;


    public ConfigItem getAssistBase() {
        return assistBase;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @SerializedName("responseCode")
    private Integer responseCode;



}
