// Stand-in for a support library class; Splash reads its static field b.
package c.i.b;

public class b_2 {

    public static int b;
}
