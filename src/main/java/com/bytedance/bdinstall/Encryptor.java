/*
 * Encrypts a byte array together with a length argument; the nested default implementation passes
 * both arguments straight to the static encrypt method of the core encrypt library.
 */
package com.bytedance.bdinstall;

public interface Encryptor {
    byte[] encrypt(byte[] input, int len);

    class DefaultEncryptor implements Encryptor {
        @Override
        public byte[] encrypt(byte[] input, int len) {
            return com.bytedance.frameworks.core.encrypt.Encryptor.encrypt(input, len);
        }
    }
}
