// Stand-in for the ads SDK's ad listener.
package d.d.b.a.a;

public interface c_2 {

    void u(l error);

    void C();

    void E();

    void g();

    void c();

    void z();
}
