/*
 * A marker interface with no members, extended by IShowView.
 */
package com.cyvatix.common.interactive;

public interface IBaseView {
}
