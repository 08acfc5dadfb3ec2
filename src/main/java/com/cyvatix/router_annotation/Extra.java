/*
 * Field annotation with one optional name, kept in class files but not visible at runtime.
 */
package com.cyvatix.router_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 添加在字段上的注解,用于参数自动装载以及传递
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Extra {
    String name() default "";
}
