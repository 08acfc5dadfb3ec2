/*
 * Turns the raw response text into a typed object with Gson and passes it to the abstract
 * onSuccess(T). The target type is built by TypeBuilder from this callback's own generic
 * declaration, so a subclass must give T as a concrete type argument, as an anonymous new
 * ModelCallback<Foo>(){} does. A ResponseData whose code is -1, a null result and any exception
 * all end in onFailure with code 0.
 */
package com.cyvatix.common.net;

import com.google.gson.Gson;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.util.RYLog;
import com.cyvatix.common.util.type.TypeBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ModelCallback<T> implements ICallback {

    TypeBuilder builder = new TypeBuilder();

    @Override
    public void onSuccess(String result) {

        RYLog.e(result);

        try {
            final T obj  = new Gson().fromJson(result, TypeBuilder.newInstance().getGeneticClass(this).build());
            if (obj != null){
                if (obj instanceof ResponseData){
                    ResponseData data = (ResponseData) obj;
                    // Only -1 counts as a failure; any other code value reaches onSuccess.
                    if(data.getCode() != -1){
                        onSuccess(obj);
                    }else {
                        onFailure(0,new Exception(data.getMessage()));
                    }

                }else {
                    onSuccess(obj);
                }
            }else {
                onFailure(0,new Exception("对象为空"));
            }
        } catch (Exception e){
            RYLog.e(e.getMessage());
            // The try also covers onSuccess(T), so an exception thrown by the subclass's handler
            // is reported here as a failure as well.
            onFailure(0,new Exception("对象为空"));
        }

    }

    public abstract void onSuccess(final T data);

    protected void getGeneticClass(Object object){
        Type sType = object.getClass().getGenericSuperclass();
        // The cast holds only when the object's class directly extends a parameterized type, such
        // as ModelCallback<X>.
        Type type = ((ParameterizedType)sType).getActualTypeArguments()[0];
        getGeneticClass(type);
    }

    /**
     * Follows only the first type argument at each level: for ResponseData<List<Car>> it adds
     * ResponseData, then List, then Car to builder.
     */
    protected void getGeneticClass(Type type){
        if (type instanceof Class){
            builder.addClass((Class)type);
        }else {
            builder.addClass((Class)((ParameterizedType)type).getRawType());
            getGeneticClass(((ParameterizedType)type).getActualTypeArguments()[0]);
        }
    }

}
