/*
 * Callback pair that decides which fields and whole classes serialization should skip.
 */
package ouvi.oquelr.ogrwzufci.lib.gson;

import com.google.gson.FieldAttributes;

public interface ExclusionStrategy {

    public boolean shouldSkipField(FieldAttributes attrib);

    public boolean shouldSkipClass(Class<?> clazz);

}
