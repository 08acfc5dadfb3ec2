package com.cyvatix.router_core.template;

/**
 * Predefined interfaces
 */
public interface IService {
}
