/*
 * Stand-in for io.objectbox.annotation.apihint.Internal of ObjectBox 1.x, whose served versions do
 * not fit the app's generated code. Marks API meant for generated code and the library itself.
 */
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
