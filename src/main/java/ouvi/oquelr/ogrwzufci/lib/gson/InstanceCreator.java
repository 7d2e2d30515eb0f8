/*
 * Builds a new instance of T for the given generic type.
 */
package ouvi.oquelr.ogrwzufci.lib.gson;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {

    public T createInstance(Type type);

}
