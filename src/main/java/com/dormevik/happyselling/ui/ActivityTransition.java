/*
 * Annotation that classes can carry with one int value, kept at runtime for reflection.
 */
package com.dormevik.happyselling.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value=ElementType.TYPE)
public @interface ActivityTransition {
	public int value();
}
