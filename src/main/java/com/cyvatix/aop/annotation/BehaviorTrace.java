package com.cyvatix.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose execution is guarded by {@code BehaviorTraceAspect}:
 * inside a presenter it only runs while the presenter's view is present.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BehaviorTrace {
}
