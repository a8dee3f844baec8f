// Stand-in for the router SDK's plugin description (maker's SDK, not served by any registry):
// a plugin's name, package name and version.
package com.bytedance.router.b;

public class a_2 {
    private final String name;
    private final String packageName;
    private final int version;

    public a_2(String name, String packageName, int version) {
        this.name = name;
        this.packageName = packageName;
        this.version = version;
    }

    public String a() {
        return name;
    }

    public String b() {
        return packageName;
    }

    public int c() {
        return version;
    }
}
