/*
 * Maps a reflected Java field to the name it takes in JSON.
 */
package ouvi.oquelr.ogrwzufci.lib.gson;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {

    public String translateName(Field f);

}
