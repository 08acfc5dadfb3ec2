package com.cyvatix.xygoodcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyvatix.AppTest;
import com.cyvatix.xygoodcar.view.FirstActivity;

import org.junit.Test;

import java.time.Duration;

public class HomeTest extends AppTest {

    @Test
    public void startOpensMainWithTabsAndHomeFilledFromServer() {
        FirstActivity first = open(FirstActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = follow(first, MainActivity.class);
        View root = main.getWindow().getDecorView();
        waitFor("home page", () -> texts(root).contains("丰田卡罗拉") && texts(root).contains("新能源补贴政策解读"));
        String shown = texts(root);
        for (String tab : new String[]{"首页", "车辆", "经销商", "我的"}) assertTrue(tab, shown.contains(tab));
        assertTrue(first.isFinishing());
    }
}
