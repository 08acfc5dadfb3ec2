/*
 * A routed service whose only job is to supply a Fragment.
 */
package com.cyvatix.common.service;

import android.support.v4.app.Fragment;

import com.cyvatix.router_core.template.IService;

public interface IMainService extends IService {

    Fragment getFragment();

}
