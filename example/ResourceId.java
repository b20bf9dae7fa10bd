/**
 * Prints the resource id of each KIND.NAME given, where KIND is drawable, layout or string. Run
 * after the build as {@code java -cp target/classes example/ResourceId.java KIND.NAME...}.
 */
public class ResourceId {
  public static void main(String[] args) {
    if (args.length == 0) {
      System.err.println("usage: java -cp target/classes example/ResourceId.java KIND.NAME...");
      System.exit(2);
    }
    for (String arg : args) {
      int dot = arg.indexOf('.');
      int id;
      try {
        // "layout.x" reads field x of class d.b.layout; without a dot the class lookup fails and
        // is reported below.
        id = Class.forName("d.b." + arg.substring(0, Math.max(dot, 0)))
            .getField(arg.substring(dot + 1)).getInt(null);
      } catch (ReflectiveOperationException e) {
        System.err.println("unknown resource: " + arg);
        System.exit(1);
        // The compiler cannot tell that exit never returns, so this return keeps id definitely
        // assigned.
        return;
      }
      // An id of 2131427328 prints as 0x7F0B0000.
      System.out.printf("%s = %d (0x%08X)%n", arg, id, id);
    }
  }
}
