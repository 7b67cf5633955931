/*
 * Holder for request parameters, each key mapping to a list of values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class RequestParams {

	private Map<String, List<Object>> params;

	public Map<String, List<Object>> getParams() {
		return params;
	}

	public void setParams(Map<String, List<Object>> params) {
		this.params = params;
	}
}
