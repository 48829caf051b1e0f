// Stand-in for the ads SDK's load error.
package d.d.b.a.a;

public class l {
}
