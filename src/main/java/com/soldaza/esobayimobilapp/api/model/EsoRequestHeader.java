/*
 * Collects request header key and value pairs in insertion order, with duplicate keys kept as
 * separate entries, for a caller to read back through getHeaders.
 */
package com.soldaza.esobayimobilapp.api.model;

import java.util.ArrayList;
import java.util.List;

public class EsoRequestHeader
{
    private ArrayList<Header> Headers = new ArrayList<>();

    public void addHeader(String key, String value)
    {
        Headers.add(new Header(key, value));
    }

    public List<Header> getHeaders()
    {
        return Headers;
    }

    /**
     * An inner, non-static class, so each Header needs an enclosing EsoRequestHeader instance;
     * addHeader supplies it.
     */
    public class Header
    {
        private String Key;
        private String Value;

        public Header(String key, String value)
        {
            Key = key;
            Value = value;
        }

        public String getKey()
        {
            return Key;
        }

        public String getValue()
        {
            return Value;
        }
    }
}
