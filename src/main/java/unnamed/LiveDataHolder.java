/*
 * Keyed store of typed values: strings, booleans, numbers, DataModel nodes, nested stores and
 * BooleanValue arrays. Put methods report success as a boolean, opt methods take a default for a
 * missing or unusable value, and the store can be copied, merged into a new holder or merged into
 * itself, and turned into a JSONObject, a string or an array.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public interface LiveDataHolder {

  LiveDataHolder copy();

  /**
   * Returns a holder as the merged result, unlike mergeInPlace, which changes this holder and
   * returns nothing.
   */
  LiveDataHolder merge(LiveDataHolder other);

  void mergeInPlace(LiveDataHolder other);

  List<String> keys();

  boolean hasKey(String key);

  int length();

  /**
   * The canThrow flag is passed through to the implementation, which decides what happens when the
   * key is missing.
   */
  DataModel getNode(String key, boolean canThrow);

  LiveDataHolder getStore(String key, boolean canThrow);

  String getString(String key, String defaultValue);

    boolean putStore(String key, LiveDataHolder store);

    boolean putBoolean(String key, boolean value);

  boolean putNode(String key, DataModel node);

  boolean putString(String key, String value);

  boolean putDouble(String key, double value);

  boolean putLong(String key, long value);

  BooleanValue getArray(String key, boolean defaultValue);

  boolean putArray(String key, BooleanValue value);

  boolean putInt(String key, int value);

  Boolean optBoolean(String key, Boolean defaultValue);

  Integer optInt(String key, Integer defaultValue);

  Double optDouble(String key, Double defaultValue);

  Long optLong(String key, Long defaultValue);

  boolean remove(String key);

  @Override
  String toString();

  JSONObject toJsonObject();

  String asString();

  BooleanValue toArray();
}
