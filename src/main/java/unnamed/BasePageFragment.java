/*
 * Base of fragments that inflate the layout from getLayoutId and, once the view exists, call
 * bindViews and then initContent. findView looks up views in the inflated root. initBase, when a
 * subclass calls it, finds the ad layout view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/*
 * Hook names (one set for all subclasses): getLayoutId(), bindViews(), initContent(), findView(int),
 * isFragmentAlive(), initBase(), field adLayout.
 */
public abstract class BasePageFragment extends Fragment {
    protected View rootView;
    public View adLayout;

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void initContent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        initContent();
    }

    public View findView(int id) {
        // Returns null before onCreateView has run.
        return rootView == null ? null : rootView.findViewById(id);
    }

    public boolean isFragmentAlive() {
        // Also false while the fragment is being removed.
        return isAdded() && getActivity() != null && !isRemoving();
    }

    public void initBase() {
        // Stays null if the layout has no such view or the view does not exist yet.
        adLayout = findView(R.id.ad_layout);
    }
}
