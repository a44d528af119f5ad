// Stands in for androidx.sqlite's open-helper types as R8 renamed them (f2.c_2, factory c_3, configuration b_2).
package f2;

public class c_2 {
    public interface c_3 {
        c_2 b(b_2 configuration);
    }

    public static class b_2 {
        public String b;
        public Object c;
    }
}
