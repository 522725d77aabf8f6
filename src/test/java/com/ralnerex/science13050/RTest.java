/*
 * Reflects over R's nested classes to check that every id starts with byte 0x7f, is unique across
 * all classes, and that each class has one type byte of its own.
 */
package com.ralnerex.science13050;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void idsKeepPackageTypeAndEntryApart() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      Set<Integer> kindTypes = new HashSet<>();
      for (Field field : kind.getDeclaredFields()) {
        // Reading with a null target requires static int fields; any other field throws and fails
        // the test.
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        // Keeps bits 16 to 23, so 0x7f030001 records 0x03.
        kindTypes.add((id >> 16) & 0xff);
        assertTrue("id used twice: " + field.getName(), ids.add(id));
      }
      assertEquals(kind.getSimpleName(), 1, kindTypes.size());
      // With one element, addAll returns true only if that byte is new.
      assertTrue("type byte shared: " + kind.getSimpleName(), types.addAll(kindTypes));
    }
  }
}
