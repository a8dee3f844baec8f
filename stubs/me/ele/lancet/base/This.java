// Stand-in for the Lancet weaving runtime (me.ele.lancet.base, a build-time bytecode weaver no
// registry serves): the object a woven hook runs in; null, as nothing is woven in this build.
package me.ele.lancet.base;

public final class This {
    private This() {
    }

    public static Object get() {
        return null;
    }
}
