/*
 * Holds the AppComponent it was built from and a lifecycle provider created once in the
 * constructor by passing a new RetainedLifecycleProvider to B7.a_2.a.
 */
package app.ui;

public final class LazyDependencies implements u7.a_2, y7.a_2, y7.e_2, A7.a_2 {
    public final B7.c_2 lifecycleProvider;
    public final LazyDependencies self;
    public final AppComponent component;

    public LazyDependencies(AppComponent component) {
        this.self = this;
        this.component = component;
        this.lifecycleProvider = B7.a_2.a(new RetainedLifecycleProvider());
    }
}
