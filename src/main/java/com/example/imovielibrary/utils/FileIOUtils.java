package com.example.imovielibrary.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileIOUtils {

    /**
     * Returns null when the file cannot be read.
     */
    public static String readFile2String(String filePath) {
        try {
            return new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Creates missing parent folders; returns false when the file cannot be written.
     */
    public static boolean writeFileFromString(String filePath, String content) {
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
