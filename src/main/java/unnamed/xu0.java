/*
 * A plain holder of package-visible, mutable fields, with no methods or logic.
 */
package unnamed;

final class xu0 {
    sp[] a;
    int b;
    char[] c;
    int d;
    String e;
    String f;
    lj3[] g;
    int h;
    i08 i;
    lj3[] j;
    lj3[] k;
    int[] l;
    int m;
    int n;
    int o;
    int p;
    Object[] q;
    int r;
    Object[] s;
}
