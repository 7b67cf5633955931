/*
 * Gson-mapped record of an experiment, holding its id, its experiment codes and a string-to-string
 * data map; any key missing from the JSON leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

class ExperimentInfo {
  @SerializedName("id") private String id;

  @SerializedName("experimentCodes") private List<String> experimentCodes;

  @SerializedName("data") private Map<String, String> data;

  public Map<String, String> getData() {
    return data;
  }

  public List<String> getExperimentCodes() {
    return experimentCodes;
  }

  public String getId() {
    return id;
  }
}
