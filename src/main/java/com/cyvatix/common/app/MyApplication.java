/*
 * Application subclass that sets up process-wide helpers at startup: image loading through Glide,
 * HTTP through OkHttp, the router with its init group, and the hook utility. It also keeps a
 * static reference to itself for global access.
 */
package com.cyvatix.common.app;

import android.app.Application;

import com.cyvatix.common.entity.IUser;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.common.image.glide.GlideImageLoader;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.okhttp.OkHttpRequest;
import com.cyvatix.common.util.hook.HookUtil;
import com.cyvatix.router_core.GTJHRouter;

public class MyApplication extends Application {



    /**
     * Not assigned in this class; other code sets and reads it.
     */
    public IUser user;

    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoaderPresenter.init(new GlideImageLoader());
        HttpRequestPresenter.init(new OkHttpRequest());

        // getApplication returns null until this assignment has run inside onCreate.
        application = this;

        GTJHRouter.init(this);

        GTJHRouter.getInstance().initGroup("init");
        HookUtil.init(this);

    }

    public static MyApplication getApplication() {
        return application;
    }
}
