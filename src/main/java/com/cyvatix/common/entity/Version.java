package com.cyvatix.common.entity;

/**
 * Read-only holder for a status code and a version string, and it defines no setters.
 */
public class Version {
 private int status;
 private String version;

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }
}
