/*
 * Empty AbProvider that the registry installs as its provider.
 */
package com.bytedance.ies.abmock;

public class DefaultAbProvider implements AbProvider {
}
