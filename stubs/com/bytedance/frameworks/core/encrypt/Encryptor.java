// Stand-in for the maker's native request encryptor (not served). The replacement server reads
// plain bodies, so encrypt() hands back the first len bytes unchanged (null for no input).
package com.bytedance.frameworks.core.encrypt;

import java.util.Arrays;

public final class Encryptor {
    private Encryptor() {
    }

    public static byte[] encrypt(byte[] input, int len) {
        if (input == null) return null;
        return Arrays.copyOf(input, Math.max(0, Math.min(len, input.length)));
    }
}
