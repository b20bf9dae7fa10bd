/*
 * Collects each resource class's public static final int fields by reflection into a name-sorted
 * map. It then checks the count, the shared high 16 bits and that ids rise in name order, and
 * spot-checks two known ids per class.
 */
package d.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/**
 * Checks the rules that each resource class states: one shared high half, no repeated id, ids rising
 * with the names, and the two ids that its own comment names.
 */
public class ResourceIdsTest {
  @Test
  public void drawableIds() throws Exception {
    Map<String, Integer> ids = checkIds(drawable.class, 108, 0x7F07);
    assertEquals(2131165190, (int) ids.get("abc_ab_share_pack_mtrl_alpha"));
    assertEquals(2131165351, (int) ids.get("tooltip_frame_light"));
  }

  @Test
  public void layoutIds() throws Exception {
    Map<String, Integer> ids = checkIds(layout.class, 39, 0x7F0B);
    assertEquals(2131427328, (int) ids.get("abc_action_bar_title_item"));
    assertEquals(2131427416, (int) ids.get("support_simple_spinner_dropdown_item"));
  }

  @Test
  public void stringIds() throws Exception {
    Map<String, Integer> ids = checkIds(string.class, 29, 0x7F0F);
    assertEquals(2131689473, (int) ids.get("abc_action_bar_home_description"));
    assertEquals(2131689626, (int) ids.get("status_bar_notification_info_overflow"));
  }

  /**
   * Reads every public static final int field of the class, as a caller does by name, and checks
   * the count, the high 16 bits and that the ids, taken in name order, strictly rise, which also
   * rules out two fields sharing one.
   */
  private static Map<String, Integer> checkIds(Class<?> type, int count, int high)
      throws IllegalAccessException {
    // A TreeMap iterates in name order, which the rising check below relies on.
    Map<String, Integer> ids = new TreeMap<>();
    for (Field field : type.getFields()) {
      int mods = field.getModifiers();
      if (Modifier.isStatic(mods) && Modifier.isFinal(mods) && field.getType() == int.class) {
        // Null is passed as the receiver because only static fields reach here.
        ids.put(field.getName(), field.getInt(null));
      }
    }
    // A field added or removed changes the size and fails here before any id is checked.
    assertEquals(count, ids.size());
    String previous = null;
    for (Map.Entry<String, Integer> entry : ids.entrySet()) {
      int id = entry.getValue();
      // The unsigned shift keeps the high half intact: 2131165190 is 0x7F070006, giving 0x7F07.
      // The name serves as the failure message.
      assertEquals(entry.getKey(), high, id >>> 16);
      if (previous != null) {
        // Only the id of the name just before is compared, which suffices because every step is
        // checked.
        assertTrue(entry.getKey() + " does not rise above " + previous, id > ids.get(previous));
      }
      previous = entry.getKey();
    }
    return ids;
  }
}
