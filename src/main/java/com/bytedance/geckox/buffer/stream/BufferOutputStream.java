/*
 * Writes a download straight into a RandomAccessFile opened read-write at a given offset, so bytes
 * before the offset are kept and writing proceeds from there, with no buffering between.
 */
package com.bytedance.geckox.buffer.stream;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Where a download is written: a file written from a start position on, so an interrupted
 * download resumes where it stopped (Fetcher.downloadFile's savePosition).
 */
public class BufferOutputStream extends OutputStream {
    private final RandomAccessFile file;

    public BufferOutputStream(File target, long position) throws IOException {
        // Mode rw creates a missing file and never truncates an existing one, so old bytes past
        // the last write remain.
        file = new RandomAccessFile(target, "rw");
        // Seeking past the end is allowed; the file grows when the first write lands there.
        file.seek(position);
    }

    @Override
    public void write(int b) throws IOException {
        file.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        file.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
