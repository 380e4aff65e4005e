/*
 * Combines two strings and a boolean into a HomeState without suspending. For each call, k builds
 * a new instance with arity 4, copies its three arguments into that instance's fields, and runs
 * invokeSuspend directly.
 */
package app.ui;

public final class SearchQueryMapper extends N7.i_2 implements U7.g_2 {
    public String title;
    public String message;
    public boolean isEnabled;

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        String str2 = (String) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        L7.e_2 continuation = (L7.e_2) obj4;
        SearchQueryMapper searchQueryMapper = new SearchQueryMapper(4, continuation);
        searchQueryMapper.title = str;
        searchQueryMapper.message = str2;
        searchQueryMapper.isEnabled = booleanValue;
        return searchQueryMapper.invokeSuspend(G7.E_2.a);
    }

    public SearchQueryMapper(int i, L7.e_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M7.a_2 coroutineSingletons = M7.a_2.COROUTINE_SUSPENDED;
        x7.b_2.z1(obj);
        String str = this.title;
        String str2 = this.message;
        boolean z = this.isEnabled;
        // The argument order carries through: the first string, the second string and the boolean
        // become HomeState's three constructor arguments in that order.
        return new HomeState(str, str2, z);
    }
}
