// Stand-in for the analytics SDK's share event: method, content id, name and type.
package com.a.a.a;

public class ad {
    private String method;
    private String contentId;
    private String contentName;
    private String contentType;

    public ad a(String method) {
        this.method = method;
        return this;
    }

    public ad b(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ad c(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public ad d(String contentType) {
        this.contentType = contentType;
        return this;
    }

    @Override
    public String toString() {
        return "Share " + method + " " + contentType + " " + contentName + " (" + contentId + ")";
    }
}
