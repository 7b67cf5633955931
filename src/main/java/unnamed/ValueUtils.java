/*
 * Static helpers that convert loosely typed values into typed results or into the LiveDataHolder
 * and JsonArrayHolder wrappers built by the factories. Inputs include Strings, Numbers, Bundles,
 * Maps, Java arrays and org.json objects. The to* converters return null when the input has the
 * wrong type or fails to parse, and they swallow the exception. Each *OrDefault variant replaces
 * that null with its default. valuesEqual compares values using rules specific to each type, with
 * a tolerance for numbers.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ValueUtils
{
	public static Object unwrapJsonWrapper(Object obj)
	{
		// A LiveDataHolder or JsonArrayHolder is replaced by its unwrap() result, and any other
		// value, including null, passes through unchanged. unwrapJson below works the other way.
		if(obj instanceof LiveDataHolder)
		{
			return ((LiveDataHolder) obj).unwrap();
		} 
		else if(obj instanceof JsonArrayHolder)
		{
			return ((JsonArrayHolder) obj).unwrap();
		} 
		else 
		{
			return obj;
		}
	}
	
	public static Object unwrapJson(Object obj)
	{
		if(obj instanceof JSONObject)
		{
			return JsonObjectFactory.wrap((JSONObject) obj);
		} 
		else if(obj instanceof JSONArray)
		{
			return JsonArrayFactory.wrap((JSONArray) obj);
		} 
		else 
		{
			return obj;
		}
	}
	
	public static Map<String, Object> bundleToMap(Bundle b)
	{
		Map<String, Object> map = new HashMap<>();
		
		// Nested Bundles become nested maps through recursion, and all other values are stored as
		// they are. b must not be null.
		for(String key : b.keySet())
		{
			Object obj = b.get(key);
			
			if(obj instanceof Bundle)
			{
				map.put(key, bundleToMap((Bundle) obj));
			} 
			else 
			{
				map.put(key, obj);
			}
		}
		
		return map;
	}

	public static double[] toDoubleArray(List<Double> geometry)
	{
        double[] _arr = new double[geometry.size()];

        for(int i = 0; i < _arr.length; i++)
        {
            Double value = geometry.get(i);
            // Null elements become 0.0, so [1.5, null, 2.0] gives {1.5, 0.0, 2.0}.
            _arr[i] = (value != null) ? value : 0;
        }

        return _arr;
	}

	public static String firstNonNull(String s1, String s2, String ... args)
	{
		if(s1 != null)
		{
			return s1;
		} 
		else if(s2 != null)
		{
			return s2;
		} 
		else if(args != null)
		{
			for(String a : args)
			{
				if(a != null)
				{
					return a;
				}
			}
		}
		
		return null;
	}
	
	public static boolean valuesEqual(Object a, Object b)
	{
		// Identity counts only when a is non-null, and null matches no branch below, so
		// valuesEqual(null, null) returns false.
		if(a != null && a == b)
		{
			return true;
			
		} 
		else if(a instanceof String && b instanceof String)
		{
			return a.equals(b);
			
		} 
		else if(a instanceof Boolean && b instanceof Boolean)
		{
			return a.equals(b);
			
		} 
		else if(a instanceof Integer && b instanceof Integer)
		{
			return a.equals(b);
		
		} 
		else if(a instanceof Long && b instanceof Long)
		{
			return a.equals(b);
		
		} 
		else if(a instanceof Float && b instanceof Float)
		{
			// Float pairs use a tolerance of 0.0001 and Double pairs a tighter 0.000001. These
			// same-type checks run before the mixed Number branch.
			if(Math.abs(((Float) a) - ((Float) b)) < 0.0001)
			{
				return true;
				
			} else 
			{
				return false;
			}
			
		} 
		else if(a instanceof Double && b instanceof Double)
		{
			if(Math.abs(((Double) a) - ((Double) b)) < 0.000001)
			{
				return true;
				
			} 
			else 
			{
				return false;
			}
			
		} 
		else if(a instanceof LiveDataHolder && b instanceof LiveDataHolder)
		{
			return a.equals(b);
			
		} 
		else if(a instanceof JsonArrayHolder && b instanceof JsonArrayHolder)
		{
			return a.equals(b);
			
		} 
		else if(a instanceof JsonValueHolder && b instanceof JsonValueHolder)
		{
			return a.equals(b);
			
		}
		else if(a instanceof Number && b instanceof Number)
		{
			// Mixed numeric types compare as doubles within 0.0001. Integer 3 equals Long 3, and
			// it also equals Double 3.00005 because the gap of 0.00005 is under the tolerance.
			double d1 = ((Number) a).doubleValue();
			double d2 = ((Number) b).doubleValue();
			
			if(Math.abs(d1 - d2) < 0.0001)
			{
				return true;
			} 
			else 
			{
				return false;
			}
									
		} 
		else 
		{
			return false;
		}
	}
	
	public static boolean isNonEmptyUri(Uri uri)
	{
		return uri != null && !Uri.EMPTY.equals(uri);
	}
	
	public static String[] toStringArray(JsonArrayHolder jarr)
	{
		List<String> list = new ArrayList<>();
		
		for(int i = 0; i < jarr.length(); i++)
		{
			// Elements for which optString returns null are dropped, so the result can be shorter
			// than jarr.
			String s = jarr.optString(i, null);
			
			if(s != null)
			{
				list.add(s);
			}
		}

		return list.toArray(new String[0]);
	}
	
	public static Uri[] toUriArray(JsonArrayHolder jarr)
	{
		List<Uri> list = new ArrayList<>();
		
		for(int i = 0; i < jarr.length(); i++)
		{
			// Filters the same way as toStringArray, but each kept string is parsed with
			// Uri.parse.
			Uri uri = toUri(jarr.optString(i, null));
			
			if(uri != null)
			{
				list.add(uri);
			}
		}

		return list.toArray(new Uri[0]);
	}
	
	public static Boolean toBoolean(Object obj)
	{
		if(obj instanceof Boolean)
		{
			return (Boolean) obj;
		} 
		else if(obj instanceof String)
		{
			String str = Boolean.toString(true);
			
			// Strings match case-insensitively: "TRUE" or "1" give true, and "false" or "0" give
			// false. Any other string falls through and yields null.
			if((str.equalsIgnoreCase((String) obj) || Integer.toString(1).equalsIgnoreCase((String) obj)))
			{
				return true;
				
			} 
			else 
			{
				str = Boolean.toString(false);
				
				if(str.equalsIgnoreCase((String) obj) || Integer.toString(0).equalsIgnoreCase((String) obj))
				{	
					return false;
					
				}
			}
		} 
		if(obj instanceof Number)
		{
			// intValue truncates first, so 1.7 gives true and 0.4 gives false, while 2 or -1 give
			// null.
			if(1 == ((Number) obj).intValue())
			{
				return true;
				
			} 
			else if(((Number) obj).intValue() == 0)
			{
				return false;
				
			} 
		}
		
		return null;
	}
	
	public static Boolean toBooleanOrDefault(Object obj, Boolean defVal)
	{
		Boolean val = toBoolean(obj);
		
		if(val != null)
		{
			return val;
		} 
		else 
		{
			return defVal;
		}
	}
	
	public static Double toDouble(Object obj)
	{
		if(obj instanceof Double)
		{
			return (Double) obj;
			
		} 
		else if(obj instanceof Number)
		{
			return ((Number) obj).doubleValue();
			
		} 
		else if(obj instanceof String)
		{
			try
			{
				// Parse failures are swallowed, so "abc" gives null and "2.5" gives 2.5.
				return Double.parseDouble((String) obj);
				
			} 
			catch(Throwable e)
			{

			}
			
		}
		
		return null;
	}
	
	public static Double toDoubleOrDefault(Object obj, Double defVal)
	{
		Double val = toDouble(obj);
		
		if(val != null)
		{
			return val;
		} 
		else 
		{
			return defVal;
		}
	}
	
	public static Integer toInteger(Object obj)
	{
		if(obj instanceof Number)
		{
			// intValue narrows the value: 3.9 becomes 3, and a Long outside int range wraps. A
			// String such as "12.0" fails parseInt and gives null.
			return ((Number) obj).intValue();
			
		} 
		else if(obj instanceof String)
		{
			try
			{
				return Integer.parseInt((String) obj);
				
			} 
			catch(Throwable e)
			{

			}
			
		}
		
		return null;
	}
	
	public static Integer toIntegerOrDefault(Object obj, Integer defVal)
	{
		Integer val = toInteger(obj);
		
		if(val != null)
		{
			return val;
		} 
		else 
		{
			return defVal;
		}
	}
	
	public static JsonArrayHolder toJsonArray(Object obj)
	{	

		if(obj == null)
		{
			return null;
		} 
		else if(obj instanceof JsonArrayHolder)
		{
			return (JsonArrayHolder) obj;
			
		} 
		else if(obj instanceof JSONArray)
		{
			return JsonArrayFactory.wrap((JSONArray) obj);
			
		}
		
		try
		{
			if(obj instanceof Collection<?>)
			{
				// Collections and Java arrays become JSON arrays element by element, and a String
				// must be JSON array text such as "[1,2]". Any construction error returns null.
				return JsonArrayFactory.wrap(new JSONArray((Collection<?>) obj));
				
			} 
			else if(obj instanceof String)
			{
				return JsonArrayFactory.wrap(new JSONArray((String) obj));
				
			} 
			else if(obj.getClass().isArray())//array
			{
				JSONArray jsonArray = new JSONArray();
				
				int length = Array.getLength(obj);
				for(int i = 0; i < length; i++)
				{
					jsonArray.put(Array.get(obj, i));
				}
				
				return JsonArrayFactory.wrap(jsonArray);
			}
		}
		catch(Throwable e)
		{

		}
		
		return null;
	}
	
	public static JsonArrayHolder toJsonArrayOrEmpty(Object obj, boolean byDefaultEmpty)
	{
		JsonArrayHolder val = toJsonArray(obj);

		if(val == null && byDefaultEmpty)
		{
			return JsonArrayFactory.create();
		} 
		else 
		{
			return val;
		}
	}
	
	public static LiveDataHolder toJsonObject(Object obj)
	{
		if(obj == null)
		{
			return null;

		} 
		else if(obj instanceof LiveDataHolder)
		{
			return (LiveDataHolder) obj;
			
		} 
		else if(obj instanceof JSONObject)
		{
			return JsonObjectFactory.wrap((JSONObject) obj);
		}

		try
		{
			if(obj instanceof String)
			{
				return JsonObjectFactory.wrap(new JSONObject((String) obj));
				
			} 
			else if(obj instanceof Map)
			{
				return JsonObjectFactory.wrap(new JSONObject((Map<?, ?>) obj));
				
			} 
			else if(obj instanceof Bundle)
			{
				// A Bundle goes through bundleToMap before it becomes a JSONObject.
				return JsonObjectFactory.wrap(new JSONObject(bundleToMap((Bundle) obj)));
			}
		}
		catch(Throwable e)
		{
			
		}
	
		return null;
	}
	
	public static LiveDataHolder toJsonObjectOrEmpty(Object obj, boolean byDefaultEmpty)
	{
		LiveDataHolder val = toJsonObject(obj);
		
		if(val == null && byDefaultEmpty)
		{
			return JsonObjectFactory.create();
		} 
		else 
		{
			return val;
		}
	}
	
	public static Long toLong(Object obj)
	{
		if(obj instanceof Number)
		{
			// Follows the same rules as toInteger at long width, so 3.9 gives 3 and "42" gives 42.
			return ((Number) obj).longValue();
			
		} 
		else if(obj instanceof String)
		{
			try
			{
				return Long.parseLong((String) obj);
				
			} 
			catch(Throwable e)
			{

			}
			
		}
		
		return null;
	}
	
	public static Long toLongOrDefault(Object obj, Long defVal)
	{
		Long val = toLong(obj);
		
		if(val != null)
		{
			return val;
		} 
		else 
		{
			return defVal;
		}
	}
	
	public static String toStringValue(Object obj)
	{
		// Only Strings and the two JSON wrappers convert, so a Number such as 5 gives null, not
		// "5".
		if(obj instanceof String)
		{
			return (String) obj ;
			
		} 
		else if(obj instanceof LiveDataHolder || obj instanceof JsonArrayHolder)
		{
			return obj.toString();
			
		}
		
		return null;
	}
	
	public static String toStringOrDefault(Object obj, String defVal)
	{
		String val = toStringValue(obj);
		
		if(val != null)
		{
			return val;
		} 
		else 
		{
			return defVal;
		}
	}
	
	public static Uri toUri(Object obj)
	{
		if(obj instanceof String)
		{
			try
			{
				// Input that is not a String, including null, yields null.
				return Uri.parse((String) obj);
				
			} 
			catch(Exception e)
			{

			}
				
		}
		
		return null;
	}
	
	public static Uri toUriOrDefault(Object obj, Uri defVal)
	{
		Uri val = toUri(obj);
		
		if(val != null)
		{
			return val;
		} 
		else 
		{
			return defVal;
		}
	}
	
	public static JsonArrayHolder toJsonSet(String[] array)
	{
		JsonArrayHolder jsonArray = JsonArrayFactory.create();
		
		// Null entries are skipped, and the array itself must not be null.
		for(String s : array)
		{
			if(s != null)
			{
				jsonArray.add(s, true);
			}
		}
		
		return jsonArray;
	}
	
	public static <T> List<T> copyList(List<T> list)
	{
		// Locking on the list keeps the copy consistent with writers that lock the same list
		// object. The result is a new ArrayList owned by the caller.
		synchronized(list)
		{
			List<T> copy = new ArrayList<>(list);
			return copy;
		}
	}

	public static String defaultIfBlank(String value, String defaultValue)
	{
		// A null, empty or whitespace-only value gives defaultValue.
		return org.apache.commons.lang3.StringUtils.isBlank(value) ? defaultValue : value;
	}
}
