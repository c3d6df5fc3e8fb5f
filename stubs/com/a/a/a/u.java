// Stand-in for the analytics SDK's search event.
package com.a.a.a;

public class u {
    private String query;

    public u a(String query) {
        this.query = query;
        return this;
    }

    @Override
    public String toString() {
        return "Search " + query;
    }
}
