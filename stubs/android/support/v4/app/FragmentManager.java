package android.support.v4.app;

import java.util.List;

/** Stand-in for the support library's fragment manager of the stand-in FragmentActivity. */
public abstract class FragmentManager {
    public abstract List<Object> getFragments();
}
