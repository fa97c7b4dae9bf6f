/*
 * Holds temporary storage credentials (key id, key secret, security token) together with the
 * upload host, bucket and directory. Only getters exist, so values can arrive only through
 * reflection, such as JSON parsing, and any absent field reads as null.
 */
package com.quavoro.operation.android.mvp.bean;

/**
 * Temporary OSS credentials and the target of a direct upload.
 */
public class SignInfo {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String host;
    private String dir;
    private String bucketName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getHost() {
        return host;
    }

    public String getDir() {
        return dir;
    }

    public String getBucketName() {
        return bucketName;
    }
}
