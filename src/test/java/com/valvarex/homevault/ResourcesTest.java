/*
 * Dumps the packaged resource table with aapt, then checks that each public field of each nested
 * class in both R classes appears there under this app's package with the same id, type and name.
 */
package com.valvarex.homevault;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class ResourcesTest {
    @Test
    public void everyFieldOfBothRIsPackedUnderItsId() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
        // The "\A" delimiter makes the stream a single token, so the whole dump is read at once.
        String table = new Scanner(aapt.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        for (Class<?> r : new Class<?>[] {R.class, com.welviria.redsafe.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // Ids are zero-padded to eight hex digits, so an id of 1 prints as 0x00000001.
                    String line = String.format("resource 0x%08x com.valvarex.homevault:%s/%s:",
                            field.getInt(null), type.getSimpleName(), field.getName());
                    assertTrue(r.getName() + ": " + line, table.contains(line));
                }
            }
        }
    }
}
