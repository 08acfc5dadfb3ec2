/*
 * Holds two strings, useragreement and privacypolicy. Their getters and setters store and return
 * them unchanged, and both stay null until set.
 */
package com.cyvatix.xygoodcar.mine.user.model;

public class XieYiBean {

    private String useragreement;
    private String privacypolicy;

    public String getUseragreement() {
        return useragreement;
    }

    public void setUseragreement(String useragreement) {
        this.useragreement = useragreement;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
