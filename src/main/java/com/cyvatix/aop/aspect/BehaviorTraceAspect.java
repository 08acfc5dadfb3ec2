package com.cyvatix.aop.aspect;

import com.cyvatix.common.presenter.BasePresenterImpl;

import java.lang.reflect.Field;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class BehaviorTraceAspect {

    @Pointcut("execution(@com.cyvatix.aop.annotation.BehaviorTrace * *(..))")
    public void methodAnnotatedWithBehaviorTrace() {}

    @Around("methodAnnotatedWithBehaviorTrace()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // getThis() is the object running the annotated method; getTarget reads its enclosing
        // instance, or gives the object itself when it is not an inner class.
        Object object = getTarget(joinPoint.getThis());
        //判断presebter中的view是否为空
        if (object instanceof BasePresenterImpl) {
            BasePresenterImpl presenter = (BasePresenterImpl) object;
            // With no view attached, the annotated method is skipped silently.
            if (presenter.getView() != null) {
                return joinPoint.proceed();
            }
        }else{
            return joinPoint.proceed();
        }
        return null;
    }

    // Reads the enclosing instance of an inner class through its synthetic this$0 field
    public Object getTarget(Object instance) throws Exception {
        Field field;
        try {
            field = instance.getClass().getDeclaredField("this$0");
        } catch (NoSuchFieldException e) {
            return instance;
        }
        field.setAccessible(true);
        return field.get(instance);
    }
}
