// Stand-in for the Lancet weaving runtime (me.ele.lancet.base, a build-time bytecode weaver no
// registry serves). Nothing is woven in this build: the code that calls a hook class runs the
// original call itself, so inside a hook "the original" gives nothing.
package me.ele.lancet.base;

public final class Origin {
    private Origin() {
    }

    /** The original call's result; null, as no call is woven here. */
    public static Object call() {
        return null;
    }

    /** Runs the original void call: nothing, as no call is woven here. */
    public static void callVoid() {
    }
}
