package com.quasanex.footienews.lib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This is actually a wrapper for create new Gson objects for Json parsing. With
 * custom deserializer for Date objects, which tries the formats specified in
 * {@link #DATEFORMATS DATEFORMATS}
 */
public class JsonManager {

	/**
	 * Formats are tried in order and the first that parses wins. The full timestamp must come
	 * first, because "yyyy-MM-dd" also parses the start of a timestamp and would drop the time.
	 */
	private static final String[] DATEFORMATS = {
			"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd" };

	private final static GsonBuilder gsonBuilder;

	static {
		gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Date.class,
				new JsonDeserializer<Date>() {
					private final DateFormat[] dfs = {
							new SimpleDateFormat(DATEFORMATS[0]),
							new SimpleDateFormat(DATEFORMATS[1]) };

					{
						// The timestamp's 'Z' marks UTC, so it is read in UTC and not in the
						// device's zone.
						dfs[0].setTimeZone(TimeZone.getTimeZone("UTC"));
					}

					public Date deserialize(JsonElement json, Type typeOfT,
							JsonDeserializationContext context)
							throws JsonParseException {

						String datestr = json.getAsString();
						Date d = null;
						for (DateFormat df : dfs) {
							try {
								d = df.parse(datestr);
								break;
							} catch (ParseException pe) {
								// Ignore, exception is okay here.
							}
						}

						// This is reached only when every format failed; an empty string fails
						// both and ends up here.
						if (d == null) {
							throw new JsonParseException("Unable to parse '"
									+ datestr + "' as date.");
						}
						return d;
					}
				});
	}

	/**
	 * This returns a Gson object which can be used throughout the app
	 * and it handles those message formats from the server without unnecessary
	 * changes
	 */
	public static Gson Create() {
		// Only fields marked @Expose are read or written. Any other field keeps its default value.
		return gsonBuilder.setDateFormat(DATEFORMATS[1])
				.excludeFieldsWithoutExposeAnnotation().create();
	}
}
