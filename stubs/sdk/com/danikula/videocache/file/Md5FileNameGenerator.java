// Stand-in for danikula videocache's Md5FileNameGenerator (not served by any registry), a working
// replacement: the cache file name of a url is the md5 hex of the url, plus the url's extension
// (up to 4 characters after the last dot of the last path part) when it has one.
package com.danikula.videocache.file;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    public String generate(String url) {
        String extension = extensionOf(url);
        String name = md5Hex(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private String extensionOf(String url) {
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot != -1 && dot > slash && url.length() - dot - 1 <= MAX_EXTENSION_LENGTH) {
            return url.substring(dot + 1);
        }
        return "";
    }

    private String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
