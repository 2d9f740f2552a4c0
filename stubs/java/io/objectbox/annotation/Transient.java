/*
 * Stand-in for io.objectbox.annotation.Transient of ObjectBox 1.x, whose served versions do not fit
 * the app's generated code. Marks an entity field that is not stored.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Transient {
}
