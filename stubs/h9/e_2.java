// Stands in for Firebase's app object (R8 name h9.e_2; Firebase internals, not rebuilt).
package h9;

public class e_2 {
    public String d() {
        return "";
    }
}
