/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package org.simple.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a registered object that receives posted events: it takes one parameter, and
 * gets every event whose class is assignable to that parameter's type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
}
