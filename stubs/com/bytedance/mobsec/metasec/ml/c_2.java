// Stand-in for the security SDK's manager lookup (the maker's metasec SDK, not served):
// a(aid) is MSManagerFactory.get(aid).
package com.bytedance.mobsec.metasec.ml;

public final class c_2 {
    private c_2() {
    }

    public static b_2 a(String aid) {
        return MSManagerFactory.get(aid);
    }
}
