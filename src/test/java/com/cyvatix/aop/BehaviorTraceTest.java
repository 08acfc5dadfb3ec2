/*
 * Checks that BehaviorTraceAspect lets a presenter's work reach its view only while a view is
 * bound. One test runs two FeedbackPresenterImpl instances against a recording view and expects an
 * answer only from the one still bound. The other test calls the aspect's advice directly, with a
 * proxy join point whose target is the presenter.
 */
package com.cyvatix.aop;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cyvatix.AppTest;
import com.cyvatix.aop.aspect.BehaviorTraceAspect;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.xygoodcar.mine.user.activity.LoginActivity;
import com.cyvatix.xygoodcar.mine.user.presenter.impl.FeedbackPresenterImpl;

import org.aspectj.lang.ProceedingJoinPoint;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Needs the woven build (mvn): BehaviorTraceAspect skips presenter callbacks once the view is gone. */
public class BehaviorTraceTest extends AppTest {

    @Test
    public void callbackReachesBoundViewAndIsSkippedOnceTheViewIsGone() throws InterruptedException {
        final List<Integer> calls = new ArrayList<>();
        // The recording view stores the request code on success and its negative on failure, so
        // each entry tells both which presenter answered and how.
        IShowView view = new IShowView() {
            public <T> void success(T data, int requestCode) { calls.add(requestCode); }
            public <T> void failure(int requestCode) { calls.add(-requestCode); }
            public Context getContext() { return MyApplication.getApplication(); }
            public void showDialog() { }
            public void hideDialog() { }
        };
        FeedbackPresenterImpl gone = new FeedbackPresenterImpl();
        gone.bind(view);
        // Unbinding right after the asynchronous submit means its reply can only arrive once no
        // view is bound.
        gone.submit(new HashMap<String, Object>(), 1);
        gone.unBind();
        FeedbackPresenterImpl bound = new FeedbackPresenterImpl();
        bound.bind(view);
        bound.submit(new HashMap<String, Object>(), 2);
        // After the first callback, 300 ms of real time and an idle leave room for any late
        // callback from the unbound presenter to show up in calls.
        waitFor("bound view's callback", () -> !calls.isEmpty());
        Thread.sleep(300);
        idle();
        // logged out, the server refuses the feedback: the bound view gets failure, the gone one nothing
        assertEquals("[-2]", calls.toString());
    }

    @Test
    public void methodOfThePresenterItselfIsGuardedToo() throws Throwable {
        final FeedbackPresenterImpl presenter = new FeedbackPresenterImpl();
        final List<String> ran = new ArrayList<>();
        // The proxy answers getThis with the presenter, records each proceed call and returns
        // "result" for every method.
        ProceedingJoinPoint call = (ProceedingJoinPoint) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProceedingJoinPoint.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getThis")) return presenter;
                    if (method.getName().equals("proceed")) ran.add("ran");
                    return "result";
                });
        // Any LoginActivity instance serves as the bound view; it is only constructed, never
        // started.
        presenter.bind(new LoginActivity());
        assertEquals("result", new BehaviorTraceAspect().weaveJoinPoint(call));
        presenter.unBind();
        // Once unbound, the advice returns null without calling proceed, so ran still holds only
        // the entry from the bound call.
        assertEquals(null, new BehaviorTraceAspect().weaveJoinPoint(call));
        assertEquals("[ran]", ran.toString());
    }
}
