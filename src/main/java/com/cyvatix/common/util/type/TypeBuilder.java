/*
 * Builds a reflective Type at runtime from a chain of classes. getGeneticClass fills the list from
 * a callback's generic superclass, and build nests the list. The list only grows, so one builder
 * should describe one type.
 */
package com.cyvatix.common.util.type;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据回调的泛型参数构建Type，例如ResponseData&lt;List&lt;X&gt;&gt;收集为
 * [ResponseData, List, X]，再由内向外嵌套成单参数的参数化类型
 */
public class TypeBuilder {

    private List<Class> classes = new ArrayList<>();

    public static TypeBuilder newInstance() {
        return new TypeBuilder();
    }

    /**
     * 取回调泛型父类的第一个类型参数，沿第一个参数收集原始类型
     */
    public TypeBuilder getGeneticClass(Object callback) {
        Type sType = callback.getClass().getGenericSuperclass();
        // The callback's class must directly extend a parameterized type; otherwise this cast
        // throws ClassCastException.
        Type type = ((java.lang.reflect.ParameterizedType) sType).getActualTypeArguments()[0];
        getGeneticClass(type);
        return this;
    }

    private void getGeneticClass(Type type) {
        if (type instanceof Class) {
            addClass((Class) type);
        } else {
            addClass((Class) ((java.lang.reflect.ParameterizedType) type).getRawType());
            // Only the first type argument is followed, so at a Map<K, V> level K is kept and V is
            // dropped.
            getGeneticClass(((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0]);
        }
    }

    public TypeBuilder addClass(Class clazz) {
        classes.add(clazz);
        return this;
    }

    public Type build() {
        // Needs at least one class: a single class is returned as is, and [A, B, C] becomes
        // A<B<C>>.
        Type type = classes.get(classes.size() - 1);
        for (int i = classes.size() - 2; i >= 0; i--) {
            type = new ParameterizedTypeImpl(classes.get(i), type);
        }
        return type;
    }

    /**
     * 必须是java.lang.reflect.ParameterizedType，Gson才能识别
     */
    private static class ParameterizedTypeImpl implements java.lang.reflect.ParameterizedType {

        private final Class raw;
        private final Type[] args;

        ParameterizedTypeImpl(Class raw, Type arg) {
            this.raw = raw;
            this.args = new Type[]{arg};
        }

        @Override
        public Type[] getActualTypeArguments() {
            // Returns a copy, so callers cannot change the stored argument.
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            // Null for a top-level class.
            return raw.getDeclaringClass();
        }
    }
}
