/*
 * Lets a custom serializer turn nested objects into JsonElements, optionally with an explicit
 * type.
 */
package ouvi.oquelr.ogrwzufci.lib.gson;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface JsonSerializationContext {

    public JsonElement serialize(Object src);

    public JsonElement serialize(Object src, Type typeOfSrc);

}
