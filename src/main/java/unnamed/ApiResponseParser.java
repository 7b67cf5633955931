/*
 * Turns a Gson JsonObject from a place-search API into app objects. Each parse method turns the
 * stored JSON back into a string and reads it as a generic Map, then walks the nested maps by key.
 * A numeric status of 1 marks a success payload and 0 marks an error payload. Exceptions are
 * caught, printed and logged, and the method returns what it held at that point: null, or for
 * predictions a partly filled list.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Instrumented
public class ApiResponseParser {

    /**
     * Read again on every parse call; neither parse method changes it.
     */
    JsonObject json;
    /**
     * Log tag for the stack traces written when parsing fails.
     */
    private final String tag = "SoldarioPlaceAdapter";

    public ApiResponseParser(JsonObject json) {
        this.json = json;
    }

    /**
     * Builds PlaceDetails from result.predictions when status is 1. Returns null when the JSON,
     * the status of 1 or the result map is missing, and an empty list when a result exists without
     * predictions. Example: {status:1,result:{predictions:[{id:"a",city:"X"}]}} gives one entry
     * with only the place id and city set.
     */
    public List<PlaceDetails> parsePredictions() {
        List<PlaceDetails> responseList = null;
        try {
            if (json != null) {
                Map data = GsonInstrumentation.fromJson(new Gson(), json.toString(), new TypeToken<Map<String, Object>>() {
                }.getType());
                if (data != null) {
                    // Gson reads JSON numbers in a generic map as Double, so status is taken as a
                    // Number and compared through intValue; a status of 1.0 matches 1.
                    Number status = (Number) data.get("status");
                    if (status != null && status.intValue() == 1) {
                        Map result = (Map) data.get("result");
                        if (result != null) {
                            responseList = new ArrayList<>();
                            List predictions = (List) result.get("predictions");
                            if (predictions != null) {
                                for (Object p : predictions) {
                                    // A null element is skipped. A non-map element throws
                                    // ClassCastException, which ends the loop and returns the
                                    // entries added so far.
                                    Map predatt = (Map)p;
                                    if (predatt != null) {
                                        PlaceDetails am = new PlaceDetails();
                                        String placeid = (String)predatt.get("id");
                                        // Absent fields are skipped, leaving the PlaceDetails's
                                        // own defaults in place.
                                        if (placeid != null) {
                                            am.setPlaceId(placeid);
                                        }
                                        String address = (String)predatt.get("displayText");
                                        if (address != null) {
                                            am.setAddress(address);
                                        }
                                        String mainText = (String)predatt.get("mainText");
                                        if (mainText != null) {
                                            am.setMainAddress(mainText);
                                        }
                                        String secAddress = (String)predatt.get("secondaryText");
                                        if (secAddress != null) {
                                            am.setSecondaryAddress(secAddress);
                                        }
                                        String city = (String)predatt.get("city");
                                        if (city != null) {
                                            am.setCity(city);
                                        }
                                        String state = (String)predatt.get("state");
                                        if (state != null) {
                                            am.setState(state);
                                        }

                                        responseList.add(am);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The trace is written both to standard error and to Logger3 under the tag.
            e.printStackTrace(System.err);
            Logger3.d(tag, Log.getStackTraceString(e));
        }
        return responseList;
    }


    /**
     * Returns an ApiError only when status is 0, and null otherwise. A string error becomes the
     * message with code 0. A map error is converted to JSON and parsed into ApiError, so its own
     * keys fill the object. Any other error value keeps the default message.
     */
    public ApiError parseErrorResponse() {
        ApiError error = null;
        try {
            if (json != null) {
                Map data = GsonInstrumentation.fromJson(new Gson(), json.toString(), new TypeToken<Map<String, Object>>() {
                }.getType());
                if (data != null) {
                    Number status = (Number) data.get("status");
                    if (status != null && status.intValue() == 0) {
                        String errormsg = "Technical Error. Please try again later !!";
                        // Example: {status:0,error:"Bad card"} gives code 0 with message "Bad
                        // card"; {status:0} gives code 0 with the default text.
                        if (data.get("error") instanceof String) {
                            errormsg = (String) data.get("error");
                        } else if (data.get("error") instanceof Map) {
                            Map<?, ?> errMap = (Map) data.get("error");
                            if (errMap != null) {
                                // Round-tripping the map through JSON lets Gson place its keys
                                // onto ApiError fields; this path returns early and skips the
                                // code-0 defaults below.
                                String errJson = GsonInstrumentation.toJson(new Gson(), errMap);
                                if (errJson != null) {
                                    error = GsonInstrumentation.fromJson(new Gson(), errJson, ApiError.class);
                                    return error;
                                }
                            }
                        }

                        error = new ApiError();
                        error.setErrorCode(0);
                        error.setErrorMessage(errormsg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
            Logger3.d(tag, Log.getStackTraceString(e));
        }
        return error;
    }
}
