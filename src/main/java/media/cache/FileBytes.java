package media.cache;

import app.reflect.GlErrorChecker;

import network.ResultKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility for reading and writing raw bytes from/to a file path.
 *
 * <p>All public methods are synchronized on this instance.</p>
 */
public final class FileBytes {

    /** Path to the backing file. */
    public final String filePath;

    /**
     * Creates a new accessor for the given file path.
     *
     * @param filePath target file path (must not be empty)
     */
    public FileBytes(String filePath) {
        // An empty path is rejected up front so every read and write has a target.
        GlErrorChecker.checkNotEmpty(filePath, "filePath must not be empty");

        this.filePath = filePath;
    }

    /**
     * Reads the entire file into a byte array.
     *
     * @return file contents as bytes, or {@code null} if the file does not exist
     * @throws FileNotFoundException if the file cannot be opened
     */
    public final byte[] readBytes() throws FileNotFoundException {
        // Reads and writes on one instance are serialized, so this accessor never reads its own
        // half-finished write.
        synchronized (this) {
            byte[] bytes = null;
            // A missing file yields null; an existing file that cannot be opened still throws.
            if (new File(filePath).exists()) {
                InputStream inputStream = new BufferedInputStream(new FileInputStream(new File(filePath)));
                // 4096 is only the starting capacity; larger files grow the buffer.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream(4096);
                try {
                    ResultKt.copyTo(inputStream, outputStream);
                    bytes = outputStream.toByteArray();
                } finally {
                    try {
                        inputStream.close();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return bytes;
        }
    }

    /**
     * Writes the provided bytes to the file, creating parent directories and
     * overwriting any existing content.
     *
     * @param bytes data to write
     * @throws FileNotFoundException if the file cannot be opened for writing
     */
    public final void writeBytes(byte[] bytes) throws FileNotFoundException {
        synchronized (this) {
            // filePath needs a directory part: getParent() returns null otherwise, and new
            // File(null) throws NullPointerException.
            new File(new File(filePath).getParent()).mkdirs();
            InputStream inputStream = new ByteArrayInputStream(bytes);
            // FileOutputStream truncates the file, so each write replaces the whole content.
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(new File(filePath)));
            ResultKt.copyTo(inputStream, outputStream);
            try {
                outputStream.close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }
}
