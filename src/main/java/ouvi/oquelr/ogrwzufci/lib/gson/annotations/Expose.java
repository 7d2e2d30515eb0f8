/*
 * Field-only marker that reflection can read at runtime because its retention is RUNTIME. Both
 * serialize and deserialize default to true.
 */
package ouvi.oquelr.ogrwzufci.lib.gson.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Expose {

    public boolean serialize() default true;

    public boolean deserialize() default true;

}
