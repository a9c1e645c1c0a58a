/*
 * Checks Utils.listAllImages on files in a temporary folder: which files it adds to the static
 * list Utils.IMAGEALLARY, in what order, and what it prints for a path it cannot list. The list is
 * static, so each test clears it first.
 */
package com.ixvetec.Flowersphotoframe.Utils1;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File write(String name, int size) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    @Test
    public void listAllImagesAddsImagesOver1KbLastListedFirst() throws IOException {
        // 1025 bytes is just over 1 KB and counts, while 1024 bytes, a .txt name and an upper-case
        // .JPG are all left out.
        List<File> images = Arrays.asList(write("a.jpg", 1025), write("b.png", 2000), write("c.jpeg", 3000), write("d.gif", 1500));
        write("small.jpg", 1024);
        write("notes.txt", 5000);
        write("upper.JPG", 5000);
        Utils.IMAGEALLARY.clear();
        Utils.listAllImages(folder.getRoot());

        List<String> expected = new ArrayList<>();
        File[] listed = folder.getRoot().listFiles();
        // The expected order is the folder's own listing read backwards, since listFiles gives no
        // fixed order.
        for (int i = listed.length - 1; i >= 0; i--) {
            if (images.contains(listed[i])) expected.add(listed[i].toString());
        }
        assertEquals(expected, Utils.IMAGEALLARY);
    }

    @Test
    public void listAllImagesOfAPathThatCannotBeListedSaysEmptyFolder() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed));
        try {
            Utils.IMAGEALLARY.clear();
            Utils.listAllImages(new File(folder.getRoot(), "missing"));
        } finally {
            // Restored in finally, so a failing call still leaves System.out as it was.
            System.setOut(out);
        }
        assertEquals("Empty Folder", printed.toString().trim());
        assertEquals(0, Utils.IMAGEALLARY.size());
    }
}
