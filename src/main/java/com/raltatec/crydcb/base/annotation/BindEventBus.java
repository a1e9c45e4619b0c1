/*
 * Marks a class with a member-less annotation that is kept at runtime, so reflection can detect it
 * on types.
 */
package com.raltatec.crydcb.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindEventBus {
}
