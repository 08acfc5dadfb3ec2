/*
 * Registers four activity classes in the caller's map, keyed by their simple class names, so a
 * lookup of "OrderActivity" yields OrderActivity.class. Map.put replaces any entry already held
 * under the same key.
 */
package com.cyvatix.router.routes;

import com.cyvatix.router_core.template.IActivity;
import com.cyvatix.xygoodcar.mine.user.activity.Appointment_LikeActivity;
import com.cyvatix.xygoodcar.mine.user.activity.EditDataActivity;
import com.cyvatix.xygoodcar.mine.user.activity.FeedbackActivity;
import com.cyvatix.xygoodcar.mine.user.activity.OrderActivity;

import java.util.Map;

public class GTJHRouter_Activity_main implements IActivity {

    @Override
    public void loadInto(Map<String, Class> classList) {
        classList.put("EditDataActivity", EditDataActivity.class);
        classList.put("Appointment_LikeActivity", Appointment_LikeActivity.class);
        classList.put("OrderActivity", OrderActivity.class);
        classList.put("FeedbackActivity", FeedbackActivity.class);
    }
}
