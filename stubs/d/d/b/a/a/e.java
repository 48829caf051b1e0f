// Stand-in for the ads SDK's ad request, built by new e.a().a().
package d.d.b.a.a;

public class e {

    public static class a {

        public e a() {
            return new e();
        }
    }
}
