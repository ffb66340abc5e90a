/*
 * A serializable holder of five strings for a form upload, each read and written through its own
 * getter and setter with no checks or defaults.
 */
package com.fx.hxq.resp;

import java.io.Serializable;

/**
 * Form fields for a direct upload to the object store.
 */
public class AliOosBean implements Serializable {

    private String action;
    /**
     * The field keeps its upper-case name, and its accessors are getOSSAccessKeyId and
     * setOSSAccessKeyId to match it.
     */
    private String OSSAccessKeyId;
    private String policy;
    private String signature;
    private String pathPrefix;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOSSAccessKeyId() {
        return OSSAccessKeyId;
    }

    public void setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPathPrefix() {
        return pathPrefix;
    }

    public void setPathPrefix(String pathPrefix) {
        this.pathPrefix = pathPrefix;
    }
}
