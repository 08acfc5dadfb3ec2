package com.cyvatix.router_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * path格式： /module/XXX
 */
@Target({ElementType.TYPE})     //表明只能放在 类上，类、接口（包括注解类型）或枚举声明
@Retention(RetentionPolicy.CLASS) //表示需要在编译阶段进行解析
public @interface Route {
    /**
     * 路由地址
     * @return 地址
     */
    String path();

    //将注解标注地址进行分组, 可无(默认': "/XXX/YYY"  XXX组名')
    String group() default "";
}
