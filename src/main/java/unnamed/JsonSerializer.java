package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chooses a Serializer by class. writersByClass holds exact-class writers; hierarchyWriters is
 * searched in order with the first assignable match winning, so registration order decides which
 * writer a type with several registered supertypes gets.
 */
public class JsonSerializer
{
	/**
	 * Writes toString() unquoted, which yields valid JSON only for types such as numbers and
	 * booleans. A null value would throw here.
	 */
	public static final Serializer<Object> stringifyWriter = new Serializer<Object>()
	{
		@Override public void write(Object in_value, Appendable in_output, SerializerContext in_context) throws IOException
		{
			in_output.append(in_value.toString());
		}
	};

	/** The writer for TextWriter instances. */
	public static final Serializer<TextWriter> baseElementWriter = new Serializer<TextWriter>()
	{
		@Override
		public <E extends TextWriter> void write(E in_value, Appendable in_output, SerializerContext in_context) throws IOException
		{
			in_value.writeTo(in_output);
		}
	};

	/**
	 * Unlike baseElementWriter, passes the context along so the value can apply the context's
	 * formatting.
	 */
	public static final Serializer<StyledTextWriter> configuredElementWriter = new Serializer<StyledTextWriter>()
	{
		@Override
		public <E extends StyledTextWriter> void write(E value, Appendable out, SerializerContext context) throws IOException
		{
			value.writeStyled(out, context);
		}
	};

	/** The writer for StyledJsonConvertible values. */
	public static final Serializer<StyledJsonConvertible> primitiveWriter = new Serializer<StyledJsonConvertible>()
	{
		@Override
		public <E extends StyledJsonConvertible> void write(E in_value, Appendable in_output, SerializerContext in_context) throws IOException
		{
			in_output.append(in_value.toJson(in_context));
		}
	};

	/** The writer for JsonConvertible values. */
	public static final Serializer<JsonConvertible> literalWriter = new Serializer<JsonConvertible>()
	{
		@Override
		public <E extends JsonConvertible> void write(E in_value, Appendable in_output, SerializerContext in_context) throws IOException
		{
			in_output.append(in_value.toJson());
		}
	};

	/** The writer that will serialize Iterables. */
	public static final Serializer<Iterable<? extends Object>> iterableWriter = new Serializer<Iterable<? extends Object>>()
	{
		// Each item is wrapped in context callbacks: the first gets beforeFirstArrayItem and later
		// ones beforeNextArrayItem, so the context decides where commas go. An empty iterable
		// writes only startArray and endArray.
		@Override
		public <E extends Iterable<? extends Object>> void write(E in_value, Appendable in_output, SerializerContext in_context) throws IOException
		{
			// open the array
			in_context.startArray(in_output);
			
			// write values
			boolean first = true;
			for (Object item : in_value)
			{
				// does this item need to be separated with a comma?
				if (first)
				{
					in_context.beforeFirstArrayItem(in_output);
					first = false;
				}
				else
					in_context.beforeNextArrayItem(in_output);

				// null items are written as the literal null
				if (item == null)
					in_output.append("null");
				else
					JsonOutput.writeValue(item, in_output, in_context);

				// finish the item
				in_context.afterArrayItem(in_output);
			}

			// close the array
			in_context.endArray(in_output);
		}
	};

	/** The writer that will serialize enumerations. */
	public static final Serializer<Enum<?>> enumWriter = new Serializer<Enum<?>>()
	{
		@Override
		public <E extends Enum<?>> void write(E in_value, Appendable in_output, SerializerContext in_context) throws IOException
		{
			// Writes name(), not toString() or the ordinal, so renaming a constant changes the
			// output.
			in_context.writeString(in_output, in_value.name());
		}
	};

	/** The writer that will serialize Maps. */
	public static final Serializer<Map<String, ? extends Object>> mapWriter = new Serializer<Map<String, ? extends Object>>()
	{
		@Override
		public <E extends Map<String, ? extends Object>> void write(E in_value, Appendable in_output, SerializerContext in_context) throws IOException
		{
			// open the object
			in_context.startObject(in_output);
			
			// write the object elements
			boolean first = true;
			for (Map.Entry<String, ? extends Object> entry : in_value.entrySet())
			{
				// get the value
				Object value = entry.getValue();
				// Skipped nulls are dropped before the first flag changes, so the next written
				// entry still counts as first and gets no leading separator.
				if (value == null && in_context.ignoresNullValues())
					continue;
				
				// if this is the first iteration
				if (first)
				{
					in_context.beforeFirstEntry(in_output);
					first = false;
				}
				else
					in_context.beforeNextEntry(in_output);
				
				// write the entry
				writeEntry(entry.getKey().toString(), value, in_output, in_context);
			}
			
			// close the object
			in_context.endObject(in_output);
		}
	};

	public static final Serializer<Object> objectWriter = new ObjectSerializer();
	
	public static final Serializer<Object> arrayWriter = new ArraySerializer();
	
	public static final Serializer<Object> nullWriter = new NullSerializer();
	
	/**
	 *	Pairs a type with the writer used for it and its subtypes.
	 */
	static class WriterEntry
	{
		public WriterEntry(Class<?> in_type, Serializer<?> in_writer)
		{
			type = in_type;
			writer = in_writer;
		}
		public Class<?> type;
		public Serializer<?> writer;
	};
	
	private LinkedList<WriterEntry> hierarchyWriters;
	/**
	 * ConcurrentHashMap rejects null keys and values, so registerWriter must not be given a null
	 * writer or class.
	 */
	private ConcurrentHashMap<Class<?>, Serializer<?>> writersByClass;
	
	/**
	 *	Default constructor.
	 */
	public JsonSerializer()
	{
		hierarchyWriters = new LinkedList<>();
		writersByClass = new ConcurrentHashMap<>();
		
		// register built-in serializers
		registerDefaults();
	}
	
	/**
	 * Write a single entry to output.
	 * 
	 * @param in_key The key
	 * @param in_value The value
	 * @param in_output The output
	 * @param in_context The context
	 * @throws IOException
	 */
	public static void writeEntry(String in_key, Object in_value,
		Appendable in_output, SerializerContext in_context) throws IOException
	{
		// write the member name
		if (in_key == null)
			in_output.append("null");
		else if (!in_context.needsQuotes(in_key))
			in_output.append(in_key);
		else
		{
			// Keys the context says need quoting are quoted and escaped; other keys are written
			// bare, and a null key becomes the bare word null.
			in_output.append('"');
			JsonOutput.escape(in_key, in_output, in_context);
			in_output.append('"');
		}
		
		// pair
		in_context.afterKey(in_output);
		
		// strings are written by the context
		if (in_value instanceof String)
			in_context.writeString(in_output, (String)in_value);

		// if not a string
		else
			JsonOutput.writeValue(in_value, in_output, in_context);
		
		// end the entry
		in_context.afterEntry(in_output);
	}
	
	/**
	 *	Gets the writer registered for exactly this class.
	 *	
	 *	@param in_class The type
	 *	@return A writer for the type
	 */
	@SuppressWarnings("unchecked")
	public Serializer getWriter(Class in_class)
	{
		// Exact lookup only: a subclass of a registered class gets null here.
		return (Serializer)writersByClass.get(in_class);
	}
	
	/**
	 *	Gets the first hierarchy writer whose type is assignable from the given type.
	 *	
	 *	@param in_type The type
	 *	@return A writer for an assignable-from the type
	 */
	public Serializer findAssignableWriter(Class<?> in_type)
	{
		// enumerate the writers
		for (WriterEntry entry : hierarchyWriters)
			if (entry.type.isAssignableFrom(in_type))
				return entry.writer;
		
		// Null when no registered supertype is assignable from the type.
		return null;
	}
	
	/**
	 * Can be called again. Exact writers are replaced by key, but hierarchy entries are appended a
	 * second time, and those copies never win because the earlier identical entries match first.
	 */
	public void registerDefaults()
	{
		// register built-in elements
		registerWriter(new Serializer<String>()
		{
				@Override
				public void write(String value, Appendable out, SerializerContext context) throws IOException
				{
					context.writeString(out, value);
				}
		}, String.class);
		
		registerWriter(new Serializer<Double>()
				{
					@Override public void write(Double value, Appendable out, SerializerContext context) throws IOException
					{
						// Infinity and NaN become null because JSON has no literal for them; for
						// example 1.0/0 writes null.
						if (value.isInfinite() || value.isNaN())
							out.append("null");
						else
							out.append(value.toString());
					}
			}, Double.class);
		
		registerWriter(new Serializer<java.util.Date>()
				{
					// Written as the quoted, escaped Date.toString() text, which depends on the
					// default time zone.
					@Override public void write(Date value, Appendable out, SerializerContext context) throws IOException
					{
						out.append('"');
						JsonOutput.escape(value.toString(), out, context);
						out.append('"');
					}
			}, Date.class);

		registerWriter(new Serializer<Float>()
				{
					@Override public void write(Float value, Appendable out, SerializerContext context) throws IOException
					{
						if (value.isInfinite() || value.isNaN())
							out.append("null");
						else
							out.append(value.toString());
					}
			}, Float.class);

		// These types also match the Number hierarchy entry; the exact entries are found without
		// scanning the list.
		registerWriter(stringifyWriter,
				Integer.class, Long.class, Byte.class, Short.class, BigInteger.class, BigDecimal.class);
		registerWriter(stringifyWriter, Boolean.class);
		
		// primitives
		registerWriter(new Serializer<int[]>()
				{
					@Override public void write(int[] value, Appendable out, SerializerContext context) throws IOException
					{
						// first starts false and turns true after the first element, so the
						// separator goes before every element but the first: [1,2,3] gets two
						// calls. The other primitive array writers below follow the same pattern.
						boolean first = false;
						context.startArray(out);
						for (int v : value)
						{
							if (first)
								context.beforeNextEntry(out);
							else
								first = true;
							
							out.append(Integer.toString(v));
						}
						context.endArray(out);
					}
			}, int[].class);

		registerWriter(new Serializer<short[]>()
				{
					@Override public void write(short[] value, Appendable out, SerializerContext context) throws IOException
					{
						boolean first = false;
						context.startArray(out);
						for (short v : value)
						{
							if (first)
								context.beforeNextEntry(out);
							else
								first = true;
							
							out.append(Short.toString(v));
						}
						context.endArray(out);
					}
			}, short[].class);

		registerWriter(new Serializer<long[]>()
				{
					@Override public void write(long[] value, Appendable out, SerializerContext context) throws IOException
					{
						boolean first = false;
						context.startArray(out);
						for (long v : value)
						{
							if (first)
								context.beforeNextEntry(out);
							else
								first = true;
							
							out.append(Long.toString(v));
						}
						context.endArray(out);
					}
			}, long[].class);

		registerWriter(new Serializer<float[]>()
				{
					@Override public void write(float[] value, Appendable out, SerializerContext context) throws IOException
					{
						boolean first = false;
						context.startArray(out);
						for (float v : value)
						{
							if (first)
								context.beforeNextEntry(out);
							else
								first = true;
							
							out.append(Float.toString(v));
						}
						context.endArray(out);
					}
			}, float[].class);

		registerWriter(new Serializer<double[]>()
				{
					@Override public void write(double[] value, Appendable out, SerializerContext context) throws IOException
					{
						boolean first = false;
						context.startArray(out);
						for (double v : value)
						{
							if (first)
								context.beforeNextEntry(out);
							else
								first = true;
							
							out.append(Double.toString(v));
						}
						context.endArray(out);
					}
			}, double[].class);

		registerWriter(new Serializer<boolean[]>()
				{
					@Override public void write(boolean[] value, Appendable out, SerializerContext context) throws IOException
					{
						boolean first = false;
						context.startArray(out);
						for (boolean v : value)
						{
							if (first)
								context.beforeNextEntry(out);
							else
								first = true;
							
							out.append(Boolean.toString(v));
						}
						context.endArray(out);
					}
			}, boolean[].class);

		// Order matters: a type implementing both StyledTextWriter and TextWriter, or both
		// StyledJsonConvertible and JsonConvertible, gets the styled writer. Number comes last, so
		// a Number that also implements JsonConvertible uses its own toJson.
		registerHierarchy(StyledTextWriter.class,	configuredElementWriter);
		registerHierarchy(TextWriter.class,	baseElementWriter);
		registerHierarchy(StyledJsonConvertible.class,		primitiveWriter);
		registerHierarchy(JsonConvertible.class,		literalWriter);
		registerHierarchy(Map.class,			mapWriter);
		registerHierarchy(Iterable.class,	iterableWriter);
		registerHierarchy(Enum.class,		enumWriter);
		registerHierarchy(Number.class,		stringifyWriter);
	}
	
	/**
	 * Registers a writer.
	 * 
	 * @param in_writer The writer
	 * @param in_classes The classes
	 */
	@SuppressWarnings("unchecked")
	public <T> void registerWriter(Serializer<T> in_writer, Class<?> ... in_classes)
	{
		// A later registration for the same class replaces the earlier writer.
		for (Class<?> type : in_classes)
			writersByClass.put(type, in_writer);
	}
	
	/**
	 * Registers a writer that can encompass multiple types.
	 * 
	 * @param in_classSuperclass A superclass of all classes that can be written
	 * @param in_writer The writer
	 */
	public void registerHierarchy(Class<?> in_classSuperclass, Serializer<?> in_writer)
	{
		addHierarchyWriter(in_classSuperclass, in_writer);
	}
	
	/**
	 *	Adds a 'hierarchy' writer last.  An item's type must be a subclass
	 *	of the class that is associated with the writer.
	 *	
	 *	@param in_type The type
	 *	@param in_writer The writer
	 */
	public void addHierarchyWriter(Class<?> in_type, Serializer<?> in_writer)
	{
		// Appended last, so it ranks below every writer already registered for an overlapping
		// type.
		hierarchyWriters.addLast(new WriterEntry(in_type, in_writer));
	}
}
