// Part of the offline-package SDK stand-in (com.bytedance.geckox.stages): what the update stages
// share: where a package goes, downloading, md5 checks, unzipping and installing.
package com.bytedance.geckox.stages;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.chain.Chain;
import com.bytedance.chain.exception.StageException;
import com.bytedance.geckox.GeckoConfig;
import com.bytedance.geckox.GeckoEnvironment;
import com.bytedance.geckox.buffer.stream.BufferOutputStream;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class StageSupport {
    public static final String EXTRA_TARGET_DIR = "target_dir";
    public static final String EXTRA_RETRY = "download_retry";
    /** StageException tags. */
    public static final int ERR_CHECK = 1, ERR_DOWNLOAD = 2, ERR_VERIFY = 3, ERR_MERGE = 4, ERR_UNSUPPORTED = 5;

    private StageSupport() {
    }

    /** The directory holding [accessKey]'s folder: the run's target dir, else the registered one. */
    public static File accessRoot(Chain<?> chain, String accessKey) {
        Object dir = chain.getExtra(EXTRA_TARGET_DIR);
        if (dir instanceof File) {
            return (File) dir;
        }
        String path = GeckoEnvironment.getInstance().getAccessDirs().get(accessKey);
        if (path == null) {
            throw new IllegalStateException("no directory registered for access key " + accessKey);
        }
        return new File(path);
    }

    public static File channelDir(File root, String accessKey, String channel) {
        return new File(new File(root, accessKey), channel);
    }

    /** The highest version installed in [channelDir] (a numeric folder), 0 when none. */
    public static long latestVersion(File channelDir) {
        long latest = 0;
        File[] files = channelDir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() && f.getName().matches("\\d+")) {
                    latest = Math.max(latest, Long.parseLong(f.getName()));
                }
            }
        }
        return latest;
    }

    public static File workDir(GeckoConfig config, UpdatePackage pack) {
        File dir = new File(new File(new File(config.getCacheDir(), pack.getAccessKey()), pack.getChannel()),
                String.valueOf(pack.getVersion()));
        dir.mkdirs();
        return dir;
    }

    public static Pair<Uri, UpdatePackage> request(UpdatePackage.Package file, UpdatePackage pack) throws StageException {
        if (file == null || file.getUrlList() == null || file.getUrlList().isEmpty()) {
            throw new StageException(ERR_DOWNLOAD, "no url for " + pack.getChannel());
        }
        return new Pair<>(Uri.parse(file.getUrlList().get(0)), pack);
    }

    /** Downloads [request] (its url first, then the package's other urls) into [target]. */
    public static File download(Chain<?> chain, GeckoConfig config, Pair<Uri, UpdatePackage> request,
                                UpdatePackage.Package file, File target) throws StageException {
        List<String> urls = new ArrayList<>();
        urls.add(request.first.toString());
        for (String url : file.getUrlList()) {
            if (!urls.contains(url)) {
                urls.add(url);
            }
        }
        int tries = Boolean.TRUE.equals(chain.getExtra(EXTRA_RETRY)) ? 2 : 1;
        Exception last = null;
        for (int i = 0; i < tries; i++) {
            for (String url : urls) {
                FileUtils.delete(target);
                try (BufferOutputStream out = new BufferOutputStream(target, 0)) {
                    config.getFetcher().downloadFile(url, 0, out);
                    return target;
                } catch (Exception e) {
                    last = e;
                }
            }
        }
        throw new StageException(ERR_DOWNLOAD, "download failed: " + (last == null ? "" : last.getMessage()), last);
    }

    public static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** Throws when [file] does not have [expected]'s length and md5 (a missing value is not checked). */
    public static File verify(File file, UpdatePackage.Package expected) throws Exception {
        if (!file.isFile()) {
            throw new StageException(ERR_VERIFY, "missing file " + file);
        }
        if (expected != null && expected.getLength() > 0 && expected.getLength() != file.length()) {
            throw new StageException(ERR_VERIFY, "length " + file.length() + " != " + expected.getLength());
        }
        if (expected != null && expected.getMd5() != null && !expected.getMd5().equalsIgnoreCase(md5(file))) {
            throw new StageException(ERR_VERIFY, "md5 mismatch for " + file.getName());
        }
        return file;
    }

    /** Unpacks [zip] into [dir] (emptied first); entries leaving [dir] are refused. */
    public static File unzip(File zip, File dir) throws Exception {
        FileUtils.delete(dir);
        dir.mkdirs();
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new StageException(ERR_VERIFY, "bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    copy(in, o);
                }
            }
        }
        return dir;
    }

    /** Zips the files under [dir] into [zip], in name order. */
    public static File zip(File dir, File zip) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            zipInto(out, dir, "");
        }
        return zip;
    }

    private static void zipInto(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                zipInto(out, f, prefix + f.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    /** Reads every entry of [zip] (checking each CRC); throws when it is not a readable archive. */
    public static File checkZip(File zip) throws Exception {
        int entries = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buf = new byte[8192];
            while (in.getNextEntry() != null) {
                while (in.read(buf) != -1) {
                    // reading to the end checks the entry's CRC
                }
                entries++;
            }
        }
        if (entries == 0) {
            throw new StageException(ERR_VERIFY, "empty archive " + zip.getName());
        }
        return zip;
    }

    /** A copy of the installed version's files with the patch (a zip of changed files) laid over. */
    public static File overlay(Chain<?> chain, GeckoConfig config, UpdatePackage pack, File patch) throws Exception {
        File channelDir = channelDir(accessRoot(chain, pack.getAccessKey()), pack.getAccessKey(), pack.getChannel());
        long installed = latestVersion(channelDir);
        if (installed == 0) {
            throw new StageException(ERR_MERGE, "no installed version of " + pack.getChannel() + " to patch");
        }
        File merged = new File(workDir(config, pack), "merged");
        FileUtils.delete(merged);
        copyTree(new File(channelDir, String.valueOf(installed)), merged);
        File patchDir = unzip(patch, new File(workDir(config, pack), "patch_files"));
        copyTree(patchDir, merged);
        return merged;
    }

    /** Moves [content] (a directory, or one file) in as the package's version folder; older versions go. */
    public static Pair<UpdatePackage, Long> install(Chain<?> chain, UpdatePackage pack, File content) throws IOException {
        File channelDir = channelDir(accessRoot(chain, pack.getAccessKey()), pack.getAccessKey(), pack.getChannel());
        channelDir.mkdirs();
        File tmp = new File(channelDir, pack.getVersion() + ".tmp");
        FileUtils.delete(tmp);
        if (content.isDirectory()) {
            copyTree(content, tmp);
        } else {
            tmp.mkdirs();
            copyFile(content, new File(tmp, fileName(pack)));
        }
        File version = new File(channelDir, String.valueOf(pack.getVersion()));
        FileUtils.delete(version);
        if (!tmp.renameTo(version)) {
            throw new IOException("cannot activate " + version);
        }
        File[] old = channelDir.listFiles();
        if (old != null) {
            for (File f : old) {
                if (!f.equals(version) && f.getName().matches("\\d+")) {
                    FileUtils.delete(f);
                }
            }
        }
        return new Pair<>(pack, size(version));
    }

    /** A single-file package keeps the name its url ends in. */
    static String fileName(UpdatePackage pack) {
        List<String> urls = pack.getFullPackage().getUrlList();
        String name = urls == null || urls.isEmpty() ? null : Uri.parse(urls.get(0)).getLastPathSegment();
        return name == null ? pack.getChannel() : name;
    }

    static long size(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) {
                total += size(c);
            }
        }
        return total;
    }

    static void copyTree(File from, File to) throws IOException {
        to.mkdirs();
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            File dest = new File(to, f.getName());
            if (f.isDirectory()) {
                copyTree(f, dest);
            } else {
                copyFile(f, dest);
            }
        }
    }

    static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
