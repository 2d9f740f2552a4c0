/*
 * Stand-in for io.objectbox.annotation.Id of ObjectBox 1.x, whose served versions do not fit the
 * app's generated code. Marks the long id field of an entity.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
}
