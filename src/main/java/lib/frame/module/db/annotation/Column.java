/*
 * A runtime field annotation read by SmartDBHelper. Only name reaches the table definition there;
 * length and type are carried but never read by it.
 */
package lib.frame.module.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A stored field: its column name, and a length and type name kept for reference (the SQL type
 * follows the field's Java type).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    int length() default 0;

    String type() default "";
}
