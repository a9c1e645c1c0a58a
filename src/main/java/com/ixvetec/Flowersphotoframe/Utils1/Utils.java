/*
 * Holds static state shared across screens, and fills lists from the file system and from drawable
 * resources. CropActivity reads IMAGE_PATH to load its image and writes RESULT_BITMAP when the
 * user taps Done. listAllImages collects image file paths into IMAGEALLARY, and the setStickerList
 * methods append drawable ids to PhotoedittorActivity.stickerlist. None of these methods clears
 * its target list, so a caller that wants only one set must clear the list first.
 */
package com.ixvetec.Flowersphotoframe.Utils1;

import android.graphics.Bitmap;

import com.ixvetec.Flowersphotoframe.R;
import com.ixvetec.Flowersphotoframe.activity.PhotoedittorActivity;

import java.io.File;
import java.util.ArrayList;

public class Utils {
    public static Bitmap IMAGE_FOR_SHARE;
    /**
     * Must name a readable image file before CropActivity starts, because that screen loads its
     * bitmap from this path.
     */
    public static String IMAGE_PATH = "";


    /**
     * Written by CropActivity on Done; it keeps the last crop after that activity finishes, until
     * it is written again.
     */
    public static Bitmap RESULT_BITMAP;

    /**
     * Raw-typed list that collects results across every listAllImages call; it is never emptied
     * here.
     */
    public static ArrayList<String> IMAGEALLARY = new ArrayList();

    // Adds image files larger than 1 KB in the folder to IMAGEALLARY; always returns null
    public static ArrayList<String> listAllImages(File files) {
        // File.listFiles returns null when the path is not a directory or cannot be read, and the
        // else branch handles that case.
        File[] listFile = files.listFiles();
        if (listFile != null) {
            // Walks the array from its last entry to its first, so paths are added in reverse of
            // listFiles order; that order is not sorted by name or date.
            for (int i = listFile.length - 1; i >= 0; i--) {
                String s = listFile[i].toString();
                File file = new File(s);
               // Files of 1024 bytes or less are skipped: a 1024-byte file is left out and a
               // 1025-byte file is kept.
               if (file.length() > 1024) {
                  // The test looks for a substring anywhere in the full path and is
                  // case-sensitive, so "a.JPG" is rejected; ".jpeg" needs its own test because
                  // ".jpg" is not a substring of it.
                  if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg") || file.toString().contains(".gif")) {
                        IMAGEALLARY.add(s);
                    }
               }
            }
        } else {
            System.out.println("Empty Folder");
        }
        return null;
    }

    /**
     * Appends 70 drawable ids, emoji_fannt1 to emoji_fannt70, in order. Their indices depend on
     * what stickerlist already holds: if it has 12 entries, emoji_fannt1 lands at index 12 and
     * emoji_fannt70 at index 81.
     */
    public static void setStickerList1() {

        // stickerlist is a static field of PhotoedittorActivity, and it must be non-null before
        // any of these methods runs.
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt1);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt2);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt3);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt4);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt5);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt6);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt7);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt8);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt9);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt10);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt11);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt12);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt13);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt14);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt15);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt16);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt17);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt18);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt19);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt20);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt21);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt22);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt23);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt24);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt25);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt26);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt27);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt28);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt29);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt30);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt31);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt32);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt33);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt34);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt35);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt36);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt37);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt38);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt39);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt40);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt41);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt42);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt43);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt44);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt45);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt46);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt47);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt48);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt49);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt50);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt51);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt52);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt53);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt54);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt55);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt56);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt57);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt58);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt59);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt60);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt61);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt62);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt63);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt64);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt65);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt66);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt67);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt68);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt69);
        PhotoedittorActivity.stickerlist.add(R.drawable.emoji_fannt70);
    }

    /**
     * Appends the love drawable ids in the order written, after whatever the list already holds.
     */
    public static void setStickerList2() {

        PhotoedittorActivity.stickerlist.add(R.drawable.love1);
        PhotoedittorActivity.stickerlist.add(R.drawable.love2);
        PhotoedittorActivity.stickerlist.add(R.drawable.love3);
        PhotoedittorActivity.stickerlist.add(R.drawable.love4);
        PhotoedittorActivity.stickerlist.add(R.drawable.love5);
        PhotoedittorActivity.stickerlist.add(R.drawable.love6);
        PhotoedittorActivity.stickerlist.add(R.drawable.love7);
        PhotoedittorActivity.stickerlist.add(R.drawable.love8);
        PhotoedittorActivity.stickerlist.add(R.drawable.love9);
        PhotoedittorActivity.stickerlist.add(R.drawable.love10);
        PhotoedittorActivity.stickerlist.add(R.drawable.love11);
        PhotoedittorActivity.stickerlist.add(R.drawable.love12);
        PhotoedittorActivity.stickerlist.add(R.drawable.love13);
        PhotoedittorActivity.stickerlist.add(R.drawable.love14);
        PhotoedittorActivity.stickerlist.add(R.drawable.love15);
        PhotoedittorActivity.stickerlist.add(R.drawable.love16);
        PhotoedittorActivity.stickerlist.add(R.drawable.love17);
        PhotoedittorActivity.stickerlist.add(R.drawable.love18);
        PhotoedittorActivity.stickerlist.add(R.drawable.love19);
        PhotoedittorActivity.stickerlist.add(R.drawable.love20);
        PhotoedittorActivity.stickerlist.add(R.drawable.love21);
        PhotoedittorActivity.stickerlist.add(R.drawable.love22);
        PhotoedittorActivity.stickerlist.add(R.drawable.love23);
        PhotoedittorActivity.stickerlist.add(R.drawable.love24);
        PhotoedittorActivity.stickerlist.add(R.drawable.love25);

    }
    /**
     * Appends twelve ids, romantic_1 to romantic_12, after the current contents; calling this
     * twice adds each id twice.
     */
    public static void setStickerList3() {

        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_1);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_2);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_3);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_4);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_5);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_6);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_7);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_8);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_9);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_10);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_11);
        PhotoedittorActivity.stickerlist.add(R.drawable.romantic_12);


    }
}
