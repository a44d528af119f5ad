// Stands in for the QuadFlask colour picker's OnColorChangedListener under its R8 name q6.d_2 (no
// registry serves the library).
package q6;

public interface d_2 {
    void a();
}
