/*
 * Stand-in for io.objectbox.annotation.Entity of ObjectBox 1.x, whose served versions do not fit
 * the app's generated code. Marks a class that the store keeps.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
