/*
 * getType reads T from a direct subclass's generic superclass, so T must be fixed there.
 */
package com.cyvatix.common.util.type;

import java.lang.reflect.Type;

/**
 * 用匿名子类保留泛型类型，如new TypeToken&lt;List&lt;Banner&gt;&gt;(){}.getType()
 */
public abstract class TypeToken<T> {

    public Type getType() {
        return ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
