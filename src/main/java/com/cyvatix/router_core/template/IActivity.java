/*
 * Contract whose one method adds string-keyed class entries to the map the caller supplies.
 */
package com.cyvatix.router_core.template;

import java.util.Map;

public interface IActivity {

    void loadInto(Map<String,Class> activities);
}
