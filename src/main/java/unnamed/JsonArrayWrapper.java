package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import org.json.JSONArray;

/**
 * A class representing array of different values stored
 * in the json format. It essentially is a wrapper around
 * json array in java.
 */
@Instrumented
public final class JsonArrayWrapper implements BooleanValue {


	/**
	 * The json array that is wrapped by this class
	 */
	private JSONArray jsonArray;
	/**
	 * The private constructor that builds a wrapper array from the json array provided
	 * @param jsonArray The json array used for wrapping
	 */
	private JsonArrayWrapper(final JSONArray jsonArray) {
		this.jsonArray = jsonArray;
	}

	/**
	 * Returns null for an index out of range or an empty slot; other values are unwrapped from
	 * their JSON form.
	 */
	private Object unwrapAt(int index) {
		Object result = jsonArray.opt(index);
		if (result != null) {
			result = ValueUtils.unwrapJson(result);
		}
		return result;
	}

	/**
	 * The second argument means duplicates are allowed. When it is true the value is always
	 * appended; otherwise the value is appended only when it is not already present.
	 */
	private boolean addValue(final Object value, final boolean noDuplicateKey) {
		if (noDuplicateKey || !this.containsValue(value)) {
			final Object unwrappedObject = ValueUtils.unwrapJsonWrapper(value);
			this.jsonArray.put(unwrappedObject);
			return true;
		}
		return false;
	}

	/**
	 * Creates an empty wrapper array
	 *
	 * @return Value instance
	 */
	public static BooleanValue create() {
		return new JsonArrayWrapper(new JSONArray());
	}

	/**
	 * Creates a wrapper class around the json array
	 * @param jsonArray Json array to be wrapped
	 * @return Value instance
	 */
	public static BooleanValue wrap(final JSONArray jsonArray) {
		return new JsonArrayWrapper(jsonArray);
	}

	/**
	 * Creates a {@link BooleanValue} from the json string.
	 * @param jsonString The json string used for creation of {@link BooleanValue}.
	 * @param errorTolerant Flag indicating if an empty json array is to be returned in case an error is encountered
	 *                      while parsing.
	 * @return Wrapper array. In case an error is encountered, and is not being ignored, null is returned.
	 * This allows callers to check return value for parsing errors.
	 */
	public static BooleanValue parse(final String jsonString, final boolean errorTolerant) {
		// A malformed string gives null, or an empty wrapper when error-tolerant is set.
		try {
			return new JsonArrayWrapper(new JSONArray(jsonString));
		} catch (Exception exception) {
			if (errorTolerant) {
				return new JsonArrayWrapper(new JSONArray());
			}
			return null;
		}
	}

	/**
	 * Checks if this {@link JsonArrayWrapper} is matching with the array sent.
	 * For equality the two json arrays should have the same size and also same value at all the indices, as specified
	 * by {@link #isEqualAt(Object, int)}
	 * @param other Json object to be matched against this instance.
	 * @return true if both instances are equal, false otherwise.
	 */
	@Override
	public synchronized boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}

		JsonArrayWrapper otherArray = (JsonArrayWrapper) other;
		final int length = this.length();
		if (length != otherArray.length()) {
			return false;
		}

		// Two empty arrays are equal.
		if (length == 0) {
			return true;
		}

		boolean result = true;
		for (int index = 0; index < length; index++) {
			Object element = this.unwrapAt(index);
			// A null element in this array makes the two arrays unequal, even when the other array
			// also holds null at that index.
			if (element == null || !otherArray.isEqualAt(element, index)) {
				result = false;
				break;
			}
		}
		return result;
	}

	/**
	 * Return the underlying jsonArray in the java string format, indented,
	 * with no escaping for /
	 * @return The string representation of json array
	 */
	@Override
	public synchronized String toJsonString() {
		String result;
		try {
			JSONArray array = this.jsonArray;
			result = !(array instanceof JSONArray) ? array.toString(2)
					: JSONArrayInstrumentation.toString(array, 2);
			// The escaped slash "\/" is turned back into "/". If serialization fails, "[]" is
			// returned.
			result = result.replace("\\/", "/");
		} catch (Exception exception) {
			result = "[]";
		}
		return result;
	}

	/**
	 * Gets an integer value from a wrapped json array
	 * @param index: Index of value to retrieve
	 * @param defaultValue: Default value is returned if item at index does not exist or is of incompatible type.
	 * @return Integer value of the element at index. If the type at index is an integer, it is returned,
	 * otherwise defaultValue is returned.
	 */
	@Override
	public synchronized Integer getInteger(final int index, final Integer defaultValue) {
		return ValueUtils.toIntegerOrDefault(this.unwrapAt(index), defaultValue);
	}

	/**
	 * Adds a string value to a wrapped json array
	 * @param value String value to be added
	 * @param anyDuplicateAllowed If it is important to disallow duplicates, the caller need to send a falsy value.
	 *                            If it is desired to allow duplicate entries in the array,
	 *                            then pass a truthy value for this parameter.
	 * @return True if the value was added. False if the value already exists and
	 * anyDuplicateAllowed param is falsy.
	 */
	@Override
	public synchronized boolean addString(final String value, final boolean anyDuplicateAllowed) {
		return this.addValue(value, anyDuplicateAllowed);
	}

	@Override
	public synchronized int hashCode() {
		// Based on the compact string form, so equal JSON text gives an equal hash.
		return this.toString().hashCode();
	}

	/**
	 * Add an object value in the wrapped json array
	 * @param value the value to be added
	 * @param anyDuplicateAllowed If it is important to disallow duplicates, the caller need to send a falsy value.
	 *                            If it is desired to allow duplicate entries in the array,
	 *                            then pass a truthy value for this parameter.
	 * @return True if the item was added. False if item already exists and
	 * anyDuplicateAllowed param is falsy.
	 */
	@Override
	public synchronized boolean addObject(final LiveDataHolder value, final boolean anyDuplicateAllowed) {
		return this.addValue(value, anyDuplicateAllowed);
	}

	/**
	 * Gets a string from the wrapped json array at given index
	 * @param index: Index of value to retrieve
	 * @param defaultValue: Default value is returned if item at index does not exist or is of incompatible type.
	 * @return String value of element at index. If the type at index is a string, it is returned,
	 * otherwise defaultValue is returned.
	 */
	@Override
	public synchronized String getString(final int index, final String defaultValue) {
		return ValueUtils.toStringOrDefault(this.unwrapAt(index), defaultValue);
	}

	/**
	 * Gets a double value from the wrapped json array at the given index
	 * @param index The index of value to retrieve
	 * @param defaultValue Default value is returned if item at index does not exist or is of incompatible type.
	 * @return The double value of the element at index. If the type at index is a double, it is returned,
	 * or else the default value is returned.
	 */
	@Override
	public synchronized Double getDouble(final int index, final Double defaultValue) {
		return ValueUtils.toDoubleOrDefault(this.unwrapAt(index), defaultValue);
	}

	/**
	 * Gets an object value from the wrapped array at the given index
	 * @param index The index of value to retrieve
	 * @param emptyObjectAsDefault if set to false, returns null when the item at index does not exist.
	 *                           Otherwise it will always return a non null value.
	 * @return The value held by the wrapped array at the given index
	 */
	@Override
	public synchronized LiveDataHolder getJsonObject(final int index, final boolean emptyObjectAsDefault) {
		return ValueUtils.toJsonObjectOrEmpty(this.unwrapAt(index), emptyObjectAsDefault);
	}

	/**
	 * The the length of the wrapped json array
	 * @return The length of the wrapped json array
	 */
	@Override
	public synchronized int length() {
		return this.jsonArray.length();
	}

	/**
	 * Gets the underlying jsonArray and returns it.
	 * @return The json array underlying this wrapper
	 */
	@Override
	public synchronized JSONArray getJsonArray() {
		return this.jsonArray;
	}

	/**
	 * Checks if the array contains the value in any index
	 * @param value Value to be checked
	 * @return True if the array contains the value, otherwise false;
	 */
	public synchronized boolean containsValue(final Object value) {
		boolean result = false;
		// A linear scan that stops at the first match. DataModel values are compared against
		// elements converted through JsonValue.of.
		for (int index = 0; index < this.length(); index++) {
			Object element = this.unwrapAt(index);
			if (value instanceof DataModel) {
				element = JsonValue.of(element);
			}

			if (ValueUtils.valuesEqual(value, element)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Checks if the object is equal at the index in this wrapped array
	 * @param object: object to match the value against can have any of the types that underlying data wrapper
	 *              uses to hold values
	 * @param index: the index of the value to check
	 * @return True if match found, otherwise false;
	 */
	public synchronized boolean isEqualAt(final Object object, final int index) {
		Object element = this.unwrapAt(index);
		Object thisNode = element;
		// Wraps the element the same way containsValue does, so that DataModel arguments compare
		// like with like.
		if (object instanceof DataModel) {
			thisNode = JsonValue.of(element);
		}

		return ValueUtils.valuesEqual(object, thisNode);
	}

	/**
	 * The string representation of the json array
	 * @return The string representation
	 */
	@Override
	public synchronized String toString() {
		JSONArray array = this.jsonArray;
		String result = !(array instanceof JSONArray) ? array.toString() : JSONArrayInstrumentation.toString(
				array);
		if (result == null) {
			result = "[]";
		}
		return result;
	}
}
