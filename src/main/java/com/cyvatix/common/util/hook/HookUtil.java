/*
 * Uses reflection to replace the Instrumentation held by the process's ActivityThread with
 * LoginInstrumentation, so init has to run at startup before the activities it should check are
 * started. Each start first passes through toLogin, which may rewrite the intent's component in
 * place, and then proceeds through the inherited execStartActivity. Any reflection failure in init
 * is rethrown as a RuntimeException, so the app stops at startup instead of running without the
 * check.
 */
package com.cyvatix.common.util.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.cyvatix.common.app.MyApplication;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;

import java.lang.reflect.Field;

/**
 * 登录拦截: every activity start of the process goes through ActivityThread's Instrumentation;
 * a start of an activity from the router's IActivity table without a user opens LoginActivity
 * instead, which reopens the target ("extraIntent") after logging in.
 */
public class HookUtil {

    public static void init(Application application) {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field instrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
            // mInstrumentation is private, so access has to be opened before it is read and
            // replaced.
            instrumentationField.setAccessible(true);
            Instrumentation base = (Instrumentation) instrumentationField.get(activityThread);
            // The replaced instance is kept inside the wrapper and still receives finish calls.
            instrumentationField.set(activityThread, new LoginInstrumentation(base));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static class LoginInstrumentation extends Instrumentation {

        private Instrumentation base;

        LoginInstrumentation(Instrumentation base) {
            this.base = base;
        }

        // Activity, Context and for-result starts
        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                                Intent intent, int requestCode, Bundle options) {
            // The intent is changed in place, so the inherited code starts whatever component
            // toLogin left on it.
            toLogin(who, intent);
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        // Fragment starts
        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                                Intent intent, int requestCode, Bundle options) {
            toLogin(who, intent);
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Override
        public void finish(int resultCode, Bundle results) {
            base.finish(resultCode, results);
        }

        private void toLogin(Context who, Intent intent) {
            ComponentName component = intent.getComponent();
            // Implicit intents have no component and are never redirected, and a non-null user
            // lets every start pass unchanged.
            if (component == null || MyApplication.getApplication().user != null) {
                return;
            }
            for (Class activity : GTJHRouter.getInstance().getActivityHooks().values()) {
                if (activity.getName().equals(component.getClassName())) {
                    // The original class name travels as the extraIntent extra, and the intent's
                    // other extras stay on it.
                    intent.putExtra("extraIntent", component.getClassName());
                    intent.setComponent(new ComponentName(who, LoginActivity.class));
                    return;
                }
            }
        }
    }
}
