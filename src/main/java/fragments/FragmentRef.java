package fragments;

import androidx.fragment.app.Fragment;

/**
 * A reference to a fragment, shown by the fragment it refers to.
 */
public final class FragmentRef {

    public final Fragment fragment;

    public FragmentRef(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return String.valueOf(this.fragment);
    }
}
