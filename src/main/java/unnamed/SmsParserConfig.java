package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields by reflection from the named JSON keys. Renaming a field is harmless,
 * but changing a key is not.
 */
public class SmsParserConfig {

    @SerializedName("passwordId")
    private String passwordId;

    @SerializedName("msgSender")
    private String msgSender;

    @SerializedName("msgPattern")
    private String msgPattern;

    @SerializedName("userId")
    private String userId;

    @SerializedName("jsField")
    private String jsField;

    @SerializedName("msgKeywords")
    private String msgKeywords;

    @SerializedName("fieldHtml")
    private String fieldHtml;

    public String getJsField() {
        return jsField;
    }

}
