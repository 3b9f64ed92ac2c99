/*
 * Checks that every resource id listed in target/R.txt has the same value as the matching static
 * field of the committed R class. Each line is split into kind, class, name and value; the field
 * is read by reflection, and its value is turned back into R.txt's text form and compared with
 * spaces removed. All mismatches and missing fields are gathered first, so one failing run lists
 * every one of them.
 */
package com.cyrozo.loopers;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Every id aapt gave (target/R.txt) is the one the committed R.java holds. */
public class RPinTest {
    @Test
    public void aaptIdsMatchCommittedR() throws Exception {
        List<String> bad = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("target/R.txt"))) {
            // The limit of 4 keeps an array value such as "{ 0x7f010001, 0x7f010002 }" whole in
            // p[3], spaces included.
            String[] p = line.split(" ", 4); // int layout name 0x7f...  |  int[] styleable Name { ... }
            Object committed;
            try {
                // "R$" plus the class part is the binary name of R's nested class, and get(null)
                // reads the static field; a missing class or field both land in the catch.
                committed = Class.forName("com.cyrozo.loopers.R$" + p[1]).getField(p[2]).get(null);
            } catch (ReflectiveOperationException e) {
                bad.add(line + "  (not in R.java)");
                continue;
            }
            String actual;
            if (committed instanceof int[]) {
                StringBuilder sb = new StringBuilder("{");
                for (int v : (int[]) committed) {
                    // A comma goes in only once the builder holds more than "{", so two values
                    // give "{0x7f010001,0x7f010002}", the same as the spaceless R.txt text.
                    sb.append(sb.length() > 1 ? "," : "").append("0x").append(Integer.toHexString(v));
                }
                actual = sb.append('}').toString();
            } else {
                // Plain int styleable entries are compared in decimal, and every other int as "0x"
                // plus lowercase unpadded hex.
                actual = p[1].equals("styleable") ? String.valueOf(committed) : "0x" + Integer.toHexString((Integer) committed);
            }
            if (!actual.equals(p[3].replace(" ", ""))) {
                bad.add(line + "  (R.java: " + actual + ")");
            }
        }
        assertTrue("ids that differ from R.java:\n" + String.join("\n", bad), bad.isEmpty());
    }
}
