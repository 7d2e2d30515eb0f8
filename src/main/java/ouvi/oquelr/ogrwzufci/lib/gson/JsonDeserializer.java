/*
 * Converts a JsonElement into T, throwing JsonParseException when the element cannot be read as
 * that type.
 */
package ouvi.oquelr.ogrwzufci.lib.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {

    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;

}
