// Stand-in for the Lynx renderer's changed-properties map (Lynx, a renderer, not served): the
// values of the properties a page set on an element, read by its $$PropsSetter with the
// property's default (members named as the code writes them: a for boolean, int and float
// values, c for strings).
package com.lynx.tasm.behavior;

import java.util.Map;

public class StylesDiffMap {
    private final Map<String, ?> props;

    public StylesDiffMap(Map<String, ?> props) {
        this.props = props;
    }

    public boolean a(String name, boolean defaultValue) {
        Object value = props.get(name);
        return value == null ? defaultValue : (Boolean) value;
    }

    public int a(String name, int defaultValue) {
        Object value = props.get(name);
        return value == null ? defaultValue : ((Number) value).intValue();
    }

    public float a(String name, float defaultValue) {
        Object value = props.get(name);
        return value == null ? defaultValue : ((Number) value).floatValue();
    }

    public String c(String name) {
        Object value = props.get(name);
        return value == null ? null : value.toString();
    }
}
