package com.cyvatix.common.util.type;

import java.lang.reflect.Type;

/**
 * 代表一个参数化类型，例如Collection&lt;String&gt;
 * 
 */
public interface ParameterizedType extends Type {
    /**
     * 返回这种类型实际的类型参数
     * 
     * 例如： 给定一个ParameterizedType，代表类型Map&lt;String,Person&gt;，返回
     * String和Person组成的数组。如果这些类型参数的任何一个类型自身就是一个
     * 参数化类型，那么也被实例化到类型参数数组中的一个叶子上
     * 
     * @return 按照声明顺序排列的代表一个实际类型参数的Type数组。
     * 
     */
    Type[] getActualTypeArguments();
	
    /**
     * 返回这种类型的声明拥有者，如果属于内部类。
     * 
     * 例如： 给定一个代表类型Inner&lt;T1,T2&gt;内部类，这个内部类定义再类
     * Outer&lt;T3&gt;中，那么将会返回一个代表Outer&lt;T3&gt;的ParamterizingType
     * 
     * @return 如果属于内部类就返回一个代表完整拥有者的ParameterizedType。如果是顶级
     *         类或者不属于类，就返回null
     */
    Type getOwnerType();

    /**
     * 返回已声明的参数化的类型。
     * 
     * 例如：给定代表Map.Entry&lt;String,Person&gt;的ParameterizedType，
     * 返回表示Map.Entry的Class对象
     * 
     * @return 返回rawType属性
     */
    Type getRawType();
}
