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
    public void weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // getThis() is the object running the annotated method; getTarget reads its enclosing
        // instance, so annotated methods must sit in an inner class or getDeclaredField throws.
        Object object = getTarget(joinPoint.getThis());
        //判断presebter中的view是否为空
        if (object instanceof BasePresenterImpl) {
            BasePresenterImpl presenter = (BasePresenterImpl) object;
            // With no view attached, the annotated method is skipped silently.
            if (presenter.getView() != null) {
                joinPoint.proceed();
            }
        }else{
            joinPoint.proceed();
        }
    }

    // Reads the enclosing instance of an inner class through its synthetic this$0 field
    public Object getTarget(Object joinpoint) throws Exception {
        Field field = joinpoint.getClass().getDeclaredField("this$0");
        field.setAccessible(true);
        Object target = field.get(joinpoint);
        return target;
    }
}
