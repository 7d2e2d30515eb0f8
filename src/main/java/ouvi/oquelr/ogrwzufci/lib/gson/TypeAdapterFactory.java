/*
 * Returns a Gson TypeAdapter for the requested type, given the Gson instance in use.
 */
package ouvi.oquelr.ogrwzufci.lib.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {

    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);

}
