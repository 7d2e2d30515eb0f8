/*
 * Converts a T into a JsonElement, with a context for nested values.
 */
package ouvi.oquelr.ogrwzufci.lib.gson;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {

    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);

}
