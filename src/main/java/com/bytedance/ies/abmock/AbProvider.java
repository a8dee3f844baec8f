/*
 * Empty marker interface, implemented by the registry's default provider.
 */
package com.bytedance.ies.abmock;

public interface AbProvider {
}
