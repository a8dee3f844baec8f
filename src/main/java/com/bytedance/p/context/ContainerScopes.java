/*
 * Holds two ThreadLocal stacks, one of Interceptor arrays and one of scope frames that
 * ExtensionContainerFactory enters and exits around extension calls; each push or enter must be
 * paired with a pop or exit.
 */
package com.bytedance.p.context;

import androidx.annotation.Nullable;

import com.bytedance.webx.Interceptor;

import java.util.Stack;

public class ContainerScopes {
    public static final ThreadLocal<InterceptorStack> arrayStacks = new ThreadLocal<InterceptorStack>(){
        private InterceptorStack stack = new InterceptorStack();

        @Override
        protected @Nullable
        InterceptorStack initialValue() {
            // Returns the one stack built with this ThreadLocal, so every thread gets the same
            // instance.
            return currentStack();
        }

        @Nullable
        protected InterceptorStack currentStack() {
            return stack;
        }
    };

    public static final ThreadLocal<ScopeStack> scopeStacks = new ThreadLocal<ScopeStack>() {

        private ScopeStack stack = new ScopeStack();

        @Override
        protected @Nullable
        ScopeStack initialValue() {
            return currentStack();
        }

        @Nullable
        protected ScopeStack currentStack() {
            return stack;
        }
    };

    public static class ScopeStack {
        private Stack frames = new Stack();

        public void enter() {
            // Frames carry no data; only the depth of the stack matters.
            frames.push(null);
        }

        public void exit() {
            // Throws EmptyStackException if called without a matching enter.
            frames.pop();
        }
    }

    public static class InterceptorStack {
        private Stack<Interceptor[]> arrays = new Stack<>();
        public void push(Interceptor[] interceptors) {
            arrays.push(interceptors);
        }

        public void pop(){
            // Throws EmptyStackException when no array was pushed.
            arrays.pop();
        }
    }
}
