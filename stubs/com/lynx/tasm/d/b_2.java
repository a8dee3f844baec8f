// Stand-in for the Lynx renderer's custom element event (Lynx, a renderer, not served; the name as
// the code writes it): an event named for the page, sent by the element of the given sign, with
// the params a() returns.
package com.lynx.tasm.d;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private final int sign;
    private final String name;

    public b_2(int sign, String name) {
        this.sign = sign;
        this.name = name;
    }

    public int getSign() {
        return sign;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> a() {
        return new HashMap<>();
    }
}
