/*
 * Gson model exposing an email body and subject read from the JSON keys of those names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class EmailTemplate {

    @SerializedName("body")
    private String  body;

    @SerializedName("subject")
    private String subject;


    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }
}
