/*
 * Unchecked exception that carries nothing but the detail message passed in.
 */
package com.cyvatix.router_core.exception;

public class NoRouteFoundException extends RuntimeException {

    public NoRouteFoundException(String detailMessage) {
        super(detailMessage);
    }
}
