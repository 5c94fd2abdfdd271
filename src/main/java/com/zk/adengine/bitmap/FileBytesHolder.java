/*
 * Reads the whole file at path into an array once, then returns that same array on later calls.
 * The lock makes concurrent callers share one read.
 */
package com.zk.adengine.bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

// Octets d'un fichier.
public final class FileBytesHolder {
    public byte[] bytes;
    public String path;

    // Chargement du fichier.
    public synchronized byte[] loadBytes() {
        if (bytes != null)
            return bytes;

        FileInputStream stream = null;
        try {
            // cree flux d'octets
            File file = new File(path);
            stream = new FileInputStream(file);

            // On end of stream the labelled break leaves the loop with the unread tail still zero,
            // and the array is kept.
            be:
            try {
                // prepare memoire tampon et charge octets
                bytes = new byte[(int)file.length()];
                // read may return fewer bytes than asked, so the loop advances offset until the
                // array is full.
                for (int offset = 0, count; offset < bytes.length;) {
                    count = stream.read(bytes, offset, bytes.length - offset);
                    if (count == -1)
                        break be;

                    offset += count;
                }

            } catch (Exception e) {
                // A read failure drops the array, so the next call tries again.
                bytes = null;
            }

        } catch (Exception e) {
        }

        finally {
            if (stream != null)
                try { stream.close(); } catch (IOException e) {}
        }

        // Stays null when the file could not be opened.
        return bytes;
    }
}
